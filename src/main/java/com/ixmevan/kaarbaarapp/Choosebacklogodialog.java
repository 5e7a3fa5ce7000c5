/*
 * Shows a fixed list of designation titles in a multiple-choice list inside a title-less dialog.
 * When the button is pressed, it reads which rows are checked. If one to three are checked, it
 * starts PersonListActivity with those titles as the string-array extra "selectedItems"; otherwise
 * it shows a toast. The adapter lives in a static field, so each new dialog replaces the one that
 * onClick reads.
 */
package com.ixmevan.kaarbaarapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class Choosebacklogodialog extends Dialog implements
        android.view.View.OnClickListener {
    final Context context;
    /**
     * Row positions index this array in this order, so a checked position maps straight back to
     * the title at the same index.
     */
    String[] logolist = {"Junior Reporter",  "Junior Editor", "TV Anchor", "Story Teller",
            "Presenter", "Producer", "Youth Editor", "Youth Correspondent",
            "Trend Setter", "Team Leader", "Associate Editor", "Campaign Leader", "Executive Editor", "Resident Editor",
            "Mentor", "Chief Editor", "Director", "Transcriptionist", "Health Ambassador",
            "Tourism Guide", "Global Host", "Purchase Manager", "Sales Manager", "Admission Manager",
            "PR Manager", "Trainer", "Coach", "Therapist", "Tutor", "Social Entrepreneur",
            "Ambassador", "Matchmaker", "Taste Maker"};
    ListView lv_jobselected;
    /**
     * Static, so it is shared by every instance and reassigned by each constructor.
     */
    public static ArrayAdapter<String> adapter;
    public static int count=0;

    public Choosebacklogodialog(Context context){
        super(context);
        this.context = context;
         requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.logolistback);
        lv_jobselected=(ListView)findViewById(R.id.listView);
        Button button = (Button) findViewById(R.id.button);
        // The limit is announced as soon as the dialog is built, before anything is checked.
        Toast.makeText(context,"You can choose only three designations!!", Toast.LENGTH_LONG).show();

         adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_multiple_choice,logolist);
        // Multiple choice mode makes the ListView track checked states, which
        // getCheckedItemPositions and getCheckedItemCount read in onClick.
        lv_jobselected.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Assign adapter to ListView
        lv_jobselected.setAdapter(adapter);
        button.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        SparseBooleanArray checked = lv_jobselected.getCheckedItemPositions();
        ArrayList<String> selectedItems = new ArrayList<String>();

        // Unchecked rows stay in the array as false, so count only the checked ones
        int checkedCount = lv_jobselected.getCheckedItemCount();
        // The limit is enforced only here, not while rows are ticked: 2 checked rows pass, while 0
        // or 4 fall to the toast.
        if(checkedCount<=3 &&  checkedCount!=0){
        // The array's keys are ascending positions, so titles come out in list order rather than
        // tap order, for example positions 5 then 2 give "Producer" before "TV Anchor".
        for (int i = 0; i < checked.size(); i++) {
            // Item position in adapter
            int position = checked.keyAt(i);
            // Add the item if it is checked
            if (checked.valueAt(i))
                selectedItems.add(adapter.getItem(position));
        }
        // Bundle.putStringArray needs an array, so the list is copied into one of the same size.
        String[] outputStrArr = new String[selectedItems.size()];
        for (int i = 0; i < selectedItems.size(); i++) {
            outputStrArr[i] = String.valueOf(selectedItems.get(i));
        }
        Intent intent = new Intent(context,PersonListActivity.class);
        Bundle extras = new Bundle();
        extras.putStringArray("selectedItems",outputStrArr);
        intent.putExtras(extras);
        context.startActivity(intent);

        } else {
            Toast.makeText(context,"You can choose only three designations!!", Toast.LENGTH_SHORT).show();
        }
    }
}
