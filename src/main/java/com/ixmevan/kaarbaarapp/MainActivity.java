/*
 * The home screen. onCreate copies the saved number and place from default shared preferences into
 * public statics. If no latitude is stored yet, it first fills the place from the device's last
 * known location. It starts the notification service and lists ENTRIES, where a tap opens the
 * class at the same index in SCREENS. Choosebacklogodialog is constructed and shown with show()
 * instead of being started.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

/**
 * The home: the signed-in user's number and place, the status icon, and one entry per screen
 * that no other screen starts.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Refreshed on every onCreate; PhoneChangeAvtivity also writes phonenumberval. Each holds ""
     * when its preference is absent.
     */
    public static String phonenumberval;
    public static String address_service;
    public static String latitudesend;
    public static String longitudesend;

    /**
     * A parallel array to SCREENS, 11 entries each, so row i opens SCREENS[i]. For example, row 4,
     * "Designations", maps to Choosebacklogodialog. Both arrays must change together.
     */
    static final String[] ENTRIES = {"Coming soon", "Classifieds", "Services", "Rentals", "Designations", "Value picker", "Simple list", "Search", "Profile", "Change password", "Exclusive services"};
    static final Class<?>[] SCREENS = {ComingSoonActivity.class, ClassifidesPage.class, service_new_mi.class, rental.class, Choosebacklogodialog.class, DateTimeActivity.class, SimpleRecyclerview.class, Search_Activity.class, ProfileActivity.class, ResetPasswordActivity.class, exclusive_service.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        phonenumberval = prefs.getString("mobile_number", "");
        // The device lookup runs only while no latitude is saved, so a stored place is never
        // overwritten here. The reads below come after it, so they see a place just stored by
        // apply().
        if (prefs.getString("mylatitude", "").isEmpty()) {
            storeLastKnownPlace(prefs);
        }
        address_service = prefs.getString("sourceAddress", "");
        latitudesend = prefs.getString("mylatitude", "");
        longitudesend = prefs.getString("mylongitude", "");

        ShowNotificationIntentService.startActionShow(this);

        ListView home = findViewById(R.id.lv_home);
        home.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ENTRIES));
        home.setOnItemClickListener((parent, view, position, id) -> {
            // Set before every navigation from this list, whichever row is tapped.
            SplashScreen.check_on_back_classified = "main_acitivity";
            if (SCREENS[position] == Choosebacklogodialog.class) {
                new Choosebacklogodialog(this).show();
            } else {
                startActivity(new Intent(this, SCREENS[position]));
            }
        });
    }

    /** Stores the device's last known location, reverse-geocoded, as the user's place. */
    private void storeLastKnownPlace(SharedPreferences prefs) {
        try {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            // Among enabled providers, keeps the fix with the smallest accuracy radius; for
            // example, a 20 m fix beats a 500 m one.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getAccuracy() < best.getAccuracy())) {
                    best = l;
                }
            }
            // With no fix at all, nothing is stored, so the lookup runs again on the next
            // onCreate.
            if (best == null) {
                return;
            }
            // "lat,lng" text is the fallback when the geocoder returns no result or no first
            // address line.
            String address = best.getLatitude() + "," + best.getLongitude();
            List<Address> found = new Geocoder(this, Locale.getDefault()).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                address = found.get(0).getAddressLine(0);
            }
            // Writes all three keys in one edit, so the latitude check above and the stored
            // address agree.
            prefs.edit().putString("sourceAddress", address)
                    .putString("mylatitude", String.valueOf(best.getLatitude()))
                    .putString("mylongitude", String.valueOf(best.getLongitude())).apply();
        } catch (Exception e) {
            // no permission or no geocoder: the place stays unset
        }
    }
}
