package com.ixmevan.kaarbaarapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the log entry it is handed: its id, in extra "data".
 */
public class LogPrepareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_prepare);
        ((TextView) findViewById(R.id.txt_data)).setText(getIntent().getStringExtra("data"));
    }
}
