package com.ixmevan.kaarbaarapp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The rentals home (skeleton until its issue fills it).
 */
public class rental extends AppCompatActivity {
    public static String address_rental;
}
