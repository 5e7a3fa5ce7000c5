/*
 * Displays the coming-soon layout and declares no handlers or extras.
 */
package com.ixmevan.kaarbaarapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ComingSoonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);
    }
}
