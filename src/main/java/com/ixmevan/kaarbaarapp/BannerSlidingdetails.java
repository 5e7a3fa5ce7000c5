/*
 * Shows the image names passed in the "mylist" extra page by page in a ViewPager, with a circle
 * indicator bound to that pager. The sorry panel appears only when there are no images.
 */
package com.ixmevan.kaarbaarapp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * A banner's gallery: the image names handed over as mylist, page by page, or a note when there
 * are none.
 */
public class BannerSlidingdetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_slidingdetails);
        ArrayList<String> mylist = (ArrayList<String>) getIntent().getSerializableExtra("mylist");
        // A missing extra becomes an empty list, so the adapter and the isEmpty check below never
        // see null.
        if (mylist == null) {
            mylist = new ArrayList<>();
        }
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new Slidingtopbannerdetails_Adapter(this, mylist));
        ((CirclePageIndicator) findViewById(R.id.indicator)).setViewPager(pager);
        // The panel is VISIBLE for zero images and GONE otherwise.
        findViewById(R.id.rlt_sorry_no_image).setVisibility(mylist.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends this activity and returns to whichever screen started it.
     */
    public void goBack(View view) {
        finish();
    }
}
