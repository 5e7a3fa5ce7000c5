/*
 * Saves a typed phone number as the signed-in number and closes. Blank input only shows a toast
 * and leaves everything unchanged.
 */
package com.ixmevan.kaarbaarapp;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Changes the signed-in phone number: the number typed here becomes the one the screens use
 * (pref mobile_number and MainActivity.phonenumberval).
 */
public class PhoneChangeAvtivity extends AppCompatActivity {

    EditText et_newphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change);
        et_newphone = findViewById(R.id.et_newphone);
    }

    public void onClickSave(View view) {
        String number = et_newphone.getText().toString().trim();
        // The input is trimmed first, so spaces-only counts as empty; no other format check is
        // made.
        if (number.equals("")) {
            Toast.makeText(this, "Enter valid number!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Updates both the preference and the static, so readers of either see the new number
        // without MainActivity's onCreate running again.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("mobile_number", number).apply();
        MainActivity.phonenumberval = number;
        Toast.makeText(this, "Phone number changed", Toast.LENGTH_SHORT).show();
        finish();
    }
}
