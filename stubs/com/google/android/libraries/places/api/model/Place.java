package com.google.android.libraries.places.api.model;

/**
 * STAND-IN for the Places SDK's Place (the served Places versions lack the autocomplete widget):
 * a place as the user typed it, with its name and its address.
 */
public class Place {

    public enum Field { ID, NAME, LAT_LNG, ADDRESS }

    private final String name;
    private final String address;

    public Place(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
