/*
 * Hosts the classifieds pager and opens My posts or Favourites from its two click handlers. On
 * creation it sets the static SplashScreen.check_on_back_classified to "Classified";
 * MainActivity's list also writes that flag.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixmevan.kaarbaarapp.ClassifidesTabs.PagerAdapter;
import com.ixmevan.kaarbaarapp.Pojo.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The classifieds home: the post form in its pager, and the entries to My posts and Favourites.
 */
public class ClassifidesPage extends AppCompatActivity {
    /**
     * One static list for the whole process; nothing in this class adds to it, so its contents
     * depend on the code that writes it.
     */
    public static List<Item> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classifides_page);
        SplashScreen.check_on_back_classified = "Classified";
        ViewPager viewPager = findViewById(R.id.pager);
        // The pager adapter gets the support fragment manager and the count argument 1.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 1));
    }

    public void onClickMyPosts(View view) {
        startActivity(new Intent(this, MyPosts.class));
    }

    public void onClickFavourites(View view) {
        startActivity(new Intent(this, Favouritelist.class));
    }
}
