package com.ixmevan.kaarbaarapp.Pojo;

/**
 * A language a user can speak: its id, as the server numbers it, and its name.
 */
public class Language {
    private String id;
    private String name;

    public Language(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
