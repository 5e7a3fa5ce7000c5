package com.ixmevan.kaarbaarapp;

import com.ixmevan.kaarbaarapp.Pojo.Person;

import java.util.Comparator;

/**
 * Sorts people by popularity, lowest first. Callers must reverse it to get most popular first.
 */
public class PersonPopularComparator implements Comparator<Person> {
    /*This is how we sort an object given a List and then we  pass an object of this class into the Collections.sort(); method. */
    @Override
    public int compare(Person o1, Person o2) {
        // popularity must parse as a double, or the sort throws NumberFormatException.
        return Double.compare(Double.parseDouble(o1.getPopularity()), Double.parseDouble(o2.getPopularity()));
    }
}
