package com.ixmevan.kaarbaarapp;

import com.ixmevan.kaarbaarapp.Pojo.Person;

import java.util.Comparator;

/**
 * Sorts people by km, nearest first. A null or non-numeric km throws while sorting.
 */
public class PersonNearmeComparator implements Comparator<Person> {
    /*This is how we sort an object given a List and then we  pass an object of this class into the Collections.sort(); method. */
    @Override
    public int compare(Person o1, Person o2) {
        // Double.compare gives a total order, with NaN counted as larger than every other value.
        return Double.compare(Double.parseDouble(o1.getKm()), Double.parseDouble(o2.getKm()));
    }
}
