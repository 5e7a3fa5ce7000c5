package com.ixmevan.kaarbaarapp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one provider (skeleton until its issue fills it).
 */
public class PersonDetailActivity extends AppCompatActivity {
}
