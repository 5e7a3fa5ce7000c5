package com.ixmevan.kaarbaarapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The README's start command: starts the backend stand-in and MainActivity for the signed-in
 * user of stubs/backend/data/users.json, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        try {
            Net.signIn();
            Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            Net.idle();
            System.out.println("=== " + home.getTitle() + " ===");
            print(home.getWindow().getDecorView());
        } finally {
            Backend.stop();
        }
    }

    private static void print(View v) {
        // Returning here skips a hidden view together with all of its children, not just the view
        // itself.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so only text actually shown is printed.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
