/*
 * onCreate copies the place from MainActivity's statics into its own, shows the address, binds two
 * grids to adapters over lists that start empty, and posts one Volley request. The answer fills
 * both lists in place and notifies the adapters. A failed request opens ErrorActivity and closes
 * this screen. rental reuses all of this and hides ll_service.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixmevan.kaarbaarapp.adapter.myadapter_rental_icon;
import com.ixmevan.kaarbaarapp.adapter.myadapter_service_icon;
import com.ixmevan.kaarbaarapp.adapter.rental_title;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The services home: the service categories (Day To Day, Wedding, Household) and the rental ones
 * from the category-list API, each tile opening its provider list for the user's place.
 */
public class service_new_mi extends AppCompatActivity {
    public static String address_service;
    public static String latitudesend;
    public static String longitudesend;
    List<rental_title> serviceItems = new ArrayList<>();
    List<rental_title> rentalItems = new ArrayList<>();
    myadapter_service_icon serviceAdapter;
    myadapter_rental_icon rentalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_new_mi);
        address_service = MainActivity.address_service;
        latitudesend = MainActivity.latitudesend;
        longitudesend = MainActivity.longitudesend;
        ((TextView) findViewById(R.id.tv_address)).setText(address_service);
        serviceAdapter = new myadapter_service_icon(this, serviceItems);
        rentalAdapter = new myadapter_rental_icon(this, rentalItems);
        ((GridView) findViewById(R.id.gv_service)).setAdapter(serviceAdapter);
        ((GridView) findViewById(R.id.gv_rental)).setAdapter(rentalAdapter);

        // Volley delivers the answer on the main thread, so the lists the grids read are changed
        // only there.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST,
                "https://api.service.example/api/call-for-data/response/category-list/api", response -> {
            try {
                JSONObject groups = new JSONObject(response);
                // Groups are read in this order, so service tiles run Day To Day, then Wedding,
                // then Household. A missing group throws JSONException, which skips every group
                // after it, Rentals included, while the tiles already added stay.
                for (String group : new String[]{"Day To Day", "Wedding", "Household"}) {
                    addTiles(groups.getJSONArray(group), serviceItems);
                }
                addTiles(groups.getJSONArray("Rentals"), rentalItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so tiles added before a parse error are still shown.
            serviceAdapter.notifyDataSetChanged();
            rentalAdapter.notifyDataSetChanged();
        }, error -> {
            startActivity(new Intent(getApplicationContext(), ErrorActivity.class));
            finish();
        }));
    }

    /**
     * getString throws when a field is missing, which stops at that tile and leaves the earlier
     * ones in the list.
     */
    private static void addTiles(JSONArray categories, List<rental_title> into) throws JSONException {
        for (int i = 0; i < categories.length(); i++) {
            rental_title tile = new rental_title();
            tile.setName(categories.getJSONObject(i).getString("serviceName"));
            tile.setImg(categories.getJSONObject(i).getString("image"));
            tile.setBgColor(categories.getJSONObject(i).getString("bg_color"));
            into.add(tile);
        }
    }
}
