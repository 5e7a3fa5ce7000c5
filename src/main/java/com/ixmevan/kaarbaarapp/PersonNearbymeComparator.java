package com.ixmevan.kaarbaarapp;

import com.ixmevan.kaarbaarapp.Pojo.Item;

import java.util.Comparator;

/**
 * Sorts items by distance, nearest first. distanceval must parse as a double.
 */
class PersonNearbymeComparator implements Comparator<Item> {
    /*This is how we sort an object given a List and then we  pass an object of this class into the Collections.sort(); method. */
    @Override
    public int compare(Item o1, Item o2) {
        // If distanceval is null this throws NullPointerException, and if it is not numeric it
        // throws NumberFormatException.
        return Double.compare(Double.parseDouble(o1.getDistanceval()), Double.parseDouble(o2.getDistanceval()));
    }
}
