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
     * A fixed list of seven names is passed to the adapter as raw items.
     */
    ArrayList personNames = new ArrayList<>(Arrays.asList("Person 1", "Person 2", "Person 3", "Person 4", "Person 5", "Person 6", "Person 7"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_recyclerview);
        catRecyclerview= findViewById(R.id.sim_recyler);

        JobCatAdapter adapter = new JobCatAdapter(SimpleRecyclerview.this, personNames);

        // A vertical, non-reversed list: items run top to bottom in list order.
        catRecyclerview.setLayoutManager(new LinearLayoutManager(SimpleRecyclerview.this, LinearLayoutManager.VERTICAL, false));

        catRecyclerview.setAdapter(adapter);

    }
}
