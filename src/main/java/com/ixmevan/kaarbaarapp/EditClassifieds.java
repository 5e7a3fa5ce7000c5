/*
 * Reads "classified_id" from the launching intent and passes it under the key "classiId" to a new
 * TabFragment1, which replaces whatever is in myContainer. onResume and onDestroy only call
 * through to the superclass.
 */
package com.ixmevan.kaarbaarapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ixmevan.kaarbaarapp.ClassifidesTabs.TabFragment1;

/**
 * Hosts the post form (TabFragment1, which edits the post given as classiId) for the classified
 * named by the "classified_id" extra.
 */
public class EditClassifieds extends AppCompatActivity {

    String classiId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_classifieds);
        // This is null when the extra is absent, and the fragment then receives null as well.
        classiId = getIntent().getStringExtra("classified_id");

        TabFragment1 OrganizerSignupForm = new TabFragment1();

        Bundle bundle = new Bundle();

        bundle.putString("classiId", classiId);


        OrganizerSignupForm.setArguments(bundle);



        // This runs on every onCreate, so after a recreation a fresh fragment replaces any
        // restored one.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.myContainer,OrganizerSignupForm);
        ft.commit();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
