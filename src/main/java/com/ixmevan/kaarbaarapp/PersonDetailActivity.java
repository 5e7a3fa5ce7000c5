/*
 * Fills the provider detail screen from string extras. Each id in views gets the extra at the same
 * index in extras, and p1 and p2 are set separately.
 */
package com.ixmevan.kaarbaarapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the provider that a list row's Request or Details button hands over.
 */
public class PersonDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detail);
        // A parallel array to extras, 13 entries each; for example, index 4 puts the "km" extra
        // into tv_km. A missing extra passes null, which TextView shows as empty text.
        int[] views = {R.id.tv_name, R.id.tv_name_provider, R.id.tv_service, R.id.tv_online, R.id.tv_km,
                R.id.tv_visit, R.id.tv_hour, R.id.tv_language, R.id.tv_experince, R.id.tv_mobile,
                R.id.tv_popularity, R.id.tv_servicelocation, R.id.tv_desc};
        String[] extras = {"name", "name_provider", "service", "online", "km",
                "visit", "hour", "language", "experince", "mobile",
                "popularity", "servicelocation", "desc"};
        for (int i = 0; i < views.length; i++) {
            ((TextView) findViewById(views[i])).setText(getIntent().getStringExtra(extras[i]));
        }
        ((TextView) findViewById(R.id.tv_p1)).setText(getIntent().getStringExtra("p1"));
        ((TextView) findViewById(R.id.tv_p2)).setText(getIntent().getStringExtra("p2"));
    }

    /**
     * Ends this activity and returns to the screen that opened it.
     */
    public void goBack(View view) {
        finish();
    }
}
