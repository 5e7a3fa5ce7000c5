/*
 * Plain holder filled through setters with the text from the category list; name is also a public
 * field, so it can be read or set without the accessors.
 */
package com.ixmevan.kaarbaarapp.adapter;

/**
 * A category tile: its name, its image and its background colour.
 */
public class rental_title {
    private String bgColor;
    private String img;
    public String name;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
