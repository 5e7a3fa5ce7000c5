package com.ixmevan.kaarbaarapp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The services home (skeleton until its issue fills it).
 */
public class service_new_mi extends AppCompatActivity {
    public static String address_service;
    public static String latitudesend;
    public static String longitudesend;
}
