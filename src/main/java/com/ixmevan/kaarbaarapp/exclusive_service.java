/*
 * Builds the exclusive-services screen from data fixed in code. onCreate builds two lists of
 * rental_title. For each list it fills JSONObjects by hand, wraps them in a JSONArray under the
 * key "Exclusive", prints the JSON, then reads it back field by field into the list. The
 * eight-entry category list feeds a vertical list. One adapter over the ten-entry type list feeds
 * both a one-row horizontal strip and a three-column grid. Back returns to MainActivity, and the
 * search handler opens Search_Activity.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevan.kaarbaarapp.adapter.ExclusiveHeaderAdapter;
import com.ixmevan.kaarbaarapp.adapter.rental_title;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class exclusive_service extends AppCompatActivity {

    private RecyclerView excservtrend_rv;
    /**
     * Eight category entries (ids 1 to 8), built in onCreate and shown in rv_allexclusives; null
     * until onCreate runs.
     */
    List<rental_title> all_exclusive_maincat;

    private RecyclerView excserv_rv;

    /**
     * Looked up by the id excserv_title, not an id matching the field name; it shows the category
     * list, not the type list.
     */
    private RecyclerView rv_allexclusives;

    /**
     * Ten type entries (ids 1 to 10), built in onCreate; one adapter over this list backs both
     * excservtrend_rv and excserv_rv.
     */
    List<rental_title> all_exclusive_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exclusive_service);

        // The three views are looked up only after setContentView, because findViewById searches
        // the inflated layout; called earlier it would return null.
        rv_allexclusives = findViewById(R.id.excserv_title);
        excservtrend_rv = findViewById(R.id.excservtrend_rv);
        excserv_rv = findViewById(R.id.excserv_rv);


        // The list must exist before the read loop below, which adds to it.
        all_exclusive_type = new ArrayList<>();

        // exclusive list of type
        JSONObject jsonObject10 = new JSONObject();
        try {
            jsonObject10.put("id", 1);
            jsonObject10.put("name", "Salon");
            // image and bg_color store int resource ids from R, not file names or colour values;
            // the read loop below turns them into strings.
            jsonObject10.put("image", R.drawable.men_haircut);
            jsonObject10.put("bg_color", R.color.exc_saffron);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject11 = new JSONObject();
        try {
            jsonObject11.put("id", 2);
            jsonObject11.put("name", "Laptop Service");
            jsonObject11.put("image", R.drawable.laptop_service);
            jsonObject11.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject12 = new JSONObject();
        try {
            jsonObject12.put("id", 3);
            jsonObject12.put("name", "Plumber");
            jsonObject12.put("image", R.drawable.plumber_new);
            jsonObject12.put("bg_color", R.color.exc_saffron);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject13 = new JSONObject();
        try {
            jsonObject13.put("id", 4);
            jsonObject13.put("name", "Professional Washer");
            jsonObject13.put("image", R.drawable.professional_washer);
            jsonObject13.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject14 = new JSONObject();
        try {
            jsonObject14.put("id", 5);
            jsonObject14.put("name", "CCTV Installation");
            jsonObject14.put("image", R.drawable.cc_tv_installation);
            jsonObject14.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject15 = new JSONObject();
        try {
            jsonObject15.put("id", 6);
            jsonObject15.put("name", "Party Arrangers");
            jsonObject15.put("image", R.drawable.party_arrangers);
            jsonObject15.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject16 = new JSONObject();
        try {
            jsonObject16.put("id", 7);
            jsonObject16.put("name", "Packers and Movers");
            jsonObject16.put("image", R.drawable.packers_movers);
            jsonObject16.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject17 = new JSONObject();
        try {
            jsonObject17.put("id", 8);
            jsonObject17.put("name", "Mobile Service");
            jsonObject17.put("image", R.drawable.mobile_service);
            jsonObject17.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject18 = new JSONObject();
        try {
            jsonObject18.put("id", 9);
            jsonObject18.put("name", "Makeup Packages");
            jsonObject18.put("image", R.drawable.makeup_packages);
            jsonObject18.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject19 = new JSONObject();
        try {
            jsonObject19.put("id", 10);
            jsonObject19.put("name", "Floor Cleaning");
            jsonObject19.put("image", R.drawable.floor_cleaning);
            jsonObject19.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The read loop copies entries in this put order, so all_exclusive_type gets Salon at
        // index 0 and Floor Cleaning at index 9.
        JSONArray jsonArray_page_properties = new JSONArray();
        jsonArray_page_properties.put(jsonObject10);
        jsonArray_page_properties.put(jsonObject11);
        jsonArray_page_properties.put(jsonObject12);
        jsonArray_page_properties.put(jsonObject13);
        jsonArray_page_properties.put(jsonObject14);
        jsonArray_page_properties.put(jsonObject15);
        jsonArray_page_properties.put(jsonObject16);
        jsonArray_page_properties.put(jsonObject17);
        jsonArray_page_properties.put(jsonObject18);
        jsonArray_page_properties.put(jsonObject19);


        JSONObject mainPropertyObject = new JSONObject();
        try {
            // This wrapper key must match the "Exclusive" key passed to getJSONArray below;
            // otherwise that call throws and the type list stays empty.
            mainPropertyObject.put("Exclusive", jsonArray_page_properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The output JSON string
        String jsonString = mainPropertyObject.toString();
        // On Android, standard output goes to logcat; printing has no effect on the lists.
        System.out.println("jsonString: " + jsonString);

        // Fetch data
        try {
            JSONArray jsonarray = mainPropertyObject.getJSONArray("Exclusive");
            // The try surrounds the whole loop, so if one getString throws, the loop stops and the
            // list keeps only the entries added before that item.
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);

                // Fill data in the pojo
                rental_title category = new rental_title();
                category.setName(jsonobject.getString("name"));
                // getString turns the stored int into its decimal text, so setImg and setBgColor
                // receive a resource id written as digits.
                category.setImg(jsonobject.getString("image"));
                category.setBgColor(jsonobject.getString("bg_color"));

                // Add the title to the collection
                all_exclusive_type.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }




        // Built the same way as all_exclusive_type but from its own eight objects; entry 1 shares
        // the name Salon with the type list but uses a different drawable.
        all_exclusive_maincat =  new ArrayList<>();


        // exclusive list of category
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("id", 1);
            jsonObject1.put("name", "Salon");
            jsonObject1.put("image", R.drawable.salon);
            jsonObject1.put("bg_color", R.color.exc_saffron);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("id", 2);
            jsonObject2.put("name", "Quick Service");
            jsonObject2.put("image", R.drawable.quick_service);
            jsonObject2.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject3 = new JSONObject();
        try {
            jsonObject3.put("id", 3);
            jsonObject3.put("name", "Household");
            jsonObject3.put("image", R.drawable.household_service);
            jsonObject3.put("bg_color", R.color.exc_saffron);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject4 = new JSONObject();
        try {
            jsonObject4.put("id", 4);
            jsonObject4.put("name", "Tour & Travel");
            jsonObject4.put("image", R.drawable.tour_travel);
            jsonObject4.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject5 = new JSONObject();
        try {
            jsonObject5.put("id", 5);
            jsonObject5.put("name", "On Demand");
            jsonObject5.put("image", R.drawable.on_demand);
            jsonObject5.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject6 = new JSONObject();
        try {
            jsonObject6.put("id", 6);
            jsonObject6.put("name", "Repairs & Service");
            jsonObject6.put("image", R.drawable.repair_service);
            jsonObject6.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject7 = new JSONObject();
        try {
            jsonObject7.put("id", 7);
            jsonObject7.put("name", "Cleaning");
            jsonObject7.put("image", R.drawable.cleaning_service);
            jsonObject7.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject8 = new JSONObject();
        try {
            jsonObject8.put("id", 8);
            jsonObject8.put("name", "Special Service");
            jsonObject8.put("image", R.drawable.special_service);
            jsonObject8.put("bg_color", R.color.exc_pink);
        } catch (JSONException e) {
            e.printStackTrace();
        }




        JSONArray jsonArray_exclusives = new JSONArray();
        jsonArray_exclusives.put(jsonObject1);
        jsonArray_exclusives.put(jsonObject2);
        jsonArray_exclusives.put(jsonObject3);
        jsonArray_exclusives.put(jsonObject4);
        jsonArray_exclusives.put(jsonObject5);
        jsonArray_exclusives.put(jsonObject6);
        jsonArray_exclusives.put(jsonObject7);
        jsonArray_exclusives.put(jsonObject8);


        JSONObject mainObject_exclusives = new JSONObject();
        try {
            // The same "Exclusive" key is reused, but in a separate wrapper object, so the
            // category and type data never mix.
            mainObject_exclusives.put("Exclusive", jsonArray_exclusives);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The output JSON string
        String jsonString_ = mainObject_exclusives.toString();
        System.out.println("jsonString: " + jsonString_);

        // Fetch data
        try {
            // Same read pattern as the type list; if an entry fails, the category list keeps only
            // the entries before it.
            JSONArray jsonarray = mainObject_exclusives.getJSONArray("Exclusive");
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);

                // Fill data in the pojo
                rental_title category = new rental_title();
                category.setName(jsonobject.getString("name"));
                category.setImg(jsonobject.getString("image"));
                category.setBgColor(jsonobject.getString("bg_color"));

                // Add the title to the collection
                all_exclusive_maincat.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }




        // This adapter over all_exclusive_type is attached to two views below, so both show the
        // same ten types.
        ExclusiveHeaderAdapter rentalAdapter = new ExclusiveHeaderAdapter(this, all_exclusive_type);

        // The category adapter is attached only to rv_allexclusives.
        ExclusiveHeaderAdapter exclusiveAdapter = new ExclusiveHeaderAdapter(this, all_exclusive_maincat);

        // setHasFixedSize(true) tells the RecyclerView that changes to adapter content do not
        // change its own size, so it can skip a full relayout when items update.
        rv_allexclusives.setHasFixedSize(true);

        rv_allexclusives.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_allexclusives.setAdapter(exclusiveAdapter);

        excservtrend_rv.setHasFixedSize(true);
        // A GridLayoutManager with span count 1 and HORIZONTAL orientation lays the ten types out
        // in a single row that scrolls sideways.
        excservtrend_rv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        excservtrend_rv.setAdapter(rentalAdapter);


        excserv_rv.setHasFixedSize(true);
        // Span count 3 with VERTICAL orientation gives three columns, so the ten types fill rows
        // of 3, 3, 3 and 1.
        excserv_rv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        excserv_rv.setAdapter(rentalAdapter);


    }

    /**
     * Replaces the default back action: instead of returning to the previous screen, it finishes
     * this activity and starts MainActivity with a plain explicit intent.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        // finish() only marks the activity to close after this method returns, so the
        // startActivity call that follows still runs from a live context.
        finish();
        startActivity(intent);
    }

    /**
     * Public, returning void and taking one View, which is the form an android:onClick layout
     * attribute calls; the view argument is not read.
     */
    public void search_excservice(View view) {
        startActivity(new Intent(exclusive_service.this, Search_Activity.class));
    }
}
