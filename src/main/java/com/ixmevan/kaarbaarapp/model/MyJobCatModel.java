package com.ixmevan.kaarbaarapp.model;

/**
 * One job-detail heading of the post form (its description, e.g. "Salary").
 */
public class MyJobCatModel {
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }
}
