package com.ixmevan.kaarbaarapp.adapter;

/**
 * Told the id of each language row that is tapped.
 */
public interface CallBack {
    void setArrLang(int id);
}
