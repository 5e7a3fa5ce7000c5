/*
 * Shows the user's own classified posts, fetched from a server with a form-encoded POST. onCreate
 * reads the saved latitude, longitude and mobile number from the default shared preferences. It
 * passes them, with type "1", to AsyncFetchBanners2, which builds a Volley queue and sends the
 * request. The response listener turns each JSON entry into an Item and keeps the shared static
 * list sorted by descending numeric ID. It then shows either the RecyclerView with a MyPostAdapter
 * or, when the list is empty, the no-service image; the back button and goBack both replace this
 * screen with ClassifidesPage, and onActivityResult reports a payment outcome as a toast.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixmevan.kaarbaarapp.Pojo.Item;
import com.ixmevan.kaarbaarapp.adapter.MyPostAdapter;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPosts extends AppCompatActivity {
    /**
     * Static, so it outlives any one activity instance and can be reached from other classes; each
     * successful response clears and refills it.
     */
    public static ArrayList<Item> bannnerlistitemList = new ArrayList<Item>();
    RecyclerView recyclerView;
    /**
     * Public static copies of the stored coordinates, set in onCreate; they are empty strings when
     * the preferences hold no value.
     */
    public static String latitudeval, longitudeval;
    private String cus_mobile;
    ImageView iv_noservive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_posts);
        recyclerView = findViewById(R.id.recyclerView);
        iv_noservive = findViewById(R.id.iv_noservive);
        // Hidden at start; the response listener makes it visible only when the parsed list is
        // empty.
        iv_noservive.setVisibility(View.GONE);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        latitudeval = preferences.getString("mylatitude", "");
        longitudeval = preferences.getString("mylongitude", "");
        // Missing keys yield empty strings, and these are still sent as POST parameters.
        cus_mobile=preferences.getString("mobile_number", "");

        // Type "1" is fixed here. The request runs asynchronously, so the list and views are
        // filled later by the response listener, which Volley calls on the main thread.
        AsyncFetchBanners2("1", latitudeval, longitudeval,cus_mobile);
    }

    /**
     * Public with a single View argument, the signature an android:onClick handler needs; it
     * behaves the same as the back button.
     */
    public void goBack(View view) {
        Intent intent = new Intent(MyPosts.this, ClassifidesPage.class);
        // finish() only schedules this activity's removal, so starting the next activity right
        // after it still works and leaves this screen off the back stack.
        finish();
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MyPosts.this, ClassifidesPage.class);
        finish();
        startActivity(intent);
    }

    /**
     * The parameters shadow the static fields of the same names, so getParams sends the values
     * passed in, not the fields.
     */
    public void AsyncFetchBanners2(final String classi_type, final String latitudeval, final String longitudeval,final String cus_mobile) {
        RequestQueue queue;
        // Only API levels 16 to 19, Jelly Bean through KitKat, get a HurlStack built with
        // TLSSocketFactory; newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                // If the socket factory cannot be created, a plain HurlStack is used so the
                // request is still sent on these versions.
                e.printStackTrace();
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
            }
            queue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            queue = Volley.newRequestQueue(this);
        }
        // Empties the queue's cache before the request is added, so no stored response is reused.
        queue.getCache().clear();
        final StringRequest request = new StringRequest(Request.Method.POST, "https://classifieds.example/admin_banner/appclassifieds/my_post_classifides.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Clearing first keeps a repeated fetch from appending duplicates to the
                        // static list.
                        bannnerlistitemList.clear();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A missing "getclassilist" key, or any missing field below, throws
                            // JSONException and ends parsing, but items already added stay and are
                            // shown. For example, if the third of five entries lacks "job_role",
                            // two items are displayed.
                            JSONArray arr = obj.getJSONArray("getclassilist");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject result = arr.getJSONObject(i);
                                Item value = new Item();
                                System.out.println("resultttt contact_number "+ result.toString());
                                value.setClassiID(result.getString("ID"));
                                value.setFavID(result.getString("classified_id"));
                                value.setClassi_type(result.getString("classi_type"));
                                value.setClassi_title(result.getString("classi_title"));
                                value.setClassi_host(result.getString("classi_host"));
                                value.setClassi_address(result.getString("classi_address"));
                                value.setClassi_latitude(result.getString("classi_latitude"));
                                value.setClassi_longitude(result.getString("classi_longitude"));
                                value.setClassi_description(result.getString("classi_description"));
                                value.setClassi_mobileno(result.getString("classi_mobileno"));
                                value.setClassi_whatsappno(result.getString("classi_whatsappno"));
                                value.setFeatured_image(result.getString("featured_image"));
                                value.setImage_array(result.getString("image_array"));
                                value.setPayment_status(result.getString("payment_status"));
                                value.setDistanceval(result.getString("distanceval"));
                                // The link and its display name both come from the same "web_url"
                                // or "email" field.
                                value.setClassi_link1(result.getString("web_url"));
                                value.setClassi_link2(result.getString("email"));
                                value.setLink_name1(result.getString("web_url"));
                                value.setLink_name2(result.getString("email"));

                                value.setClassi_tag1(result.getString("classi_tag1"));
                                value.setClassi_tag2(result.getString("classi_tag2"));
                                value.setRandom_no(result.getString("random_no"));
                                value.setApproval_status(result.getString("approval_status"));
                                value.setDate_status(result.getString("date_status"));
                                value.setContactNumber(result.getString("contact_number"));
                                value.setShowAddress(result.getString("address_show"));
                                value.setShowWeb(result.getString("web_url_show"));
                                value.setShowEmail(result.getString("email_show"));
                                value.setShowWhatsapp(result.getString("whatsup_number_show"));
                                value.setShowphone(result.getString("mobile_number_show"));

                                //-----------offers,events,job,property

                                value.setOffer_subcategory(result.getString("offer_subcategory"));
                                value.setEvents_subcategory(result.getString("events_subcategory"));
                                value.setJob_role(result.getString("job_role"));
                                value.setJob_type(result.getString("job_type"));
                                value.setJob_qualification(result.getString("job_qualification"));
                                value.setJob_gender(result.getString("job_gender"));
                                value.setJob_expmin(result.getString("job_expmin"));
                                value.setJob_expmax(result.getString("job_expmax"));
                                value.setJob_agemin(result.getString("job_agemin"));
                                value.setJob_agemax(result.getString("job_agemax"));
                                value.setJob_salmin(result.getString("job_salmin"));
                                value.setJob_salmax(result.getString("job_salmax"));
                                value.setProperty_category(result.getString("property_category"));
                                value.setProperty_type(result.getString("property_type"));
                                value.setProperty_postedby(result.getString("property_postedby"));
                                value.setProperty_areamin(result.getString("property_areamin"));
                                value.setProperty_areamax(result.getString("property_areamax"));
                                value.setProperty_pricemin(result.getString("property_pricemin"));
                                value.setProperty_pricemax(result.getString("property_pricemax"));

                                value.setAreameasure(result.getString("areameasure"));
                                value.setPricemeasure(result.getString("pricemeasure"));


                                value.setMobileNumberEnableDisable(result.getString("mobileNumberEnableDisable"));
                                value.setWhatsupNumberEnableDisable(result.getString("whatsupNumberEnableDisable"));
                                value.setAddressEnableDisable(result.getString("addressEnableDisable"));
                                value.setWeburlEnableDisable(result.getString("weburlEnableDisable"));
                                value.setEmailEnableDisable(result.getString("emailEnableDisable"));
                                value.setPaymentgateEnableDisable(result.getString("paymentgateEnableDisable"));
                                value.setPayment_gateway_info(result.getString("payment_gateway_info"));
                                value.setPintopEnableDisable(result.getString("pintopEnableDisable"));
                                value.setTrendingEnableDisable(result.getString("trendingEnableDisable"));
                                value.setShareEnableDisable(result.getString("shareEnableDisable"));

                                bannnerlistitemList.add(value);

                                // The list is sorted again after every add, so it is in order once
                                // the loop ends. IDs are compared as integers: compare("5", "12")
                                // returns 12 - 5 = 7, so 12 comes before 5, whereas descending
                                // string order would put "5" first.
                                Collections.sort(bannnerlistitemList, new Comparator<Item>() {
                                    public int compare(Item obj1, Item obj2) {
                                        // Descending by numeric ID
                                        return Integer.parseInt(obj2.getClassiID()) - Integer.parseInt(obj1.getClassiID());
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Also reached after a parse failure, so an unreadable response shows the
                        // no-service image unless some items had already been parsed.
                        if (bannnerlistitemList.size() < 1) {
                            iv_noservive.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            Context context = getApplicationContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layoutManager);
                            // The adapter is given only the activity, twice, and not the list; the
                            // items stay in the public static list.
                            MyPostAdapter adapter_category = new MyPostAdapter(MyPosts.this, MyPosts.this);
                            recyclerView.setAdapter(adapter_category);
                            iv_noservive.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed request is only logged and no view is changed, so the screen keeps
                // whatever it showed before.
                Log.d("Error.Response", String.valueOf(error));

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body and encodes these pairs as form
                // fields.
                Map<String, String> params = new HashMap<String, String>();
                params.put("classi_type", classi_type);
                params.put("latitude", latitudeval);
                params.put("longitude", longitudeval);
                params.put("phonenumber", cus_mobile);
                return params;
            }
        };

        queue.add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no Intent shows no toast. requestCode and resultCode are not checked, so
        // any returning activity that sends data triggers one of the two messages.
        if (data != null) {
            String status = data.getStringExtra("response");
            // The match is case-insensitive and on a substring, so "success" or "PaymentSUCCESS"
            // both count as success. A missing "response" extra (a cancelled payment) is a failure.
            if (status != null && status.toLowerCase().contains("SUCCESS".toLowerCase())) {
                Toast.makeText(this, "Payment Successful", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
