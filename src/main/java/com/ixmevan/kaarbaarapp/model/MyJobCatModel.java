package com.ixmevan.kaarbaarapp.model;

/**
 * A job category row: its description.
 */
public class MyJobCatModel {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
