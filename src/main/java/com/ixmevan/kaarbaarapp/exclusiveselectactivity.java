package com.ixmevan.kaarbaarapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.badoualy.stepperindicator.StepperIndicator;
import com.ixmevan.kaarbaarapp.exclusivetabs.ExclusivePageAdapter;

public class exclusiveselectactivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exclusiveselectactivity);

        ViewPager pager = findViewById(R.id.pager_excselect);
        // The pager is given a count of 4; with keepLastPage (below) the indicator shows 3 steps and
        // the last page is the finishing page.
        pager.setAdapter(new ExclusivePageAdapter(getSupportFragmentManager(), 4));

        StepperIndicator stepperIndicator = (StepperIndicator) findViewById(R.id.stepper_exc);
        // Linking the indicator to the pager keeps the highlighted step in step with swipes.
        stepperIndicator.setViewPager(pager, true);

        // Indicator dots click events are handled here
        stepperIndicator.addOnStepClickListener(new StepperIndicator.OnStepClickListener() {
            @Override
            public void onStepClicked(int step) {
                // Clicking a step moves the pager to that page with animation.
                pager.setCurrentItem(step, true);
                stepperIndicator.setShowDoneIcon(true);
            }
        });
    }
}
