package com.ixmevan.kaarbaarapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Test helpers: the signed-in user, and waiting for the backend's answers on the main looper. */
public class Net {

    public static final String PHONE = "9876543210";
    public static final String API_KEY = "key-9876543210";

    /** What sign-in (not part of this program) leaves behind for a user the backend knows. */
    public static void signIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("mobile_number", PHONE).putString("data", API_KEY)
                .putString("sourceAddress", "MG Road, Bengaluru")
                .putString("mylatitude", "12.9716").putString("mylongitude", "77.5946").commit();
    }

    /** Runs the main looper until done holds (answers arrive on other threads), 10 s at most. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets requests in flight finish: runs the main looper for a short while. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
