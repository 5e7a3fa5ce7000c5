package com.ixmevan.kaarbaarapp.service;

import com.ixmevan.kaarbaarapp.model.SearchListModel;

import java.util.Comparator;

/**
 * Sorts the search list by name, A to Z, whatever the case.
 */
public class ServiceSort implements Comparator<SearchListModel> {
    @Override
    public int compare(SearchListModel o1, SearchListModel o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
