package geocoder;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * STAND-IN for Android's Geocoder (a Google server, which these machines cannot reach), as a
 * Robolectric shadow switched on for every run by src/test/resources/robolectric.properties
 * (Robolectric's own ShadowGeocoder answers nothing unless set per instance, and the screens make
 * a new Geocoder for each lookup): three known places, found by the first part of their address
 * or, by coordinates, the nearest one.
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {
    static final String[] NAMES = {"MG Road, Bengaluru", "Indiranagar, Bengaluru", "Koramangala, Bengaluru"};
    static final double[][] AT = {{12.9716, 77.5946}, {12.9784, 77.6408}, {12.9352, 77.6245}};

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        int best = 0;
        for (int i = 1; i < AT.length; i++) {
            if (Math.hypot(AT[i][0] - latitude, AT[i][1] - longitude) < Math.hypot(AT[best][0] - latitude, AT[best][1] - longitude)) {
                best = i;
            }
        }
        return address(best);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        for (int i = 0; i < NAMES.length; i++) {
            if (locationName.split(",")[0].equalsIgnoreCase(NAMES[i].split(",")[0])) {
                return address(i);
            }
        }
        return new ArrayList<>();
    }

    private static List<Address> address(int i) {
        Address a = new Address(Locale.getDefault());
        a.setAddressLine(0, NAMES[i]);
        a.setLatitude(AT[i][0]);
        a.setLongitude(AT[i][1]);
        List<Address> out = new ArrayList<>();
        out.add(a);
        return out;
    }
}
