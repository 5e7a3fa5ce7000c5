/*
 * Pages are StepFragments, one per position, up to the count fixed at construction. getItem makes
 * a new fragment each time it is called and stores its zero-based position in the "step" argument.
 * The fragment reads that argument back and shows it one-based.
 */
package com.ixmevan.kaarbaarapp.exclusivetabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixmevan.kaarbaarapp.R;

public class ExclusivePageAdapter extends FragmentPagerAdapter {

    int mNumOfTabs;
    /**
     * mNumOfTabs is returned as the page count, so it decides how many steps the pager has.
     */
    public ExclusivePageAdapter(@NonNull FragmentManager fm, int mNumOfTabs) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        StepFragment tab = new StepFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which the framework restores with the fragment, unlike a
        // constructor field.
        args.putInt("step", position);
        tab.setArguments(args);
        return tab;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /** One page of the stepper: tells which step it is. */
    public static class StepFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView step = (TextView) inflater.inflate(R.layout.exc_step_page, container, false);
            // Position 0 shows as step 1. A StepFragment made anywhere but getItem has no
            // arguments, so getArguments() would return null here.
            step.setText(getString(R.string.exc_step, getArguments().getInt("step") + 1));
            return step;
        }
    }
}
