/*
 * Backs a grid or list of service entries, each showing a name and a Glide-loaded icon from a
 * fixed service-image path plus the item's image name. getView reuses recycled rows and binds a
 * fresh click listener each time. On click, the current date and time, the item name and the
 * location held in service_new_mi's static fields are saved to the default SharedPreferences.
 * mindroit_id and flagRental are both set to "1", and PersonListActivity starts with the same five
 * values as extras.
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
import com.ixmevan.kaarbaarapp.PersonListActivity;
import com.ixmevan.kaarbaarapp.R;
import com.ixmevan.kaarbaarapp.service_new_mi;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class myadapter_service_icon extends BaseAdapter {
    /**
     * Held by reference from the constructor and may be null; getCount tolerates that case.
     */
    private List<rental_title> items;
    private Context context;

    /**
     * Accepts only a service_new_mi, kept as a Context for inflation, Glide, preferences and
     * launching PersonListActivity.
     */
    public myadapter_service_icon(service_new_mi context, List<rental_title> rental_grid_items) {
        this.context = context;
        this.items = rental_grid_items;
    }

    @Override
    public int getCount() {
        // Any exception while reading the size leaves the count at 0. For example, a null list
        // throws NullPointerException, which is caught, so the adapter shows no rows instead of
        // crashing.
        int counter=0;
       try{
           counter=items.size();
       }catch (Exception e){

       }
        return counter;
    }

    /**
     * Unlike getCount, this does not guard against a null list or an out-of-range position.
     */
    @Override
    public rental_title getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.text_spinner_view3, parent, false);
        }

        final rental_title currentItem = getItem(position);
        TextView label = (TextView) convertView.findViewById(R.id.txt_rental_title);
        ImageView icon = (ImageView) convertView.findViewById(R.id.img_rental_icon);

        RelativeLayout r_layout = (RelativeLayout)convertView.findViewById(R.id.search_rental);
        // Rebound on each getView call so a reused row's click refers to the item currently at
        // this position.
        r_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The time text uses the device's default date-time style and locale and is fixed
                // at the moment of the click.
                DateFormat df = DateFormat.getDateTimeInstance();
                String time = df.format(new Date());

                System.out.println("dd3333ddd service grid "+service_new_mi.address_service);

                // Each value written here is also put into the intent below, so the next screen
                // can take it from either source; apply makes the new values readable in memory at
                // once.
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("what",currentItem.getName());
                editor.putString("where", service_new_mi.address_service);
                editor.putString("when", time);
                editor.putString("latitude", service_new_mi.latitudesend);
                editor.putString("longitude", service_new_mi.longitudesend);

                editor.apply();


                final SharedPreferences.Editor editorssr = PreferenceManager.getDefaultSharedPreferences(context).edit();
                // This service path always writes mindroit_id "1" and flagRental "1".
                editorssr.putString("mindroit_id","1");
                editorssr.putString("flagRental","1");
                editorssr.apply();
                editorssr.commit();
                Intent intent = new Intent(context, PersonListActivity.class);
                System.out.println("//tesm"+service_new_mi.address_service);
                intent.putExtra("what",currentItem.getName());
                // Location values are read from service_new_mi's static fields at click time, so
                // they reflect whatever was last stored there.
                intent.putExtra("where", service_new_mi.address_service);
                intent.putExtra("when", time);
                intent.putExtra("latitude", service_new_mi.latitudesend);
                intent.putExtra("longitude", service_new_mi.longitudesend);
                context.startActivity(intent);
            }
        });

        label.setText(currentItem.getName());

        // Glide loads asynchronously; a new load into a recycled icon replaces the previous
        // request for that view.
        Glide.with(context)
                .load("https://media.app.example/uploads/service/original/" + currentItem.getImg()).into(icon);

        return convertView;
    }
}
