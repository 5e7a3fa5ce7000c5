package com.ixmevan.kaarbaarapp;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmevan.kaarbaarapp.Pojo.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The classifieds home (skeleton until its issue fills it).
 */
public class ClassifidesPage extends AppCompatActivity {
    public static List<Item> itemList = new ArrayList<>();
}
