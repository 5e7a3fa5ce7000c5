/*
 * Shows a fixed list in a vertical RecyclerView. onCreate builds a JobCatAdapter over the seven
 * resource ids in personNames and gives it a click listener that does nothing. It attaches a
 * linear layout manager, then the adapter.
 */
package com.ixmevan.kaarbaarapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevan.kaarbaarapp.adapter.JobCatAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class SimpleRecyclerview extends AppCompatActivity {
    private RecyclerView catRecyclerview;
    /**
     * A fixed list of seven names is passed to the adapter as raw items, as string resources.
     */
    ArrayList personNames = new ArrayList<>(Arrays.asList(R.string.person_1, R.string.person_2, R.string.person_3, R.string.person_4, R.string.person_5, R.string.person_6, R.string.person_7));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_recyclerview);
        catRecyclerview= findViewById(R.id.sim_recyler);

        JobCatAdapter adapter = new JobCatAdapter(SimpleRecyclerview.this, personNames);
        // The listener is an empty lambda, so tapping an item has no effect on this screen.
        adapter.setOnItemClickListner(position -> { });

        // Vertical orientation with reverseLayout false lists the items top to bottom in list
        // order.
        catRecyclerview.setLayoutManager(new LinearLayoutManager(SimpleRecyclerview.this, LinearLayoutManager.VERTICAL, false));

        catRecyclerview.setAdapter(adapter);

    }
}
