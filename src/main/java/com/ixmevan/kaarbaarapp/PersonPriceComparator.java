package com.ixmevan.kaarbaarapp;

import com.ixmevan.kaarbaarapp.Pojo.Person;

import java.util.Comparator;

/**
 * Sorts people by their visit count, lowest first. visit must parse as an int.
 */
public class PersonPriceComparator implements Comparator<Person> {
    /*This is how we sort an object given a List and then we  pass an object of this class into the Collections.sort(); method. */
    @Override
    public int compare(Person o1, Person o2) {
        // Returns the difference of the two counts, for example 3 - 10 = -7. Very large counts can
        // overflow this subtraction.
        return Integer.parseInt(o1.getVisit()) - Integer.parseInt(o2.getVisit());
    }
}
