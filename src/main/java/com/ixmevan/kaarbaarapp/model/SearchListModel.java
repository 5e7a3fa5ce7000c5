package com.ixmevan.kaarbaarapp.model;

/**
 * One category of the search list: its name, its path on the category list, and its type
 * ("service" or "rentals"), which decides the provider list it opens.
 */
public class SearchListModel {
    private String name;
    private String id;
    private String type;

    public SearchListModel(String name, String id, String type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }
}
