/*
 * Checks the change-password screen, opened from the home entry, against the test backend. Each
 * test fills the three fields, taps the change button and reads the toast that answers, then asks
 * the backend for the stored password to see whether it changed. A mismatch between the two new
 * fields is refused on the screen without changing the stored password, and each eye button pair
 * switches its field between hidden and visible input.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    /**
     * Backend handle, used to read the signed-in user's stored password.
     */
    Backend backend;
    ResetPasswordActivity screen;

    @Before
    public void open() throws Exception {
        backend = Backend.start();
        Net.signIn();
        screen = HomeEntry.open("Change password", ResetPasswordActivity.class);
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** Fills the three fields and taps the change button; returns the toast that answers. */
    private String change(String old, String newer, String confirm) throws Exception {
        // Toasts are reset first, so the wait below sees only the answer to this tap.
        ShadowToast.reset();
        screen.txtoldpassword.setText(old);
        screen.txtnewpassword.setText(newer);
        screen.txtconfirmpassword.setText(confirm);
        // The button is found by its text anywhere in the window's decor view.
        HomeEntry.withText(screen.getWindow().getDecorView(), "Change password").performClick();
        assertTrue(Net.await(() -> ShadowToast.getLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Looks the user up by the API key signIn saved and returns the password the backend stores.
     */
    private String password() throws Exception {
        return backend.user("apiKey", Net.API_KEY).getString("password");
    }

    @Test
    public void rightOldPasswordChangesItThenTheNewOneWorksAndTheOldOneNot() throws Exception {
        // secret1 is the password the backend starts with; after the change the old one is refused
        // and the new one works, so the backend keeps only the latest.
        assertEquals("Your Password has been Changed!", change("secret1", "newpass1", "newpass1"));
        assertEquals("newpass1", password());
        // A successful change also starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        assertEquals("Old password is incorrect", change("secret1", "again2", "again2"));
        assertEquals("Your Password has been Changed!", change("newpass1", "again2", "again2"));
        assertEquals("again2", password());
    }

    @Test
    public void wrongOldPasswordGetsTheBackendsMessage() throws Exception {
        assertEquals("Old password is incorrect", change("wrong", "newpass1", "newpass1"));
        assertEquals("secret1", password());
    }

    @Test
    public void mismatchIsRefusedHereAndClearsBothNewFields() throws Exception {
        assertEquals("Password Doesnt match", change("secret1", "newpass1", "newpass2"));
        assertEquals("", screen.txtnewpassword.getText().toString());
        assertEquals("", screen.txtconfirmpassword.getText().toString());
        assertEquals("secret1", screen.txtoldpassword.getText().toString());
        // Net.idle lets any request in flight finish, so an unchanged stored password shows the
        // mismatch never reached the backend.
        Net.idle();
        assertEquals("secret1", password());
    }

    @Test
    public void eachEyeShowsAndHidesItsField() {
        EditText[] fields = {screen.txtoldpassword, screen.txtnewpassword, screen.txtconfirmpassword};
        View[][] eyes = {{screen.iv_open, screen.iv_close}, {screen.iv_open2, screen.iv_close2}, {screen.iv_open3, screen.iv_close3}};
        // For each field, the open eye shows the text as a visible password and hides itself; the
        // close eye hides the text again and swaps the eyes back.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, eyes[i][1].getVisibility());
            eyes[i][0].performClick();
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, fields[i].getInputType());
            assertEquals(View.GONE, eyes[i][0].getVisibility());
            eyes[i][1].performClick();
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, fields[i].getInputType());
            assertEquals(View.VISIBLE, eyes[i][0].getVisibility());
            assertEquals(View.GONE, eyes[i][1].getVisibility());
        }
    }
}
