package com.ixmevan.kaarbaarapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * "View details" of Bannershome and ClassifiedsDetails: shows what it is handed, the listing's
 * id (random_banner_id), its kind (typevalpos) and its contact number (contact_no).
 */
public class BannerDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_details);
        ((TextView) findViewById(R.id.tv_banner_id)).setText(getIntent().getStringExtra("random_banner_id"));
        ((TextView) findViewById(R.id.tv_typevalpos)).setText(getIntent().getStringExtra("typevalpos"));
        ((TextView) findViewById(R.id.tv_contact_no)).setText(getIntent().getStringExtra("contact_no"));
    }
}
