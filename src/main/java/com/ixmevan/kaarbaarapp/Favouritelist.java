/*
 * Lists the user's favourite classifieds. On creation it reads the saved latitude and longitude
 * from default shared preferences. It POSTs them, with classi_type "1" and MainActivity's phone
 * number, to the favourites endpoint through Volley. The response's "getclassilist" array is
 * parsed into Item objects in the static bannnerlistitemList. The screen then shows either the
 * no-service image or a RecyclerView backed by Favouritelist_Adapter. Both the back button and
 * goBack replace this screen with a new ClassifidesPage.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixmevan.kaarbaarapp.Pojo.Item;
import com.ixmevan.kaarbaarapp.adapter.Favouritelist_Adapter;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Favouritelist extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView iv_noservive;
    /**
     * Static, so other classes can reach it. Each response clears it before refilling.
     */
    public static ArrayList<Item> bannnerlistitemList = new ArrayList<>();
    /**
     * Static and overwritten on every onCreate.
     */
    public static String latitudeval,longitudeval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favouritelist);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        iv_noservive =(ImageView) findViewById(R.id.iv_noservive);
        // Stays hidden until a response proves the list is empty.
        iv_noservive.setVisibility(View.GONE);

        //retrieve the values from the shared preference
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to an empty string when no location was saved, so the request then posts empty
        // coordinates.
        latitudeval = sp.getString("mylatitude", "");
        longitudeval = sp.getString("mylongitude", "");
        // The phone number is read from MainActivity's static field at this moment, so any later
        // change to it is not seen by this request.
        AsyncFetchBanners2("1",latitudeval,longitudeval,MainActivity.phonenumberval);

    }

    public void goBack(View v) {
        Intent intent = new Intent(this, ClassifidesPage.class);
        finish();
        startActivity(intent);
    }
    /**
     * Does not call the superclass, so the default back behaviour is replaced by opening
     * ClassifidesPage.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ClassifidesPage.class);
        finish();
        startActivity(intent);
    }

    public void AsyncFetchBanners2(final String classi_type,final String latitudeval,final String longitudeval,final String phonenumberval) {

        RequestQueue requestQueue;

        // Older Android versions need an explicit TLS socket factory
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // If the TLS factory cannot be built, a default HurlStack is used, so the request is
            // still sent.
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                stack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(Favouritelist.this, stack);
        } else {
            requestQueue = Volley.newRequestQueue(Favouritelist.this);
        }

        // A new queue is created on every call, and its cache is cleared before the request is
        // added.
        requestQueue.getCache().clear();


        //this is the url where you want to send the request
        String url = "https://classifieds-host.example/admin_banner/appclassifieds/getfavouritelist.php";


        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // Clearing first keeps repeated responses from appending duplicates.
                        bannnerlistitemList.clear();



                        try {
                            // Expects an object like {"getclassilist":[{...}]}. A missing key
                            // makes getString throw and jumps to the catch, keeping only the items
                            // already added. For example, if the third object lacks "random_no",
                            // only the first two remain.
                            JSONObject jobj = new JSONObject(response);
                            JSONArray jArray = jobj.getJSONArray("getclassilist");
                            // Extract data from json and store into ArrayList as class objects
                            for(int i = 0; i < jArray.length(); i++) {
                                JSONObject json_data = jArray.getJSONObject(i);
                                Item banneritemlist = new Item();
                                // The row's "ID" is stored as ClassiID and its "classified_id" as
                                // FavID.
                                banneritemlist.setClassiID(json_data.getString("ID"));
                                banneritemlist.setFavID(json_data.getString("classified_id"));
                                banneritemlist.setClassi_type(json_data.getString("classi_type"));
                                banneritemlist.setClassi_title(json_data.getString("classi_title"));
                                banneritemlist.setClassi_host(json_data.getString("classi_host"));
                                banneritemlist.setClassi_address(json_data.getString("classi_address"));
                                banneritemlist.setClassi_latitude(json_data.getString("classi_latitude"));
                                banneritemlist.setClassi_longitude(json_data.getString("classi_longitude"));
                                banneritemlist.setClassi_description(json_data.getString("classi_description"));
                                banneritemlist.setClassi_mobileno(json_data.getString("classi_mobileno"));
                                banneritemlist.setClassi_whatsappno(json_data.getString("classi_whatsappno"));
                                banneritemlist.setFeatured_image(json_data.getString("featured_image"));
                                banneritemlist.setImage_array(json_data.getString("image_array"));
                                banneritemlist.setPayment_status(json_data.getString("payment_status"));
                                banneritemlist.setDistanceval(json_data.getString("distanceval"));
                                banneritemlist.setClassi_link1(json_data.getString("classi_link1"));
                                banneritemlist.setClassi_link2(json_data.getString("classi_link2"));
                                banneritemlist.setLink_name1(json_data.getString("link_name1"));
                                banneritemlist.setLink_name2(json_data.getString("link_name2"));
                                banneritemlist.setClassi_tag1(json_data.getString("classi_tag1"));
                                banneritemlist.setClassi_tag2(json_data.getString("classi_tag2"));
                                banneritemlist.setRandom_no(json_data.getString("random_no"));
                                bannnerlistitemList.add(banneritemlist);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Shown both when the server returns no rows and when parsing failed
                        // before the first item.
                        if(bannnerlistitemList.size()<1){
                            iv_noservive.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else{ // Attach the data to recyclerview
                        // A new layout manager and adapter are built for each response. No list is
                        // passed to the adapter, only the activity.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(layoutManager);
                        Favouritelist_Adapter categoriesAdapter = new Favouritelist_Adapter(Favouritelist.this);
                        recyclerView.setAdapter(categoriesAdapter);
                        iv_noservive.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, and nothing on screen changes.
                Log.d("Error.Response", String.valueOf(error));
            }


        }){
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();

                params.put("classi_type",classi_type);

                params.put("latitude",latitudeval);
                params.put("longitude",longitudeval);
                params.put("phonenumber",phonenumberval);
                return params;
            }



        };

        // The request runs asynchronously, and Volley delivers its response and error callbacks on
        // the main thread.
        requestQueue.add(stringRequest);

    }
}
