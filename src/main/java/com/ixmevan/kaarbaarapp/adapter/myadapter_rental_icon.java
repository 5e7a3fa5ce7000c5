/*
 * Shows a grid or list of rental entries, each row with a name and an icon loaded by Glide from a
 * fixed service-image path plus the item's image name. getView reuses recycled rows and rebinds a
 * click listener on each bind. A click stamps the current date and time and saves the item name,
 * the location held in MainActivity's static fields and that time into the default
 * SharedPreferences. It also sets mindroit_id to "2" and flagRental to "0", then opens
 * PersonListActivity_rental with the same five values as intent extras.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixmevan.kaarbaarapp.MainActivity;
import com.ixmevan.kaarbaarapp.PersonListActivity_rental;
import com.ixmevan.kaarbaarapp.R;
import com.ixmevan.kaarbaarapp.rental;
import com.ixmevan.kaarbaarapp.service_new_mi;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class myadapter_rental_icon extends BaseAdapter{

    /**
     * Stored by reference; a null list makes getCount throw instead of reporting zero rows.
     */
    private List<rental_title> items;
    private Context context;

    /**
     * Only a service_new_mi can be passed in. It is kept as a plain Context for inflating rows,
     * Glide loads, preference writes and starting the next activity.
     */
    public myadapter_rental_icon(service_new_mi context, List<rental_title> rental_grid_items) {
        this.context = context;
        this.items = rental_grid_items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public rental_title getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are just positions, so a row's id changes if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are inflated only when the adapter view has no recycled row to reuse.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.text_spinner_view3, parent, false);
        }

        final rental_title currentItem = getItem(position);
        TextView label = (TextView) convertView.findViewById(R.id.txt_rental_title);
        ImageView icon = (ImageView) convertView.findViewById(R.id.img_rental_icon);

        RelativeLayout r_layout = (RelativeLayout)convertView.findViewById(R.id.search_rental);
        // Set on every bind so a recycled row's click uses the item now at this position, captured
        // in currentItem, rather than the item it showed before.
        r_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken at click time in the device's default date-time style and locale, and
                // stored as text, not as a timestamp.
                DateFormat df = DateFormat.getDateTimeInstance();
                String time = df.format(new Date());

                System.out.println("dd3333ddd "+time);

                // apply updates the in-memory preferences immediately, so code that reads them
                // after this click sees the new values before the disk write finishes.
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("what",currentItem.getName());
                editor.putString("where", MainActivity.address_service);
                editor.putString("when", time);
                editor.putString("latitude", MainActivity.latitudesend);
                editor.putString("longitude", MainActivity.longitudesend);

                editor.apply();


                final SharedPreferences.Editor editorssr = PreferenceManager.getDefaultSharedPreferences(context).edit();
                // This rental path always writes mindroit_id "2" and flagRental "0" on every
                // click.
                editorssr.putString("mindroit_id","2");
                editorssr.putString("flagRental","0");
                editorssr.apply();
                editorssr.commit();

                System.out.println("grid rental where "+rental.address_rental);
                // The location extras are read from MainActivity's static fields at the moment of
                // the click, so they carry whatever those fields hold then.
                Intent intent = new Intent(context, PersonListActivity_rental.class);
                intent.putExtra("what", currentItem.getName());
                intent.putExtra("where", MainActivity.address_service);
                intent.putExtra("when", time);
                intent.putExtra("latitude", MainActivity.latitudesend);
                intent.putExtra("longitude", MainActivity.longitudesend);
                context.startActivity(intent);
            }
        });

        label.setText(currentItem.getName());

        // Glide loads into the icon asynchronously and replaces any earlier request on a recycled
        // view.
        Glide.with(context)
                .load("https://media.app.example/uploads/service/original/" + currentItem.getImg()).into(icon);

        return convertView;
    }
}
