/*
 * Keeps two lists: items, the full set given at construction, and shown, the rows on screen, which
 * starts as that same list. Count, item and view lookups all read shown. The filter scans items,
 * swaps shown for its result and then notifies the list. A row tap stores flagRental, then starts
 * the chosen provider list with extras taken from MainActivity's static place fields.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ixmevan.kaarbaarapp.MainActivity;
import com.ixmevan.kaarbaarapp.PersonListActivity;
import com.ixmevan.kaarbaarapp.PersonListActivity_rental;
import com.ixmevan.kaarbaarapp.R;
import com.ixmevan.kaarbaarapp.model.SearchListModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The search list: one row per category, narrowed by getFilter() to the names that contain the
 * typed text. A tap opens the provider list of that category: the rentals list for "rentals",
 * the services list otherwise.
 */
public class SearchServiceAdapter extends BaseAdapter implements Filterable {
    private Context context;
    private ArrayList<SearchListModel> items;
    /**
     * Replaced as a whole by each filter result and never edited, while items stays intact, so a
     * later filter always scans the full set.
     */
    private List<SearchListModel> shown;

    public SearchServiceAdapter(Context context, ArrayList<SearchListModel> items) {
        this.context = context;
        this.items = items;
        this.shown = items;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public SearchListModel getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the filter narrows the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_service_row, parent, false);
        }
        final SearchListModel currentItem = getItem(position);
        ((TextView) convertView.findViewById(R.id.txt_service_name)).setText(currentItem.getName());
        // The listener is set on every bind, so a recycled row opens the item it now shows rather
        // than the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than "rentals" opens the services list; a category whose type is
                // null throws NullPointerException here when tapped.
                boolean rentals = currentItem.getType().equals("rentals");
                // The lists pick their row adapter by flagRental: "0" for rentals.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("flagRental", rentals ? "0" : "1").commit();
                // commit() finishes the preference write before the list is started, so the new
                // screen reads the flag just set.
                Intent intent = new Intent(context, rentals ? PersonListActivity_rental.class : PersonListActivity.class);
                intent.putExtra("what", currentItem.getName());
                intent.putExtra("where", MainActivity.address_service);
                // The current device time, formatted in the default locale's date-time style.
                intent.putExtra("when", DateFormat.getDateTimeInstance().format(new Date()));
                intent.putExtra("latitude", MainActivity.latitudesend);
                intent.putExtra("longitude", MainActivity.longitudesend);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Trimmed and lowercased, so " Plumb " becomes "plumb" and matches "Plumbing".
                // Empty text matches every name, since contains("") is always true, which brings
                // back the full list.
                String typed = constraint.toString().trim().toLowerCase();
                List<SearchListModel> found = new ArrayList<>();
                for (SearchListModel item : items) {
                    if (item.getName().toLowerCase().contains(typed)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = (List<SearchListModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
