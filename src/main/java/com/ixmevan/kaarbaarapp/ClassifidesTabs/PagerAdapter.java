/*
 * Supplies fragments to a ViewPager: it reports the tab count given to its constructor as the page
 * count, and builds a new TabFragment1 for position 0.
 */
package com.ixmevan.kaarbaarapp.ClassifidesTabs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PagerAdapter extends FragmentPagerAdapter {

    int mNumOfTabs;
    public PagerAdapter(@NonNull FragmentManager fm, int mNumOfTabs) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 creates a new TabFragment1 (the post form) each time it is called.
        switch(position){
            case 0:

                TabFragment1 tab1 = new TabFragment1();
                return tab1;

        }
        // Every position other than 0 falls out of the switch and gets null.
        return null;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
