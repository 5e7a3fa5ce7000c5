package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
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

    /**
     * Taps a share button, with collections while its image loads, and gives the intent its
     * chooser shares. FileProvider keeps the first test's folders in a static, so it starts without
     * them; Picasso hands its loads on every 200 ms of the clock, so the wait moves the clock on.
     */
    public static Intent share(Activity a, View button) throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        button.performClick();
        for (int i = 0; i < 10; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(a).peekNextStartedActivity() != null;
        }));
        return shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Lets requests in flight finish: runs the main looper for a short while. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
