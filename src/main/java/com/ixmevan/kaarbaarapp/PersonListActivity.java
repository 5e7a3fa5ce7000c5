package com.ixmevan.kaarbaarapp;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * The services provider list: PersonListActivity_rental in its services mode (its statics are
 * that screen's). Choosebacklogodialog starts it with only the chosen designations
 * (selectedItems); they become the search for the user's place.
 */
public class PersonListActivity extends PersonListActivity_rental {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String[] selectedItems = getIntent().getStringArrayExtra("selectedItems");
        if (!getIntent().hasExtra("what") && selectedItems != null) {
            getIntent().putExtra("what", TextUtils.join(",", selectedItems))
                    .putExtra("where", PreferenceManager.getDefaultSharedPreferences(this).getString("sourceAddress", ""))
                    .putExtra("when", java.text.DateFormat.getDateTimeInstance().format(new java.util.Date()));
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("flagRental", "1").commit();
        }
        super.onCreate(savedInstanceState);
    }
}
