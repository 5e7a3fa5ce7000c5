package com.ixmevan.kaarbaarapp.adapter;

/**
 * Adapter type of the filter's expandable list; the list screen only holds a reference to it.
 */
public class ExpandableListAdapter {
}
