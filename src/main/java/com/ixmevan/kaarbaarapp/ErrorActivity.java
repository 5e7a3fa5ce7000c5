/*
 * Displays an error screen whose refresh action restarts MainActivity and closes this activity.
 * Every key press reports as unhandled.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
    }

    public void onClickRefresh(View view) {
        Intent intent = new Intent(ErrorActivity.this,MainActivity.class);
        startActivity(intent);
        // Finishing removes the error screen, so pressing Back from MainActivity does not return
        // to it.
        finish();
    }

    /**
     * Every key returns false. Only Back is passed to the superclass first; other keys skip it
     * entirely.
     */
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent rEvent) {

        switch (KeyCode) {

            case KeyEvent.KEYCODE_BACK:

            {
                super.onKeyDown(KeyCode, rEvent);
            }
            return false;

        }
        return false;

    }

}
