package com.ixmevan.kaarbaarapp;

/**
 * One picked image of the post form: its content URI, or its Base64 data, as text.
 */
public class ListData {
    private String imgpath;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
