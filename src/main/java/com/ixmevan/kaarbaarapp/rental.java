package com.ixmevan.kaarbaarapp;

import android.os.Bundle;
import android.view.View;

/**
 * The rentals home: the services home showing only its rental categories.
 */
public class rental extends service_new_mi {
    public static String address_rental;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        address_rental = MainActivity.address_service;
        findViewById(R.id.ll_service).setVisibility(View.GONE);
    }
}
