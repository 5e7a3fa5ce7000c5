package com.ixmevan.kaarbaarapp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The services provider list (skeleton until its issue fills it).
 */
public class PersonListActivity extends AppCompatActivity {
    public static String what, latitudefinal, longitudefine, bannerid;
}
