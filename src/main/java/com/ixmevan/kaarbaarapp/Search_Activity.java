/*
 * Shows a searchable list of services. On creation it posts a fixed category request and stores
 * the raw response under "category" in default shared preferences. It then flattens four named
 * arrays of the JSON into one list of name/path entries, tagging the first three groups "service"
 * and the last "rentals". The list is sorted with ServiceSort, wrapped in SearchServiceAdapter and
 * bound to the ListView; after that, each change to the search box runs the adapter's filter on
 * the typed text. A network error or a JSON parse error opens ErrorActivity and finishes this
 * screen.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixmevan.kaarbaarapp.adapter.SearchServiceAdapter;
import com.ixmevan.kaarbaarapp.model.SearchListModel;
import com.ixmevan.kaarbaarapp.service.ServiceSort;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Search_Activity extends AppCompatActivity {

    private EditText etSearch;
    private ListView lvProducts;
    private SearchServiceAdapter serviceAdapter;
    private LinearLayout llContainer;
    /**
     * Filled only by the response handler, which appends without clearing; get_list_name runs once
     * per onCreate.
     */
    private ArrayList<SearchListModel> mServiceArrayList = new ArrayList<>();
    /**
     * This set is never read or written.
     */
    Set set = new HashSet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // initialize must come before get_list_name and the watcher setup, since both use the
        // views it looks up.
        initialize();
        get_list_name();


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only once the list has been loaded
                if (serviceAdapter != null) {
                    serviceAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Creates a new queue for each call, with a TLS socket factory on API 16–19. It empties the
     * queue's cache and then queues a single POST carrying classi_type.
     */
    public void  get_list_name(){

        RequestQueue requestQueue;

        // API 16-19 use a custom socket factory for HTTPS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {

            HurlStack hurlStack = null;

            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(Search_Activity.this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(Search_Activity.this);
        }


        Cache cache = requestQueue.getCache();
        cache.clear();


        String url = "https://api.service.example/api/call-for-data/response/category-list/api";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The whole raw response is saved before parsing, so it is stored even if parsing
                // then fails.
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Search_Activity.this);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("category", response);
                editor.apply();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);

                    // getJSONArray throws if a key is absent, so a response missing any of the
                    // four groups jumps to the catch; entries already added from earlier groups
                    // stay in the list.
                    JSONArray jsonArrayservice = jsonObject.getJSONArray("Day To Day");
                    for (int i = 0; i < jsonArrayservice.length(); i++) {

                        JSONObject objs = jsonArrayservice.getJSONObject(i);

                        // The constructor already takes the name and path; the two setters below
                        // write the same values again.
                        SearchListModel item = new SearchListModel(objs.getString("serviceName"), objs.getString("path"), "service");
                        item.setName(objs.getString("serviceName"));
                        item.setId(objs.getString("path"));

                        mServiceArrayList.add(item);

                    }

                    JSONArray jsonArrayservice2 = jsonObject.getJSONArray("Wedding");
                    for (int i = 0; i < jsonArrayservice2.length(); i++) {

                        JSONObject objs = jsonArrayservice2.getJSONObject(i);

                        SearchListModel item = new SearchListModel(objs.getString("serviceName"), objs.getString("path"), "service");
                        mServiceArrayList.add(item);
                    }

                    JSONArray jsonArrayservice3 = jsonObject.getJSONArray("Household");
                    for (int i = 0; i < jsonArrayservice3.length(); i++) {

                        JSONObject objs = jsonArrayservice3.getJSONObject(i);

                        SearchListModel item = new SearchListModel(objs.getString("serviceName"), objs.getString("path"), "service");
                        mServiceArrayList.add(item);
                    }

                    JSONArray jsonArrayservice6 = jsonObject.getJSONArray("Rentals");
                    for (int i = 0; i < jsonArrayservice6.length(); i++) {

                        JSONObject objs = jsonArrayservice6.getJSONObject(i);
                        // Rentals entries are tagged "rentals", where the other three groups use
                        // "service".
                        SearchListModel item = new SearchListModel(objs.getString("serviceName"), objs.getString("path"), "rentals");
                        mServiceArrayList.add(item);
                    }





                } catch (JSONException e) {
                    e.printStackTrace();
                    Intent intent = new Intent(getApplicationContext(), ErrorActivity.class);
                    startActivity(intent);
                    finish();
                }

                // The combined list from all groups is sorted once, in the order ServiceSort
                // defines, before it reaches the adapter.
                Collections.sort(mServiceArrayList, new ServiceSort());

                // The TextWatcher filters only once this adapter exists; text typed earlier is
                // applied here when the list loads.
                serviceAdapter = new SearchServiceAdapter(Search_Activity.this, mServiceArrayList);
                lvProducts.setAdapter(serviceAdapter);
                serviceAdapter.getFilter().filter(etSearch.getText().toString());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error));
                Intent intent = new Intent(getApplicationContext(), ErrorActivity.class);
                startActivity(intent);
                finish();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("classi_type", "7");

                return map;
            }
        };

        // Raises the first timeout to 30000 ms (30 s), up from Volley's 2500 ms default, and keeps
        // the default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * Looks up the two views the search uses; lvProducts is the ListView with id lvServices.
     */
    private void initialize() {
        etSearch = findViewById(R.id.etSearch);
        lvProducts = findViewById(R.id.lvServices);
    }

    /**
     * Opens MainActivity and finishes this screen, so Back does not return here.
     */
    public void onClickHome(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
