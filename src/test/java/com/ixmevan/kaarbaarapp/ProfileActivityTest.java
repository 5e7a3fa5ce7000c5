/*
 * Opens the profile screen as a signed-in user and checks that ticking and unticking language
 * boxes leaves the right languages saved, both in shared preferences and on the activity.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void keepsTheTickedLanguages() {
        Net.signIn();
        ProfileActivity profile = HomeEntry.open("Profile", ProfileActivity.class);
        RecyclerView languages = profile.findViewById(R.id.rv_languages);
        assertEquals(11, languages.getAdapter().getItemCount());

        // Hindi is tapped twice, so it ends unticked and only positions 0 and 7 stay ticked.
        for (int position : new int[] {0, 2, 7, 2}) {   // English, Hindi, Tamil ticked, Hindi unticked
            languages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkBox).performClick();
        }

        CheckBox hindi = languages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkBox);
        assertEquals("Hindi", hindi.getText().toString());
        assertEquals("English,Tamil", PreferenceManager.getDefaultSharedPreferences(profile).getString("str", ""));
        // arrLang holds the ticked positions plus one, in tick order: 0 becomes 1 and 7 becomes 8.
        assertEquals(Arrays.asList(1, 8), profile.arrLang);
    }
}
