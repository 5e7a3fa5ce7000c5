/*
 * Shows a paged list of service providers or vehicle rentals for the what, where and when extras
 * of the launching intent, asking a search API for five records per page and parsing each record
 * into a Person. Each parsed record goes into data and into parallel lists sorted by near-me,
 * price and popularity comparators or split by online state, and the sort and online buttons
 * attach a new adapter over one of those lists. A filter dialog posts a filtered search that
 * rebuilds every list from its result and stops paging. Picking the current location or an
 * autocomplete place saves the coordinates in the default shared preferences and starts a new
 * instance of this activity with new extras. Banner requests, chained from the first page, fill
 * the top banner and open banner details on tap.
 */
package com.ixmevan.kaarbaarapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.ixmevan.kaarbaarapp.Pojo.Person;
import com.ixmevan.kaarbaarapp.adapter.ExpandableListAdapter;
import com.ixmevan.kaarbaarapp.adapter.PersonAdapter;
import com.ixmevan.kaarbaarapp.adapter.PersonRentalAdapter;
import com.ixmevan.kaarbaarapp.adapter.TransparentProgressDialog;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Much of the state lives in static fields (search point, filter values, make, model and service
 * ids, banner id, scroll positions), so values set by one instance are still there for the next
 * instance this activity starts of itself.
 */
public class PersonListActivity_rental extends AppCompatActivity {
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Public static banner store that outlives this activity instance; both banner requests append
     * one Person per banner holding its web path.
     */
    public static List<Person> itemList = new ArrayList<>();
    TransparentProgressDialog pd;
    EditText txtwhere1;
    ImageView imgsort1, imgsort2, imgsort3, imgsort4;
    ImageView iv_topbanner;
    CardView card_view;
    /**
     * Queried in onClickgetCurrent for the last cached fix of each enabled provider.
     */
    private LocationManager mLocationManager;
    /**
     * Address line from the last successful reverse geocode in getAddressFromLatLng1;
     * onClickgetCurrent sends it as the new where extra, and it stays null until a geocode
     * succeeds.
     */
    String address_new_g;
    /**
     * Raw where extra, shown in the where box and URL-encoded into the listing URL; name_new keeps
     * the name of the place picked in autocomplete.
     */
    private String where, name_new = "";
    /**
     * Each parsed record goes into data, PriceData, Populardata and NearmeData and into exactly
     * one of Onlinedata or Offlinedata, so the first four hold the same records in different
     * orders while the last two split them.
     */
    List<Person> Populardata, PriceData, NearmeData, Onlinedata, Offlinedata, data_b, data;
    /**
     * Search point as text, copied from the mylatitude and mylongitude preferences in onCreate;
     * the listing URL, both banner URLs, the filter search and the distance math all read these.
     */
    public static String latitudefinal, longitudefinal;
    /**
     * Rental-row adapter; onCreate and the filtered search attach it when the flagRental
     * preference is "0", and the sort and online handlers attach it once flag is no longer 0.
     */
    PersonRentalAdapter adapter1;
    PersonAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Empty-result message, made visible whenever the recycler view is hidden for lack of rows.
     */
    TextView txterror, filteronline, nearme, tv_tag1, tv_tag2, price, popular;
    /**
     * 1-based positions of the ticked rows in the filter dialog's language list, rebuilt from the
     * list's checked state on each tap.
     */
    ArrayList<String> selectedLanguageIds = null;
    /**
     * Language labels for the filter dialog; a ticked row's 1-based position is the id the filter
     * request sends, so reordering or inserting entries changes which ids go out.
     */
    public static String[] city = {"English", "Kannada", "Hindi", "Tulu", "Konkani", "Urdu", "Arabic", "Tamil", "Telugu", "Telugu", "Malayalam", "Marathi"};
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    List<Person> sort, data_ok;
    /**
     * Starts at 0 and this class only ever sets it to 1, when a parsed record carries a rental
     * object; the sort and online handlers use PersonAdapter while it is 0 and PersonRentalAdapter
     * after.
     */
    int flag = 0;
    /**
     * Request code that ties the autocomplete screen started in whereIntent to its result in
     * onActivityResult.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * One toggle per sort button, flipped on each tap; how each value maps to a reversal is
     * described at each handler.
     */
    int popularFlag = 0, nearMeFlag = 0, priceFlag = 0;
    Spinner spinnerMake, spinnerModel;
    private List<Person> categoriesList;
    /**
     * makeid and modelid hold the ids picked in the filter dialog's spinners and are null when
     * nothing was picked; serviceid ends up holding the id of the last record parsed by a filtered
     * search.
     */
    public static String makeid, modelid, serviceid;
    /**
     * serviceidnew is the vehicle service id used for the make and model requests; makeidnew and
     * modelidnew are what the filter submit sends, falling back to "0".
     */
    public static String makeidnew, modelidnew, serviceidnew;

    /**
     * Current coordinates of the last rental record parsed, or "0.0" when it had none; the parse
     * loop overwrites them, so only the last rental record's values remain.
     */
    public static String currentlongi, currentlati;
    public static String what1;
    String where1;
    String longitudesend, latitudesend;
    /**
     * Filter dialog values: the seek fields follow the bars as they move, while the max and null
     * fields are set on submit and passed as the max and min filters.
     */
    public static String seekprice, seekdistance, seekexperiece;
    public static String languages, languagefild;
    public static String maxprice, maxdistance, maxexperi;
    public static String pricenull, distancenull, experinull;
    Button btn_cancelfilter, bnt_stbmitfilter;
    /**
     * Parallel name and id lists for the spinners: an entry's index in a name list is also its
     * index in the matching id list.
     */
    List<String> rentalArr, rentalArrid, ModelArr, ModelArrid, MakeArr, MakeArrid;
    /**
     * Scratch text for joining one provider's languages; it is reset to empty at the start of each
     * record.
     */
    String strlang;
    /**
     * Positions reported by the layout manager on the last scroll, static and so shared by every
     * instance; only displayedposition4, the last fully visible row, drives paging.
     */
    private static int  displayedposition1 = 0, displayedposition2=0,displayedposition3=0,displayedposition4=0;
    /**
     * Page number of the last listing request; onCreate asks for page 1 and the paging trigger
     * increments it before each further request.
     */
    int page_i = 1;
    String url;
    /**
     * Id of the last top banner received; tapping the banner sends it to the detail request.
     */
    public static String bannerid;
/**
 * Reads the what, where and when extras, which must all be present because toString is called on
 * each; saves where and when to preferences, takes the search point from the saved coordinates,
 * requests page 1 and then attaches an adapter over data. The request is only queued here and
 * Volley delivers its response later on the main thread, so data is filled after the adapter
 * already holds it.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_person_list_rental);
    rentalArr = new ArrayList<String>();
    rentalArrid = new ArrayList<String>();

    ModelArr = new ArrayList<String>();
    ModelArrid = new ArrayList<String>();

    MakeArr = new ArrayList<String>();
    MakeArrid = new ArrayList<String>();

    txtwhere1 = (EditText) findViewById(R.id.txtwhere1);

    mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

    // data is created once here and handed to the adapter below; listing pages append to this same
    // object, while a filtered search replaces it with a new list.
    data = new ArrayList<Person>();
    Populardata = new ArrayList<Person>();
    PriceData = new ArrayList<Person>();
    NearmeData = new ArrayList<Person>();
    Onlinedata = new ArrayList<Person>();
    Offlinedata = new ArrayList<Person>();
    data_ok = new ArrayList<Person>();
    data.clear();
    Populardata.clear();
    PriceData.clear();
    NearmeData.clear();
    Onlinedata.clear();
    Offlinedata.clear();
    imgsort1 = (ImageView) findViewById(R.id.imgsort1);
    imgsort2 = (ImageView) findViewById(R.id.imgsort2);
    imgsort3 = (ImageView) findViewById(R.id.imgsort3);
    imgsort4 = (ImageView) findViewById(R.id.imgsort4);

    iv_topbanner = (ImageView) findViewById(R.id.iv_topbanner);
    card_view = (CardView) findViewById(R.id.card_view);

    nearme = (TextView) findViewById(R.id.nearme);
    tv_tag1 = (TextView) findViewById(R.id.tv_tag1);
    tv_tag2 = (TextView) findViewById(R.id.tv_tag2);
    price = (TextView) findViewById(R.id.price);
    popular = (TextView) findViewById(R.id.popular);
    filteronline = (TextView) findViewById(R.id.filteronline);


    // The regular font goes to the four sort labels.
    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "ProximaNovaRegular.otf");
    Typeface myCustomFontrR = Typeface.createFromAsset(getAssets(), "ProximaNovaBold.otf");

    nearme.setTypeface(myCustomFont);
    price.setTypeface(myCustomFont);
    popular.setTypeface(myCustomFont);
    filteronline.setTypeface(myCustomFont);

    recyclerView = (RecyclerView) findViewById(R.id.recycler);

    // A tap asks for the details of bannerid, which is only set once a top-banner response has
    // arrived.
    iv_topbanner.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Asyncgetdetailsslidingbanners2();
        }
    });

    txterror = (TextView) findViewById(R.id.txterror);
    filteronline = (TextView) findViewById(R.id.filteronline);
    // Saved under personWhen and personWhere; the filtered search writes the same keys again after
    // a successful result.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
    SharedPreferences.Editor editt = prefs.edit();
    editt.putString("personWhen", getIntent().getStringExtra("when").toString());
    editt.putString("personWhere", getIntent().getStringExtra("where").toString());
    editt.apply();

    SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    String apiKey = mySharedPreferences.getString("data", "").toString();
    // Spaces are turned into %20 by hand in these copies.
    what1 = getIntent().getStringExtra("what").toString().replaceAll(" ", "%20");
    where1 = getIntent().getStringExtra("where").toString().replaceAll(" ", "%20");
    // The search point comes from preferences rather than the latitude and longitude extras;
    // onClickgetCurrent and onActivityResult write both from the same values before restarting
    // this activity, so the two match on those paths.
    String mylatitude = mySharedPreferences.getString("mylatitude", "").toString();
    String mylongitude = mySharedPreferences.getString("mylongitude", "").toString();
    String when = getIntent().getStringExtra("when").toString();
    where = getIntent().getStringExtra("where");
    txtwhere1.setText(where);
    longitudefinal = mylongitude;
    latitudefinal = mylatitude;

    System.out.println("sdffsdfsf2222 " + latitudefinal);
    System.out.println("sdffsdfsf3333 " + mySharedPreferences.getString("where", "").toString());
    System.out.println("sdffsdfsf4444 " + getIntent().getStringExtra("latitude"));

    // Page 1 request; the banner requests are started from its response.
    listingdata_more(page_i);

    // This local String shadows the int field flag; here the flagRental preference alone picks the
    // row layout, "0" for rental rows and any other value, including a missing one, for service
    // rows.
    String flag = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this).getString("flagRental", "").toString();

    if (flag.equals("0")) {
        adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, data);
        adapter1.notifyDataSetChanged();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter1);

    } else {

        adapter = new PersonAdapter(PersonListActivity_rental.this, data);
        adapter.notifyDataSetChanged();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    // Loads the next page once the last item is fully visible
    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Runs on every scroll state change using the position saved by the last onScrolled.
            // Example: with 5 rows loaded and row index 4 fully visible, 5 equals 4 + 1 and page 2
            // is requested. data receives every record, so the size check counts all rows loaded
            // even while a sorted or online list is the one shown.
            if (data.size() == displayedposition4 + 1) {

                int temppage = ++page_i;
                listingdata_more(temppage);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast holds because every layout manager set in this class is a
            // LinearLayoutManager or a GridLayoutManager, which extends it.
            LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
            displayedposition1 = layoutManager.findFirstVisibleItemPosition();
            displayedposition2 = layoutManager.findFirstCompletelyVisibleItemPosition();
            displayedposition3 = layoutManager.findLastVisibleItemPosition();
            displayedposition4 = layoutManager.findLastCompletelyVisibleItemPosition();
            System.out.println("size arraylist111 " + data.size()+" displayedposition "+displayedposition1+"   "+displayedposition2+"   "+displayedposition3+"   "+displayedposition4);
        }

    });

}

    /**
     * Fetches one page of search results with a GET, parses each record into a Person, adds it to
     * every list, re-sorts them and notifies whichever adapter is attached. A progress dialog
     * covers the request and both callbacks dismiss it; a JSON error or a network error replaces
     * this screen with ErrorActivity.
     */
    public void listingdata_more(int page){
        // A null placeholder is inserted and removed at once, leaving data as it was; the
        // notifications sit in try blocks because adapter is still unset on the first call and
        // stays unset when only adapter1 was created.
        data.add(null);
        try {
            adapter.notifyItemInserted(data.size() - 1);
        } catch (Exception e) {
        }
        data.remove(data.size() - 1);
        try {
            adapter.notifyItemRemoved(data.size());
        } catch (Exception e1) {
        }

        // A local dialog per call, so overlapping page requests each dismiss their own.
        final TransparentProgressDialog pd = new TransparentProgressDialog(this);
        pd.show();

        SharedPreferences mySharedPreferences_a = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
        String apiKey = mySharedPreferences_a.getString("data", "").toString();
        // A new request queue is built for each page.
        RequestQueue requestQueue = Volley.newRequestQueue(PersonListActivity_rental.this);
        try {
            // Every query value is URL-encoded, so a null latitudefinal or longitudefinal fails
            // here before the request is built.
            url = "https://market.example/api/call-for-data/response/search-service/api?apiKey=" + URLEncoder.encode(apiKey, "UTF-8") + "&inputWhereLat=" + URLEncoder.encode(latitudefinal, "UTF-8") + "&inputWhereLong=" + URLEncoder.encode(longitudefinal, "UTF-8") + "&inputWhat=" + URLEncoder.encode(getIntent().getStringExtra("what").toString(), "UTF-8") + "&inputWhere=" + URLEncoder.encode(where, "UTF-8") + "&page=" + page + "&limit=5";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("kkkkkkkkk", response.toString());
                pd.dismiss();
                recyclerView.setVisibility(View.VISIBLE);

                try {
                    JSONArray jsonArray;
                    // search-data is required; a missing array throws JSONException and ends in
                    // ErrorActivity.
                    jsonArray = response.getJSONArray("search-data");
                    // The banner requests are fired for the first page only.
                    if (page == 1) {
                        AsyncFetch2();
                        AsyncgetTopbanners2();
                    }
                    int count = jsonArray.length();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // strlang is a field, so it is cleared before each record to keep the
                        // previous provider's languages out.
                        strlang = "";
                        JSONObject jsonObj1 = jsonArray.getJSONObject(i);
                        System.out.println("///new data" + jsonObj1.toString());
                        // st is the Person that goes into the lists; getString throws
                        // JSONException for any required key that is absent, which aborts the rest
                        // of the page and opens ErrorActivity, though records already added stay
                        // in the lists.
                        final Person st = new Person();
                        final Person moviest = new Person();

                        st.setId(jsonObj1.getString("id").toString());
                        moviest.setId(jsonObj1.getString("id").toString());

                        st.setName(jsonObj1.getString("displayName").toString());
                        moviest.setName(jsonObj1.getString("displayName").toString());

                        // Experience gets a suffix: "4" becomes "4 years".
                        st.setExperince(jsonObj1.getString("experience").toString() + " years");
                        moviest.setExperince(jsonObj1.getString("experience").toString() + " years");

                        st.setVisit(jsonObj1.getString("price1").toString());
                        moviest.setVisit(jsonObj1.getString("price1").toString());

                        st.setHour(jsonObj1.getString("price2").toString());
                        moviest.setHour(jsonObj1.getString("price2").toString());

                        st.setRequest1(jsonObj1.getString("totalRequest"));
                        moviest.setRequest1(jsonObj1.getString("totalRequest"));

                        st.setDeals1(jsonObj1.getString("totalCancelled"));
                        moviest.setDeals1(jsonObj1.getString("totalCancelled"));

                        st.setRatings1(jsonObj1.getString("totalDeal"));
                        moviest.setRatings1(jsonObj1.getString("totalDeal"));

                        // premium_label falls back to "0" when absent.
                        if (jsonObj1.has("premium_label")) {
                            st.setPremiumlabel(jsonObj1.getString("premium_label"));
                        } else {
                            st.setPremiumlabel("0");
                        }

                        // A missing description gets the fixed text "Content Not Available".
                        if (jsonObj1.has("serviceDescription")) {
                            st.setDesc(jsonObj1.getString("serviceDescription").toString());
                            moviest.setDesc(jsonObj1.getString("serviceDescription").toString());
                        } else {
                            st.setDesc("Content Not Available");
                            moviest.setDesc("Content Not Available");
                        }

                        String providerLocationlat;
                        String providerLocationlong;

                        // live_location must be present. When its text is "true" the provider's
                        // current coordinates are used as its location and for the distance,
                        // otherwise its fixed service coordinates; the unguarded reads just below
                        // mean a live provider without currentWhereLat or currentWhereLong throws
                        // before the guarded setters run.
                        if (jsonObj1.getString("live_location").equals("true")) {
                            providerLocationlong = jsonObj1.getString("currentWhereLong").toString();
                            providerLocationlat = jsonObj1.getString("currentWhereLat").toString();
                            try {
                                st.setLatitude(jsonObj1.getString("currentWhereLat").toString());
                                moviest.setLatitude(jsonObj1.getString("currentWhereLat").toString());
                            } catch (Exception e) {
                            }


                            try {
                                st.setLongitude(jsonObj1.getString("currentWhereLong").toString());
                                moviest.setLongitude(jsonObj1.getString("currentWhereLong").toString());
                            } catch (Exception e) {
                            }

                            try {

                                st.setServicelocation(jsonObj1.getString("currentWhere").toString());
                                moviest.setServicelocation(jsonObj1.getString("currentWhere").toString());

                            } catch (Exception e) {
                            }
                        } else {
                            providerLocationlong = jsonObj1.getString("serviceLong").toString();
                            providerLocationlat = jsonObj1.getString("serviceLat").toString();
                            st.setLatitude(jsonObj1.getString("serviceLat").toString());
                            moviest.setLatitude(jsonObj1.getString("serviceLat").toString());
                            st.setLongitude(jsonObj1.getString("serviceLong").toString());
                            moviest.setLongitude(jsonObj1.getString("serviceLong").toString());
                            st.setServicelocation(jsonObj1.getString("serviceLocation").toString());
                            System.out.println("//sdsdsds==" + st.getServicelocation().toString());
                            moviest.setServicelocation(jsonObj1.getString("serviceLocation").toString());
                        }

                        // Rental records set flag to 1 and fill the vehicle fields from the nested
                        // rental object; vehicleNumber, minimumTarifAmount, both driver tariffs,
                        // kilometerLimitPerDay, vehicleMake and vehicleModel are required there,
                        // while capacity is optional.
                        if (jsonObj1.has("rental")) {

                            // Without both current coordinates, both values fall back to "0.0".
                            if (jsonObj1.has("currentWhereLat") && jsonObj1.has("currentWhereLong")) {
                                currentlongi = jsonObj1.getString("currentWhereLong").toString();
                                currentlati = jsonObj1.getString("currentWhereLat").toString();
                            } else {
                                currentlongi = String.valueOf(0.0);
                                currentlati = String.valueOf(0.0);
                            }

                            flag = 1;

                            // rental, vehicleMake and vehicleModel are parsed from their string
                            // form, which works whether the server sends an object or a JSON
                            // string holding one, since getString on an object returns its JSON
                            // text.
                            JSONObject jsonObject = new JSONObject(jsonObj1.getString("rental").toString());
                            st.setVehicleno(jsonObject.getString("vehicleNumber").toString());
                            moviest.setVehicleno(jsonObject.getString("vehicleNumber").toString());
                            try {
                                st.setCapacity(jsonObject.getString("capacity").toString());
                                moviest.setCapacity(jsonObject.getString("capacity").toString());
                            } catch (Exception e) {
                            }
                            st.setMin(jsonObject.getString("minimumTarifAmount").toString());
                            moviest.setMin(jsonObject.getString("minimumTarifAmount").toString());

                            // For rentals the kilometer field is set to "Not Provided" rather than
                            // read from the record.
                            st.setKilometer("Not Provided");
                            moviest.setKilometer("Not Provided");

                            st.setMorningdrtarrif(jsonObject.getString("morningDriverTarif").toString());
                            moviest.setMorningdrtarrif(jsonObject.getString("morningDriverTarif").toString());

                            st.setNightdrtarrif(jsonObject.getString("nightDriverTarif").toString());
                            moviest.setNightdrtarrif(jsonObject.getString("nightDriverTarif").toString());

                            st.setKmlimitperday(jsonObject.getString("kilometerLimitPerDay").toString());
                            moviest.setKmlimitperday(jsonObject.getString("kilometerLimitPerDay").toString());

                            JSONObject vehicleMake = new JSONObject(jsonObject.getString("vehicleMake"));
                            st.setVehiclemake(vehicleMake.getString("makeName"));
                            moviest.setVehiclemake(vehicleMake.getString("makeName"));

                            JSONObject vehicleModel = new JSONObject(jsonObject.getString("vehicleModel"));
                            System.out.println("sds" + vehicleModel.getString("modelName"));
                            st.setVehiclemodel(vehicleModel.getString("modelName"));
                            moviest.setVehiclemodel(vehicleModel.getString("modelName"));
                        }

                        // service is parsed twice, once for its name and once for the two price
                        // units below.
                        JSONObject serive = new JSONObject(jsonObj1.getString("service").toString());
                        st.setService(serive.getString("serviceName").toString());
                        moviest.setService(serive.getString("serviceName").toString());

                        JSONObject user_name = new JSONObject(jsonObj1.getString("user").toString());
                        JSONObject jsonObject3 = new JSONObject(jsonObj1.getString("service").toString());

                        // price1 and price2 under service are objects whose unitLabel is kept,
                        // while the top-level price1 and price2 read earlier give the amounts.
                        JSONObject price = new JSONObject(jsonObject3.getString("price1"));
                        st.setUnitLabel1(price.getString("unitLabel"));
                        moviest.setUnitLabel1(price.getString("unitLabel"));

                        JSONObject price2 = new JSONObject(jsonObject3.getString("price2"));
                        st.setUnitLabel2(price2.getString("unitLabel"));
                        moviest.setUnitLabel2(price2.getString("unitLabel"));

                        // The feedback count is the array length, every comment text is added to
                        // st.comments and the whole array is stored as text. With an empty array
                        // the count is "0" and the comment string is the text "null"; without the
                        // key only the comment string is set.
                        if(jsonObj1.has("providerFeedback")){
                            JSONArray jsonArray1 = new JSONArray(jsonObj1.getString("providerFeedback").toString());
                            st.setComments1(String.valueOf(jsonArray1.length()));
                            moviest.setComments1(String.valueOf(jsonArray1.length()));

                            if (jsonArray1.length() != 0) {
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    JSONObject comment = jsonArray1.getJSONObject(k);
                                    st.setCommentString(jsonArray1.toString());
                                    moviest.setCommentString(jsonArray1.toString());
                                    st.comments.add(comment.getString("comments").toString());
                                    moviest.comments.add(comment.getString("comments").toString());

                                }
                            } else {
                                st.setComments1("0");
                                moviest.setComments1("0");
                                st.setCommentString("null");
                                moviest.setCommentString("null");
                            }
                        }else{
                            st.setCommentString("null");
                            moviest.setCommentString("null");
                        }


                        // With several verification entries the last entry's status_rental wins;
                        // an empty array gives "Not Aadhaar Verified" and a missing key leaves the
                        // status unset.
                        if (user_name.has("documentVerify")) {

                            JSONArray jsonArray1 = user_name.getJSONArray("documentVerify");

                            if (jsonArray1.length() != 0) {
                                for (int a = 0; a < jsonArray1.length(); a++) {
                                    JSONObject comment1 = jsonArray1.getJSONObject(a);
                                    st.setAadharstatus(comment1.getString("status_rental").toString());
                                    moviest.setAadharstatus(comment1.getString("status_rental").toString());
                                }
                            } else {
                                st.setAadharstatus("Not Aadhaar Verified");
                                moviest.setAadharstatus("Not Aadhaar Verified");
                            }
                        }

                        // mobileNo, firstName, lastName, path, popularity and mobileNo_w are
                        // required on user, while tokenIdPatner is optional.
                        st.setMobileNo(user_name.getString("mobileNo"));
                        moviest.setMobileNo(user_name.getString("mobileNo"));

                        // Provider name is first and last name joined by one space.
                        st.setName_provider(user_name.getString("firstName") + " " + user_name.getString("lastName"));
                        moviest.setName_provider(user_name.getString("firstName") + " " + user_name.getString("lastName"));

                        st.setPath(user_name.getString("path"));
                        moviest.setPath(user_name.getString("path"));

                        st.setPopularity(user_name.getString("popularity"));
                        moviest.setPopularity(user_name.getString("popularity"));

                        st.setMobile_w(user_name.getString("mobileNo_w"));
                        moviest.setMobile_w(user_name.getString("mobileNo_w"));

                        try {
                            st.setToken_id_new(user_name.getString("tokenIdPatner"));
                            moviest.setToken_id_new(user_name.getString("tokenIdPatner"));
                        }catch (Exception e){

                        }
                        // Languages are joined with ", " and no trailing separator: Kannada then
                        // Tulu gives "Kannada, Tulu".
                        if (user_name.has("personalDetails")) {
                            JSONObject user_namedata = new JSONObject(user_name.getString("personalDetails").toString());
                            JSONArray arrayData1 = user_namedata.getJSONArray("language");
                            for (int k = 0; k < arrayData1.length(); k++) {
                                JSONObject hostData = arrayData1.getJSONObject(k);

                                if (k == arrayData1.length() - 1) {

                                    strlang = strlang + hostData.getString("language").toString();
                                } else {
                                    strlang = strlang + hostData.getString("language").toString() + ", ";

                                }


                            }

                            st.setLanguage(strlang);
                            moviest.setLanguage(strlang);

                            JSONObject state = user_namedata.getJSONObject("state");
                            String stateName = state.getString("state").toString();
                            // Only the first letter stays upper case: "KARNATAKA" becomes
                            // "Karnataka"; substring(0, 1) needs a state name of at least one
                            // character.
                            stateName = stateName.substring(0, 1).toUpperCase() + stateName.substring(1).toLowerCase();

                            JSONObject district = user_namedata.getJSONObject("district");
                            String districtName = district.getString("district").toString();

                            JSONObject taluk = user_namedata.getJSONObject("city");
                            String talukName = taluk.getString("taluk").toString();

                            // Address text is taluk, district and state joined by bare commas, as
                            // in "Taluk,District,State".
                            st.setPersonaladdredd(talukName + "," + districtName + "," + stateName);
                            moviest.setPersonaladdredd(talukName + "," + districtName + "," + stateName);
                        }


                        // servicePhotos is required and kept as its JSON array text.
                        JSONArray jsonArray3 = jsonObj1.getJSONArray("servicePhotos");

                        st.setServicePhoto(jsonArray3.toString());

                        moviest.setServicePhoto(jsonArray3.toString());

                        // With no saved latitude the distance is "0" and nothing is parsed;
                        // otherwise both branches compute the same whole-kilometre distance with
                        // distancekm from the search point to the location picked above, so the
                        // coordinates must parse as numbers. Example: points one degree of
                        // latitude apart give "111.0".
                        if(latitudefinal.equals("")){
                            st.setKm("0");
                            moviest.setKm("0");
                        }else {

                            if (jsonObj1.has("rental")) {

                                double m = distancekm(Double.parseDouble(latitudefinal), Double.parseDouble(longitudefinal), Double.parseDouble(providerLocationlat), Double.parseDouble(providerLocationlong), "K");
                                System.out.println("//distance" + m);
                                String no = String.valueOf(m);
                                st.setKm(no);
                                moviest.setKm(no);

                            } else {

                                double m = distancekm(Double.parseDouble(latitudefinal), Double.parseDouble(longitudefinal), Double.parseDouble(providerLocationlat), Double.parseDouble(providerLocationlong), "K");

                                String no = String.valueOf(m);
                                st.setKm(no);
                                moviest.setKm(no);
                            }
                        }

                        // isRentalOnline must be present; the text "true" files the record under
                        // Onlinedata and any other value under Offlinedata.
                        if (user_name.getString("isRentalOnline").toString().equals("true")) {
                            st.setOnline("Online");
                            moviest.setOnline("Online");
                            Onlinedata.add(st);
                        } else {

                            st.setOnline("Offline");
                            moviest.setOnline("Offline");
                            Offlinedata.add(st);
                        }

                        PriceData.add(st);
                        data.add(st);
                        Populardata.add(st);
                        NearmeData.add(st);

                        // data is re-sorted after every record, and since pages append, a later
                        // page's rows are merged into the earlier order rather than placed after
                        // it.
                        Collections.sort(data, new PersonNearmeComparator());
                    }
                    System.out.println("sdddssdfdsfsdf 444 rental  " + data.size());
                    // Only an empty data after this page hides the list; a non-empty page does not
                    // hide txterror again, which only the filtered search and the online handler
                    // do.
                    if (data.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        txterror.setVisibility(View.VISIBLE);
                    }

                    // The three views are sorted once per page by their comparators; the sort
                    // buttons then show or reverse them as they stand.
                    Collections.sort(NearmeData, new PersonNearmeComparator());
                    Collections.sort(PriceData, new PersonPriceComparator());
                    Collections.sort(Populardata, new PersonPopularComparator());

                    // The adapter attached (rental or service rows) is notified.
                    recyclerView.getAdapter().notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Intent myIntent = new Intent(getApplicationContext(), ErrorActivity.class);
                    startActivity(myIntent);
                    finish();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs the HTTP status when a response came back and the Volley error type, then
                // replaces this screen with ErrorActivity, so a failed later page closes the whole
                // list as well.
                Log.d("Error.Response", error.toString());
                pd.dismiss();

                NetworkResponse response = error.networkResponse;

                if(response != null) {
                    Log.e("Volley", "Error. HTTP Status Code:"+response.statusCode);
                }

                if ( error instanceof TimeoutError) {
                    Log.e("Volley", "TimeoutError");
                }else if(error instanceof NoConnectionError){
                    Log.e("Volley", "NoConnectionError");
                } else if (error instanceof AuthFailureError) {
                    Log.e("Volley", "AuthFailureError");
                } else if (error instanceof ServerError) {
                    Log.e("Volley", "ServerError");
                } else if (error instanceof NetworkError) {
                    Log.e("Volley", "NetworkError");
                } else if (error instanceof ParseError) {
                    Log.e("Volley", "ParseError");
                }

                Intent myIntent = new Intent(getApplicationContext(), ErrorActivity.class);
                startActivity(myIntent);
                finish();


            }
        }) ;
        // 30 seconds per try, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


/**
 * Opens the full-screen Places autocomplete asking for id, name, coordinates and address; the pick
 * comes back through onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
 */
public void whereIntent(View view) {

        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);

    }
/**
 * Makes the device's last known location the new search point: geocodes it to an address, saves it
 * to preferences and starts a new instance of this activity with that address, the current time
 * and the coordinates as extras. Any exception, including having no cached fix from any enabled
 * provider, ends the method with nothing done.
 */
public void onClickgetCurrent(View view) {

        try {

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // A 100 ms vibration as feedback for the tap.
            v.vibrate(100);

            // Only enabled providers are checked and the most accurate cached fix wins: a 12 m fix
            // beats a 40 m one, since a lower getAccuracy means a tighter radius.
            List<String> providers = mLocationManager.getProviders(true);
            Location bestLocation = null;
            for (String provider : providers) {
                Location l = mLocationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }

            // Must run before the extras are built because it sets address_new_g synchronously; if
            // geocoding fails, address_new_g keeps its earlier value.
            getAddressFromLatLng1(bestLocation.getLatitude(), bestLocation.getLongitude());


            // Coordinates go to preferences because the new instance's onCreate takes its search
            // point from mylatitude and mylongitude, not from the extras.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
            SharedPreferences.Editor editt = prefs.edit();
            editt.putString("mylatitude", String.valueOf(bestLocation.getLatitude()));
            editt.putString("mylongitude", String.valueOf(bestLocation.getLongitude()));
            editt.apply();

            System.out.println("wweewwwrerw " + String.valueOf(bestLocation.getLatitude()));
            System.out.println("wweewwwrerw1111 " + String.valueOf(bestLocation.getLongitude()));


            // The new when value is the current date and time formatted for the default locale.
            String currentDateTimeString = java.text.DateFormat.getDateTimeInstance().format(new Date());
            System.out.println("dd3333ddd " + currentDateTimeString);

            SharedPreferences mySharedPreferencess = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
            SharedPreferences.Editor editr = mySharedPreferencess.edit();
            editr.putString("what",getIntent().getStringExtra("what"));
            editr.putString("where",address_new_g);
            editr.putString("when",currentDateTimeString);
            editr.putString("mylatitude", String.valueOf(bestLocation.getLatitude()));
            editr.putString("mylongitude", String.valueOf(bestLocation.getLongitude()));
            editr.apply();

            SharedPreferences sharedPreferences5 = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
            SharedPreferences.Editor editor8 = sharedPreferences5.edit();
            editor8.putString("mindroit_id", "2");
            editor8.apply();
            editor8.commit();

            // This instance is not finished, so it stays on the back stack under the new one.
            Intent i = new Intent(PersonListActivity_rental.this, PersonListActivity_rental.class);
            i.putExtra("what", getIntent().getStringExtra("what"));
            i.putExtra("where", address_new_g);
            i.putExtra("when", currentDateTimeString);
            i.putExtra("latitude",String.valueOf(bestLocation.getLatitude()));
            i.putExtra("longitude",String.valueOf(bestLocation.getLongitude()));
            startActivity(i);

        } catch (Exception e) {

        }

    }
    /**
     * Reverse-geocodes one point and writes the first address line into the where box and
     * address_new_g; the multi-line text of country, code, admin area, postcode and so on is only
     * printed. An IOException shows its message in a toast, while an empty result makes get(0)
     * throw IndexOutOfBoundsException, which escapes to the caller.
     */
    public void getAddressFromLatLng1(double latitude, double longitude) {

        Geocoder geocoder = new Geocoder(PersonListActivity_rental.this, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            String locality = addresses.get(0).getAddressLine(0);
            String country = addresses.get(0).getCountryName();
            String countryCode = addresses.get(0).getCountryCode();
            String admain = addresses.get(0).getAdminArea();
            String pincode = addresses.get(0).getPostalCode();
            String subAdmain = addresses.get(0).getSubAdminArea();
            String districtpin = addresses.get(0).getLocality();
            String localityPlace = addresses.get(0).getSubThoroughfare();

            locality = locality + "\n" + country;
            locality = locality + "\n" + countryCode;

            locality = locality + "\n" + admain;
            locality = locality + "\n" + pincode;
            locality = locality + "\n" + subAdmain;
            locality = locality + "\n" + districtpin;
            locality = locality + "\n" + localityPlace;
            System.out.println("personlist rental Address 123" + locality);

            txtwhere1.setText(addresses.get(0).getAddressLine(0).toString());
            System.out.println("personlist rental Address" + addresses.get(0).getAddressLine(0).toString());
            address_new_g = addresses.get(0).getAddressLine(0).toString();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PersonListActivity_rental.this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }


    }
    /**
     * Highlights the popular sort and attaches a new adapter and layout manager over Populardata.
     * The first tap shows it as sorted, the second reverses it in place, the third shows that
     * reversed order again and the fourth reverses it back, so the order changes on every second
     * tap. Rows use PersonAdapter while flag is 0 and PersonRentalAdapter after.
     */
    public void onClickPopular(View view) {

        // The chosen icon is tinted colorPrimaryDark and the others black, and the chosen label
        // turns red while the rest turn black; each sort handler does the same for its own icon
        // and label.
        imgsort3.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort1.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort2.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort4.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);

        nearme.setTextColor(Color.parseColor("#000000"));
        price.setTextColor(Color.parseColor("#000000"));
        popular.setTextColor(Color.parseColor("#e53935"));
        filteronline.setTextColor(Color.parseColor("#000000"));


        if (popularFlag == 0) {

            if (flag == 0) {
                adapter = new PersonAdapter(PersonListActivity_rental.this, Populardata);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                popularFlag = 1;
            } else {
                adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, Populardata);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter1);
                popularFlag = 1;
            }

        } else {
            if (flag == 0) {
                Collections.reverse(Populardata);
                adapter = new PersonAdapter(PersonListActivity_rental.this, Populardata);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                popularFlag = 0;
            } else {
                Collections.reverse(Populardata);
                adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, Populardata);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter1);
                popularFlag = 0;
            }
        }
    }
    /**
     * Builds and shows the filter dialog: make and model spinners for vehicle services, a
     * multi-choice language list and three seek bars for maximum price, distance and experience.
     * Submit starts grey and disabled and is enabled and turned red by any row tap, bar move or
     * spinner pick; on submit the values go to AsyncSearch2.
     */
    public void expand(View view) {

        // A make or model chosen in an earlier dialog is not sent again.
        makeid = null;
        modelid = null;
        LayoutInflater myLayout = LayoutInflater.from(PersonListActivity_rental.this);
        View dialogView = myLayout.inflate(R.layout.mylayout, null);

        final AlertDialog deleteDialog = new AlertDialog.Builder(PersonListActivity_rental.this).create();

        deleteDialog.setView(dialogView);


        // Touching outside the dialog does not close it.
        deleteDialog.setCanceledOnTouchOutside(false);


        // Make and model rows start hidden and are shown only for the six names tested below.
        LinearLayout ll_make = (LinearLayout) dialogView.findViewById(R.id.ll_make);
        ll_make.setVisibility(View.GONE);


        LinearLayout ll_model = (LinearLayout) dialogView.findViewById(R.id.ll_model);
        ll_model.setVisibility(View.GONE);

        spinnerMake = (Spinner) dialogView.findViewById(R.id.spinnerMake);
        spinnerModel = (Spinner) dialogView.findViewById(R.id.spinnerModel);

        // Only Auto, Bus, Car, Mini Truck, Tempo Traveller and Van enter this block. The chain
        // inside maps a name to a service id that both fetches its makes and is kept in
        // serviceidnew for the model request, for example Car sends "58"; Bus and Tempo Traveller
        // have no entry in the chain and take the else branch.
        if (getIntent().getStringExtra("what").toString().equals("Auto") ||
                getIntent().getStringExtra("what").toString().equals("Bus") ||
                getIntent().getStringExtra("what").toString().equals("Car") ||
                getIntent().getStringExtra("what").toString().equals("Mini Truck") ||
                getIntent().getStringExtra("what").toString().equals("Tempo Traveller") ||
                getIntent().getStringExtra("what").toString().equals("Van")) {

            ll_make.setVisibility(View.VISIBLE);
            ll_model.setVisibility(View.VISIBLE);



            if(getIntent().getStringExtra("what").toString().equals("Auto")){
                new AsyncGetMake().execute("56");
                serviceidnew = "56";
            }else if(getIntent().getStringExtra("what").toString().equals("Van")){
                new AsyncGetMake().execute("57");
                serviceidnew = "57";
            }else if(getIntent().getStringExtra("what").toString().equals("Car")){
                new AsyncGetMake().execute("58");
                serviceidnew = "58";
            }else if(getIntent().getStringExtra("what").toString().equals("Mini Bus")){
                new AsyncGetMake().execute("59");
                serviceidnew = "59";
            }else if(getIntent().getStringExtra("what").toString().equals("Mini Truck")){
                new AsyncGetMake().execute("61");
                serviceidnew = "61";
            }else if(getIntent().getStringExtra("what").toString().equals("Pickup")){
                new AsyncGetMake().execute("62");
                serviceidnew = "62";
            }else if(getIntent().getStringExtra("what").toString().equals("Tipper")){
                new AsyncGetMake().execute("63");
                serviceidnew = "63";
            }else if(getIntent().getStringExtra("what").toString().equals("Truck")){
                new AsyncGetMake().execute("64");
                serviceidnew = "64";
            }else if(getIntent().getStringExtra("what").toString().equals("Tractor")){
                new AsyncGetMake().execute("66");
                serviceidnew = "66";
            }else if(getIntent().getStringExtra("what").toString().equals("Earth Movers")){
                new AsyncGetMake().execute("67");
                serviceidnew = "67";
            }else {
                // Presets make and model to "0", so submit sends "0" for both unless a spinner
                // pick replaces them.
                serviceidnew = "0";
                makeid = "0";
                modelid = "0";
                new AsyncGetMake().execute("0");
            }

        }

        // A fresh id list per dialog, so ticks from an earlier dialog are dropped.
        selectedLanguageIds = new ArrayList<String>();
        final ListView listView = (ListView) dialogView.findViewById(R.id.listView);
        // Several rows can be ticked; the list's checked positions are read again on every tap.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setTextFilterEnabled(true);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(PersonListActivity_rental.this, android.R.layout.simple_list_item_checked, city);
        listView.setAdapter(adapter);

        final SeekBar myprice = (SeekBar) dialogView.findViewById(R.id.seekerprice);
        final SeekBar mydistance = (SeekBar) dialogView.findViewById(R.id.seekerDistance);
        final SeekBar experience = (SeekBar) dialogView.findViewById(R.id.seekerExp);

        final TextView txtmin = (TextView) dialogView.findViewById(R.id.txtmin);
        final TextView txtmax = (TextView) dialogView.findViewById(R.id.txtmax);
        final TextView txtmaxdistance = (TextView) dialogView.findViewById(R.id.txtmaxdistance);
        final TextView txtmaxexp = (TextView) dialogView.findViewById(R.id.txtmaxexp);

        // The readouts start at 0, which submit sends as "0" when a bar is never moved.
        txtmax.setText(String.valueOf(0));
        txtmaxdistance.setText(String.valueOf(0));
        txtmaxexp.setText(String.valueOf(0));

        btn_cancelfilter = (Button) dialogView.findViewById(R.id.btn_cancelfilter);
        bnt_stbmitfilter = (Button) dialogView.findViewById(R.id.bnt_stbmitfilter);

        btn_cancelfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });


        // Submit stays disabled and grey until the user changes something in the dialog.
        bnt_stbmitfilter.setEnabled(false);
        bnt_stbmitfilter.setBackgroundColor(Color.GRAY);
        btn_cancelfilter.setBackgroundColor(Color.RED);

        bnt_stbmitfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picked ids are joined by stripping the brackets from the list's toString.
                // Ticking English and Hindi gives "1, 3".
                String strdescription = selectedLanguageIds.toString().replace("[", "").replace("]", "");
                // apiKey, what, where and when are sent as read here, while the search point sent
                // is the static latitudefinal and longitudefinal.
                SharedPreferences mySharedPreferencess = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
                String apiKey = mySharedPreferencess.getString("data", "").toString();
                String what = getIntent().getStringExtra("what").toString();
                String where = getIntent().getStringExtra("where").toString();
                String latitude = mySharedPreferencess.getString("mylatitude", "").toString();
                String longitude = mySharedPreferencess.getString("mylongitude", "").toString();
                String when = getIntent().getStringExtra("when").toString();

                // Either way the max is the readout text and the min stays "0". Example: a price
                // bar at 500 sends priceMaxFilter "500" and priceMinFilter "0"; the distance and
                // experience pairs work the same.
                if (!txtmax.getText().toString().equals("0")){
                    maxprice = txtmax.getText().toString();
                    pricenull = "0";
                }else if(txtmax.getText().toString().equals("0")){
                    maxprice = "0";
                    pricenull = "0";
                }

                if (!txtmaxdistance.getText().toString().equals("0")){
                    maxdistance = txtmaxdistance.getText().toString();
                    distancenull = "0";
                }else if(txtmaxdistance.getText().toString().equals("0")){
                    maxdistance = "0";
                    distancenull = "0";
                }

                if (!txtmaxexp.getText().toString().equals("0")){
                    maxexperi = txtmaxexp.getText().toString();
                    experinull = "0";
                }else if(txtmaxexp.getText().toString().equals("0")){
                    maxexperi = "0";
                    experinull = "0";
                }

                // Make and model ids fall back to "0" when none was chosen in this dialog.
                if(makeid==null && modelid==null){
                    makeidnew = "0";
                    modelidnew = "0";
                }else{
                    makeidnew = makeid;
                    modelidnew = modelid;
                }

                // With no ticked language the language filter is sent as "0".
                if (strdescription.toString().equals("")) {
                    languagefild = "0";

                } else {

                    languagefild = strdescription.toString();
                }
                // Arguments go by position and min and max alternate in the signature: maxprice,
                // distancenull, pricenull, maxdistance, experinull and maxexperi fill priceMax,
                // distanceMin, priceMin, distanceMax, experienceMin and experienceMax. The online,
                // price, experience and popular filters are fixed to "online", "priceAsc",
                // "experienceAsc" and "maxPop", while scope, role and near-me are empty.
                AsyncSearch2(apiKey, what, where, latitudefinal, longitudefinal, when, languagefild, "online", "priceAsc", "experienceAsc", "", "", maxprice, distancenull, pricenull, maxdistance, experinull, maxexperi, "maxPop", "", makeidnew, modelidnew);
                deleteDialog.dismiss();

            }
        });


        // Keeps the enclosing scroll container from stealing the list's touch events
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckedTextView checkBox = (CheckedTextView) view;
                // Any tap enables submit, even one that unticks the last row, which then sends "0"
                // as the language filter.
                bnt_stbmitfilter.setEnabled(true);

                bnt_stbmitfilter.setBackgroundColor(Color.RED);

                // The ticked rows, 1-based: the first row gives "1".
                selectedLanguageIds.clear();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.valueAt(i)) {
                        selectedLanguageIds.add("" + (checked.keyAt(i) + 1));
                    }
                }
            }
        });


        // Experience bar: copies the progress into seekexperiece and the readout that submit
        // reads, and any change enables submit.
        experience.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                  @Override
                                                  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                                      seekexperiece = String.valueOf(progress);

                                                      txtmaxexp.setText(String.valueOf(progress));
                                                      bnt_stbmitfilter.setEnabled(true);
                                                      bnt_stbmitfilter.setBackgroundColor(Color.RED);

                                                  }

                                                  @Override
                                                  public void onStartTrackingTouch(SeekBar seekBar) {

                                                  }

                                                  @Override
                                                  public void onStopTrackingTouch(SeekBar seekBar) {


                                                  }
                                              }

        );

        // Distance bar: same pattern, feeding seekdistance and the distance readout.
        mydistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                  @Override
                                                  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                                      seekdistance = String.valueOf(progress);

                                                      txtmaxdistance.setText(String.valueOf(progress));
                                                      bnt_stbmitfilter.setEnabled(true);
                                                      bnt_stbmitfilter.setBackgroundColor(Color.RED);

                                                  }

                                                  @Override
                                                  public void onStartTrackingTouch(SeekBar seekBar) {

                                                  }

                                                  @Override
                                                  public void onStopTrackingTouch(SeekBar seekBar) {


                                                  }
                                              }

        );

        // Price bar: same pattern, feeding seekprice and the price readout.
        myprice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                               @Override
                                               public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

                                                   seekprice = String.valueOf(progresValue);
                                                   bnt_stbmitfilter.setEnabled(true);

                                                   bnt_stbmitfilter.setBackgroundColor(Color.RED);
                                                   txtmax.setText(String.valueOf(progresValue));

                                               }

                                               @Override
                                               public void onStartTrackingTouch(SeekBar seekBar) {

                                               }

                                               @Override
                                               public void onStopTrackingTouch(SeekBar seekBar) {


                                               }
                                           }

        );



        // Shown only after all listeners are set; the make request started above may finish before
        // or after this.
        deleteDialog.show();

    }
    /**
     * Runs a filtered search by POST and replaces all result lists with the whole filtered
     * result, so scrolling no longer appends unfiltered pages to it.
     */
    public void AsyncSearch2(String apiKey,
                             String what, String where, String inputWhereLat, String inputWhereLong,
                             String inputWhen, String language,
                             String onlineFilter, String priceFilters,
                             String experienceFilter, String scopeFilter,
                             String roleFilter, String priceMaxFilter,
                             String distanceMinFilter, String priceMinFilter,
                             String distanceMaxFilter, String experienceMinFilter,
                             String experienceMaxFilter, String popularFilter,
                             String nearMeFilter, String vehicleMakeFilter,
                             String vehicleModelFilter) {
        RequestQueue requestQueue;
        System.out.println("///filter lat lon" + inputWhereLat + "    " + inputWhereLong);
        // On API 16 to 19 the queue uses a HurlStack built with TLSSocketFactory, falling back to
        // a plain HurlStack if that factory cannot be created; newer versions use Volley's default
        // stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
            requestQueue = Volley.newRequestQueue(PersonListActivity_rental.this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(PersonListActivity_rental.this);
        }

        // A new queue per call, with its cache emptied before the request is added.
        requestQueue.getCache().clear();

        // Form POST to the search endpoint; the parameters come from getParams below.
        StringRequest myReq = new StringRequest(Request.Method.POST,
                "https://www.market.example/api/call-for-data/response/search-service/api",
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {

                        System.out.println("rrrrrrrrrrrr " + response);
                        recyclerView.setOnScrollListener(null);

                        recyclerView.setVisibility(View.VISIBLE);

                        // New list objects rather than cleared ones, so the adapter still attached
                        // keeps its old rows until a new adapter is set at the end; on a JSON
                        // error the new lists stay empty while the screen closes.
                        data = new ArrayList<Person>();
                        Populardata = new ArrayList<Person>();
                        PriceData = new ArrayList<Person>();
                        NearmeData = new ArrayList<Person>();
                        Onlinedata = new ArrayList<Person>();
                        Offlinedata = new ArrayList<Person>();

                        try {

                            // The body arrives as text because this is a StringRequest, so it is
                            // parsed here.
                            JSONObject obj = new JSONObject(response);

                            JSONArray jsonArray;
                            jsonArray = obj.getJSONArray("search-data");

                            // An empty result hides the list but still falls through to install an
                            // empty adapter; a later result hides the error text again.
                            if (jsonArray.length() == 0) {

                                recyclerView.setVisibility(View.GONE);
                                txterror.setVisibility(View.VISIBLE);

                            } else {
                                txterror.setVisibility(View.GONE);
                            }

                            for (int i = 0; i < jsonArray.length(); i++) {
                                strlang = "";
                                JSONObject jsonObj1 = jsonArray.getJSONObject(i);

                                final Person st = new Person();
                                final Person moviest = new Person();

                                // serviceid is overwritten per record and ends up holding the last
                                // record's id.
                                serviceid = jsonObj1.getString("id").toString();
                                st.setId(jsonObj1.getString("id").toString());

                                moviest.setId(jsonObj1.getString("id").toString());

                                st.setName(jsonObj1.getString("displayName").toString());
                                moviest.setName(jsonObj1.getString("displayName").toString());

                                st.setExperince(jsonObj1.getString("experience").toString() + " years");
                                moviest.setExperince(jsonObj1.getString("experience").toString() + " years");

                                st.setVisit(jsonObj1.getString("price1").toString());
                                moviest.setVisit(jsonObj1.getString("price1").toString());

                                st.setHour(jsonObj1.getString("price2").toString());
                                moviest.setHour(jsonObj1.getString("price2").toString());

                                st.setRequest1(jsonObj1.getString("totalRequest"));
                                moviest.setRequest1(jsonObj1.getString("totalRequest"));

                                st.setDeals1(jsonObj1.getString("totalCancelled"));
                                moviest.setDeals1(jsonObj1.getString("totalCancelled"));

                                st.setRatings1(jsonObj1.getString("totalDeal"));
                                moviest.setRatings1(jsonObj1.getString("totalDeal"));

                                if (jsonObj1.has("premium_label")) {
                                    st.setPremiumlabel(jsonObj1.getString("premium_label"));
                                } else {
                                    st.setPremiumlabel("0");
                                }

                                if (jsonObj1.has("serviceDescription")) {
                                    st.setDesc(jsonObj1.getString("serviceDescription").toString());
                                    moviest.setDesc(jsonObj1.getString("serviceDescription").toString());
                                } else {
                                    st.setDesc("Content Not Available");
                                    moviest.setDesc("Content Not Available");
                                }

                                String providerLocationlat;
                                String providerLocationlong;

                                // Same location choice as the page listing: live providers use
                                // their current coordinates, the rest their service coordinates.
                                if (jsonObj1.getString("live_location").equals("true")) {
                                    providerLocationlong = jsonObj1.getString("currentWhereLong").toString();
                                    providerLocationlat = jsonObj1.getString("currentWhereLat").toString();
                                    try {
                                        st.setLatitude(jsonObj1.getString("currentWhereLat").toString());
                                        moviest.setLatitude(jsonObj1.getString("currentWhereLat").toString());
                                    } catch (Exception e) {
                                    }

                                    try {
                                        st.setLongitude(jsonObj1.getString("currentWhereLong").toString());
                                        moviest.setLongitude(jsonObj1.getString("currentWhereLong").toString());
                                    } catch (Exception e) {
                                    }

                                    try {
                                        st.setServicelocation(jsonObj1.getString("currentWhere").toString());
                                        moviest.setServicelocation(jsonObj1.getString("currentWhere").toString());
                                    } catch (Exception e) {
                                    }
                                } else {
                                    providerLocationlong = jsonObj1.getString("serviceLong").toString();
                                    providerLocationlat = jsonObj1.getString("serviceLat").toString();
                                    st.setLatitude(jsonObj1.getString("serviceLat").toString());
                                    moviest.setLatitude(jsonObj1.getString("serviceLat").toString());
                                    st.setLongitude(jsonObj1.getString("serviceLong").toString());
                                    moviest.setLongitude(jsonObj1.getString("serviceLong").toString());
                                    st.setServicelocation(jsonObj1.getString("serviceLocation").toString());
                                    System.out.println("//sdsdsds==" + st.getServicelocation().toString());
                                    moviest.setServicelocation(jsonObj1.getString("serviceLocation").toString());
                                }

                                // Rental fields and flag are handled as in the page listing.
                                if (jsonObj1.has("rental")) {

                                    if (jsonObj1.has("currentWhereLat") && jsonObj1.has("currentWhereLong")) {
                                        currentlongi = jsonObj1.getString("currentWhereLong").toString();
                                        currentlati = jsonObj1.getString("currentWhereLat").toString();
                                    } else {
                                        currentlongi = String.valueOf(0.0);
                                        currentlati = String.valueOf(0.0);
                                    }

                                    flag = 1;

                                    JSONObject jsonObject = new JSONObject(jsonObj1.getString("rental").toString());
                                    st.setVehicleno(jsonObject.getString("vehicleNumber").toString());
                                    moviest.setVehicleno(jsonObject.getString("vehicleNumber").toString());
                                    try {
                                        st.setCapacity(jsonObject.getString("capacity").toString());
                                        moviest.setCapacity(jsonObject.getString("capacity").toString());
                                    } catch (Exception e) {
                                    }
                                    st.setMin(jsonObject.getString("minimumTarifAmount").toString());
                                    moviest.setMin(jsonObject.getString("minimumTarifAmount").toString());

                                    st.setKilometer("Not Provided");
                                    moviest.setKilometer("Not Provided");

                                    st.setMorningdrtarrif(jsonObject.getString("morningDriverTarif").toString());
                                    moviest.setMorningdrtarrif(jsonObject.getString("morningDriverTarif").toString());

                                    st.setNightdrtarrif(jsonObject.getString("nightDriverTarif").toString());
                                    moviest.setNightdrtarrif(jsonObject.getString("nightDriverTarif").toString());

                                    st.setKmlimitperday(jsonObject.getString("kilometerLimitPerDay").toString());
                                    moviest.setKmlimitperday(jsonObject.getString("kilometerLimitPerDay").toString());

                                    JSONObject vehicleMake = new JSONObject(jsonObject.getString("vehicleMake"));
                                    st.setVehiclemake(vehicleMake.getString("makeName"));
                                    moviest.setVehiclemake(vehicleMake.getString("makeName"));

                                    JSONObject vehicleModel = new JSONObject(jsonObject.getString("vehicleModel"));
                                    st.setVehiclemodel(vehicleModel.getString("modelName"));
                                    moviest.setVehiclemodel(vehicleModel.getString("modelName"));
                                }

                                JSONObject serive = new JSONObject(jsonObj1.getString("service").toString());
                                st.setService(serive.getString("serviceName").toString());
                                moviest.setService(serive.getString("serviceName").toString());

                                JSONObject user_name = new JSONObject(jsonObj1.getString("user").toString());
                                JSONObject jsonObject3 = new JSONObject(jsonObj1.getString("service").toString());

                                JSONObject price = new JSONObject(jsonObject3.getString("price1"));
                                st.setUnitLabel1(price.getString("unitLabel"));
                                moviest.setUnitLabel1(price.getString("unitLabel"));

                                JSONObject price2 = new JSONObject(jsonObject3.getString("price2"));
                                st.setUnitLabel2(price2.getString("unitLabel"));
                                moviest.setUnitLabel2(price2.getString("unitLabel"));

                                if(jsonObj1.has("providerFeedback")){
                                    JSONArray jsonArray1 = new JSONArray(jsonObj1.getString("providerFeedback").toString());
                                    st.setComments1(String.valueOf(jsonArray1.length()));
                                    moviest.setComments1(String.valueOf(jsonArray1.length()));
                                    if (jsonArray1.length() != 0) {
                                        for (int k = 0; k < jsonArray1.length(); k++) {
                                            JSONObject comment = jsonArray1.getJSONObject(k);
                                            st.setCommentString(jsonArray1.toString());
                                            moviest.setCommentString(jsonArray1.toString());
                                            st.comments.add(comment.getString("comments").toString());
                                            moviest.comments.add(comment.getString("comments").toString());
                                        }
                                    } else {
                                        st.setComments1("0");
                                        moviest.setComments1("0");
                                        st.setCommentString("null");
                                        moviest.setCommentString("null");
                                    }
                                }else{
                                    st.setCommentString("null");
                                    moviest.setCommentString("null");
                                }

                                if (user_name.has("documentVerify")) {

                                    JSONArray jsonArray1 = user_name.getJSONArray("documentVerify");

                                    if (jsonArray1.length() != 0) {
                                        for (int a = 0; a < jsonArray1.length(); a++) {
                                            JSONObject comment1 = jsonArray1.getJSONObject(a);
                                            // This path reads the verification status from the
                                            // status key, and the last entry wins.
                                            st.setAadharstatus(comment1.getString("status").toString());
                                            moviest.setAadharstatus(comment1.getString("status").toString());
                                        }
                                    } else {
                                        st.setAadharstatus("Not Aadhaar Verified");
                                        moviest.setAadharstatus("Not Aadhaar Verified");
                                    }
                                }

                                st.setMobileNo(user_name.getString("mobileNo"));
                                moviest.setMobileNo(user_name.getString("mobileNo"));

                                st.setName_provider(user_name.getString("firstName") + " " + user_name.getString("lastName"));
                                moviest.setName_provider(user_name.getString("firstName") + " " + user_name.getString("lastName"));

                                st.setPath(user_name.getString("path"));
                                moviest.setPath(user_name.getString("path"));

                                st.setPopularity(user_name.getString("popularity"));
                                moviest.setPopularity(user_name.getString("popularity"));

                                st.setMobile_w(user_name.getString("mobileNo_w"));
                                moviest.setMobile_w(user_name.getString("mobileNo_w"));

                                try {
                                    st.setToken_id_new(user_name.getString("tokenIdPatner"));
                                    moviest.setToken_id_new(user_name.getString("tokenIdPatner"));
                                }catch (Exception e){

                                }

                                if (user_name.has("personalDetails")) {
                                    JSONObject user_namedata = new JSONObject(user_name.getString("personalDetails").toString());
                                    JSONArray arrayData1 = user_namedata.getJSONArray("language");
                                    for (int k = 0; k < arrayData1.length(); k++) {
                                        JSONObject hostData =arrayData1.getJSONObject(k);

                                        if (k == arrayData1.length()-1)
                                        {
                                            strlang = strlang + hostData.getString("language").toString();
                                        }
                                        else
                                        {
                                            strlang = strlang + hostData.getString("language").toString() + ", ";

                                        }

                                    }

                                    st.setLanguage(strlang);
                                    moviest.setLanguage(strlang);
                                    System.out.println("language new " +strlang);

                                    JSONObject state = user_namedata.getJSONObject("state");
                                    String stateName = state.getString("state").toString();
                                    stateName = stateName.substring(0, 1).toUpperCase() + stateName.substring(1).toLowerCase();

                                    JSONObject district = user_namedata.getJSONObject("district");
                                    String districtName = district.getString("district").toString();

                                    JSONObject taluk = user_namedata.getJSONObject("city");
                                    String talukName = taluk.getString("taluk").toString();

                                    st.setPersonaladdredd(talukName + "," + districtName + "," + stateName);
                                    moviest.setPersonaladdredd(talukName + "," + districtName + "," + stateName);
                                }

                                JSONArray jsonArray3 = jsonObj1.getJSONArray("servicePhotos");

                                st.setServicePhoto(jsonArray3.toString());

                                moviest.setServicePhoto(jsonArray3.toString());


                                // Distance is measured from the inputWhereLat and inputWhereLong
                                // passed in; the filter dialog passes latitudefinal and
                                // longitudefinal.
                                if(inputWhereLat.equals("")){
                                    st.setKm("0");
                                    moviest.setKm("0");
                                }else {

                                    if(jsonObj1.has("rental")){
                                        double m = distancekm(Double.parseDouble(inputWhereLat), Double.parseDouble(inputWhereLong), Double.parseDouble(providerLocationlat), Double.parseDouble(providerLocationlong), "K");
                                        String no = String.valueOf(m);

                                        st.setKm(no);
                                        moviest.setKm(no);

                                    }else{

                                        double m = distancekm(Double.parseDouble(inputWhereLat), Double.parseDouble(inputWhereLong), Double.parseDouble(providerLocationlat), Double.parseDouble(providerLocationlong), "K");
                                        String no = String.valueOf(m);

                                        st.setKm(no);
                                        moviest.setKm(no);
                                    }
                                }
                                // Online state in this path comes from the isOnline key.
                                if (user_name.getString("isOnline").toString().equals("true")) {
                                    st.setOnline("Online");
                                    moviest.setOnline("Online");
                                    Onlinedata.add(st);
                                } else {
                                    st.setOnline("Offline");
                                    moviest.setOnline("Offline");
                                    Offlinedata.add(st);
                                }

                                PriceData.add(st);
                                data.add(st);
                                Populardata.add(st);
                                NearmeData.add(st);

                                // Sorted after every record, so data ends in the near-me
                                // comparator's order.
                                Collections.sort(data, new PersonNearmeComparator());
                            }

                            Collections.sort(NearmeData, new PersonNearmeComparator());
                            Collections.sort(PriceData, new PersonPriceComparator());

                            // when and where are saved again under the keys onCreate used.
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
                            SharedPreferences.Editor editt = prefs.edit();
                            editt.putString("personWhen", getIntent().getStringExtra("when").toString());
                            editt.putString("personWhere", getIntent().getStringExtra("where").toString());
                            editt.apply();
                            Collections.sort(Populardata, new PersonPopularComparator());

                            SharedPreferences sharedPreferences13 = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
                            // The row layout follows the flagRental preference again, not the int
                            // flag, so the adapter chosen here can differ from the one the sort
                            // buttons choose.
                            String flag = sharedPreferences13.getString("flagRental", "").toString();
                            if (flag.equals("0")) {
                                adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, data);
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter1);
                            }else {
                                adapter = new PersonAdapter(PersonListActivity_rental.this, data);
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent myIntent = new Intent(getApplicationContext(), ErrorActivity.class);
                            startActivity(myIntent);
                            finish();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed filtered search is only logged: the current list stays, and paging
                // stays active because the scroll listener is removed only on success.
                Log.d("Error.Response", String.valueOf(error));

            }
        }) {
            // Volley form-encodes this map as the POST body; the ticked language ids go as one
            // value under languagefilter[], such as "1, 3".
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("apiKey", apiKey);
                MyData.put("inputWhat", what);
                MyData.put("inputWhere", where);
                MyData.put("inputWhereLat", inputWhereLat);
                MyData.put("inputWhereLong", inputWhereLong);
                MyData.put("inputWhen", inputWhen);

                MyData.put("languagefilter[]", language);

                MyData.put("onlineFilter", onlineFilter);
                MyData.put("priceFilter", priceFilters);
                MyData.put("experienceFilter", experienceFilter);
                MyData.put("scopeFilter", scopeFilter);
                MyData.put("roleFilter", roleFilter);
                MyData.put("priceMaxFilter", priceMaxFilter);

                MyData.put("distanceMinFilter", distanceMinFilter);
                MyData.put("priceMinFilter", priceMinFilter);
                MyData.put("distanceMaxFilter", distanceMaxFilter);
                MyData.put("experienceMinFilter", experienceMinFilter);
                MyData.put("experienceMaxFilter", experienceMaxFilter);
                MyData.put("popularFilter", popularFilter);

                MyData.put("nearMeFilter", nearMeFilter);
                MyData.put("vehicleMakeFilter", vehicleMakeFilter);
                MyData.put("vehicleModelFilter", vehicleModelFilter);


                return MyData;
            }
        };

        // 10 seconds per try, with default retries and backoff.
        myReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(myReq);

    }
    /**
     * Same toggle as onClickPopular over NearmeData: shown as sorted on the first tap and reversed
     * in place on the second, so its order changes on every second tap.
     */
    public void onClickNearme(View view) {

        imgsort1.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort2.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort3.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort4.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);

        nearme.setTextColor(Color.parseColor("#e53935"));
        price.setTextColor(Color.parseColor("#000000"));
        popular.setTextColor(Color.parseColor("#000000"));
        filteronline.setTextColor(Color.parseColor("#000000"));

        if (nearMeFlag == 0) {
            if (flag == 0) {
                adapter = new PersonAdapter(PersonListActivity_rental.this, NearmeData);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                nearMeFlag = 1;
            } else {
                adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, NearmeData);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter1);
                nearMeFlag = 1;
            }

        } else {
            if (flag == 0) {
                Collections.reverse(NearmeData);
                adapter = new PersonAdapter(PersonListActivity_rental.this, NearmeData);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                nearMeFlag = 0;
            } else {
                Collections.reverse(NearmeData);
                adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, NearmeData);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter1);
                nearMeFlag = 0;
            }
        }
    }
    /**
     * Unlike the other sort handlers both branches reverse PriceData, so every tap flips the
     * order: sorted [A, B, C] shows as [C, B, A] on the first tap and [A, B, C] on the second.
     * priceFlag only tracks which branch runs next.
     */
    public void onClickPrice(View view) {

        imgsort2.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort1.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort3.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort4.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);

        nearme.setTextColor(Color.parseColor("#000000"));
        price.setTextColor(Color.parseColor("#e53935"));
        popular.setTextColor(Color.parseColor("#000000"));
        filteronline.setTextColor(Color.parseColor("#000000"));

        if (priceFlag == 0) {
            if (flag == 0) {
                Collections.reverse(PriceData);
                adapter = new PersonAdapter(PersonListActivity_rental.this, PriceData);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                priceFlag = 1;
            } else {
                Collections.reverse(PriceData);
                adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, PriceData);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter1);
                priceFlag = 1;
            }

        } else if (priceFlag == 1) {
            if (flag == 0) {
                Collections.reverse(PriceData);
                adapter = new PersonAdapter(PersonListActivity_rental.this, PriceData);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                priceFlag = 0;
            } else {
                Collections.reverse(PriceData);
                adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, PriceData);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter1);
                priceFlag = 0;
            }
        }
    }

    /**
     * The label text holds the state: while it reads "Online" a tap shows Onlinedata and relabels
     * it "Offline", otherwise it shows Offlinedata and relabels it "Online", so the label names
     * the set the next tap shows. An empty set hides the list and shows txterror.
     */
    public void filterOnline(View view) {
        imgsort4.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort1.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort2.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);
        imgsort3.setColorFilter(ContextCompat.getColor(PersonListActivity_rental.this, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);

        nearme.setTextColor(Color.parseColor("#000000"));
        price.setTextColor(Color.parseColor("#000000"));
        popular.setTextColor(Color.parseColor("#000000"));
        filteronline.setTextColor(Color.parseColor("#e53935"));

        if (filteronline.getText().toString().equals("Online")) {
            filteronline.setText("Offline");

            if (Onlinedata.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                txterror.setVisibility(View.VISIBLE);
            } else {
                if (flag == 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    txterror.setVisibility(View.GONE);
                    adapter = new PersonAdapter(PersonListActivity_rental.this, Onlinedata);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    txterror.setVisibility(View.GONE);
                    adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, Onlinedata);
                    // A one-column GridLayoutManager lays rows out like the linear managers used
                    // elsewhere.
                    GridLayoutManager layoutManager = new GridLayoutManager(PersonListActivity_rental.this, 1);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter1);
                    adapter1.notifyDataSetChanged();
                }
            }
        } else {
            filteronline.setText("Online");
            if (Offlinedata.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                txterror.setVisibility(View.VISIBLE);
            } else {
                if (flag == 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    txterror.setVisibility(View.GONE);
                    adapter = new PersonAdapter(PersonListActivity_rental.this, Offlinedata);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    txterror.setVisibility(View.GONE);
                    adapter1 = new PersonRentalAdapter(PersonListActivity_rental.this, Offlinedata);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PersonListActivity_rental.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter1);
                    adapter1.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Opens the drawer of drawer_layout from the left edge.
     */
    public void opendrawer(View view) {
DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
mDrawerLayout.openDrawer(Gravity.LEFT);
}

    /**
     * Fetches vehicle makes for one service id on a background thread and fills spinnerMake. It is
     * also that spinner's selection listener, so picking a make stores makeid, empties the model
     * spinner and starts AsyncGetModel for serviceidnew and that make.
     */
    private class AsyncGetMake extends AsyncTask<String, String, String> implements AdapterView.OnItemSelectedListener {

        HttpURLConnection conn;
        URL url = null;
        /**
         * Shown before the request and dismissed once the result arrives.
         */
        TransparentProgressDialog pd = new TransparentProgressDialog(PersonListActivity_rental.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();

        }

        /**
         * POSTs service=<id> as a form body, for example service=58, and returns the response
         * text, or "exception" on a URL or I/O failure; timeouts are 5 seconds to connect and 10
         * to read.
         */
        @Override
        protected String doInBackground( String... params ) {
            try {
                url = new URL("https://market.example/api/call-for-data/response/vehicle-makes/api");
            } catch( MalformedURLException e ) {
                e.printStackTrace();
                return "exception";
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                Uri.Builder builder = new Uri.Builder()

                        .appendQueryParameter("service", params[0]);
                // Uri.Builder encodes the value, and getEncodedQuery returns the pairs without a
                // leading question mark.
                String query = builder.build().getEncodedQuery();
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();
            } catch( IOException e1 ) {
                e1.printStackTrace();
                if (conn != null) {
                    conn.disconnect();
                }
                return "exception";
            }
            try {
                // Lines are joined without separators, which leaves JSON text parseable.
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                return( result.toString());
            } catch( IOException e ) {
                e.printStackTrace();
                return "exception";
            } finally {
                // The connection is closed after the read whether it succeeds or fails.
                conn.disconnect();
            }
        }

        /**
         * Parses the data array into the parallel name and id lists and attaches a new adapter to
         * spinnerMake. For "exception" or bad JSON the parse throws before the lists are cleared,
         * so the spinner shows the makes from the last successful fetch, or none.
         */
        @Override
        protected void onPostExecute( String result ) {
            pd.dismiss();

            System.out.println("bbbbbbbbb " + result);

            try {
                JSONObject obj = new JSONObject(result);

                JSONArray jsonArray;
                jsonArray = obj.getJSONArray("data");
                // Cleared first, so opening the dialog again does not append the makes twice.
                MakeArr.clear();
                MakeArrid.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj1 = jsonArray.getJSONObject(i);
                    // MakeArr and MakeArrid are parallel lists, so a spinner position indexes
                    // both.
                    MakeArr.add(jsonObj1.getString("makeName"));
                    MakeArrid.add(jsonObj1.getString("id"));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayAdapter<String> spinnerArAdapDatabase = new ArrayAdapter<String>
                    (PersonListActivity_rental.this, android.R.layout.simple_spinner_item,
                            MakeArr);
            spinnerArAdapDatabase.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerMake.setAdapter(spinnerArAdapDatabase);
            spinnerMake.setOnItemSelectedListener(this);

        }


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position also indexes MakeArrid because both lists were filled together.
            makeid = MakeArrid.get(position);

            bnt_stbmitfilter.setEnabled(true);
            bnt_stbmitfilter.setBackgroundColor(Color.RED);

            // Old models are removed and an empty adapter is attached at once, so a model of the
            // previous make cannot be picked while the new ones load.
            ModelArr.clear();
            ModelArrid.clear();

            ArrayAdapter<String> spinnerArAdapDatabasew = new ArrayAdapter<String>
                    (PersonListActivity_rental.this, android.R.layout.simple_spinner_item,
                            ModelArr);
            spinnerArAdapDatabasew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerModel.setAdapter(spinnerArAdapDatabasew);

            // Model request for the current service and the chosen make; its results go into the
            // lists just cleared.
            new AsyncGetModel().execute(serviceidnew,makeid);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Same request pattern as AsyncGetMake, for the models of one make; picking a model stores its
     * id in modelid and enables submit.
     */
    private class AsyncGetModel extends AsyncTask<String, String, String> implements AdapterView.OnItemSelectedListener {

        HttpURLConnection conn;
        URL url = null;
        TransparentProgressDialog pd = new TransparentProgressDialog(PersonListActivity_rental.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();

        }

        /**
         * The body carries service and vehicleMake, for example service=58&vehicleMake=<make id>.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("https://market.example/api/call-for-data/response/vehicle-model/api");
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "exception";
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                Uri.Builder builder = new Uri.Builder()

                        .appendQueryParameter("service", params[0])
                        .appendQueryParameter("vehicleMake", params[1]);

                String query = builder.build().getEncodedQuery();
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();
            } catch (IOException e1) {
                e1.printStackTrace();
                if (conn != null) {
                    conn.disconnect();
                }
                return "exception";
            }
            try {
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                return (result.toString());
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                conn.disconnect();
            }
        }

        /**
         * Appends without clearing and relies on the make spinner's onItemSelected to clear
         * ModelArr and ModelArrid before starting this task; a failed fetch leaves them empty.
         */
        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();

            System.out.println("ccccccccc "+result);

            try {
                JSONObject obj = new JSONObject(result);

                JSONArray jsonArray;
                jsonArray = obj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj1 = jsonArray.getJSONObject(i);
                    ModelArr.add(jsonObj1.getString("modelName"));
                    ModelArrid.add(jsonObj1.getString("id"));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayAdapter<String> spinnerArAdapDatabase = new ArrayAdapter<String>
                    (PersonListActivity_rental.this, android.R.layout.simple_spinner_item,
                            ModelArr);
            spinnerArAdapDatabase.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerModel.setAdapter(spinnerArAdapDatabase);
            spinnerModel.setOnItemSelectedListener(this);
        }


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes ModelArrid, which was filled alongside ModelArr.
            modelid = ModelArrid.get(position);

            bnt_stbmitfilter.setEnabled(true);
            bnt_stbmitfilter.setBackgroundColor(Color.RED);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
/**
 * Great-circle distance by the spherical law of cosines: acos gives the central angle, which is
 * turned into degrees, then into statute miles at 60 × 1.1515 per degree, then into km for "K" or
 * nautical miles for "N". The int cast truncates: points one degree of latitude apart give about
 * 111.19 km, returned as 111.0. Callers here pass the literal "K".
 */
public double distancekm(double lat1, double lng1, double lat2, double lng2, String unit) {
        System.out.println("Jordan1 = " + lat1);
        System.out.println("Jordan2 = " + lng1);
        System.out.println("Jordan3 = " + lat2);
        System.out.println("Jordan4 = " + lng2);
        System.out.println("Jordan5 = " + unit);


        double theta = lng1 - lng2;
        double dist = Math.sin(deg2rad(lat1))
                * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1))
                * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit == "K") {
            dist = dist * 1.609344;
        } else if (unit == "N") {
            dist = dist * 0.8684;
        }


        return (int) dist;
    }

/**
 * Degrees to radians: 180 gives π.
 */
private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

/**
 * Radians to degrees: π gives 180.
 */
private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
 /**
  * Haversine distance with an earth radius in meters, so the result is in meters: points one
  * degree of latitude apart give about 111195.
  */
 private float distanceFrom_in_Km(float lat1,float lng1,float lat2, float lng2) {
     double earthRadius = 6371000; // meters
     double dLat = Math.toRadians(lat2 - lat1);
     double dLng = Math.toRadians(lng2 - lng1);
     double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
             + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
             * Math.sin(dLng / 2) * Math.sin(dLng / 2);
     double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
     float dist = (float) (earthRadius * c);

     return dist;
 }
/**
 * Haversine distance with radius 3958.75, the earth's mean radius in miles, so the result is in
 * miles: one degree of latitude gives about 69.09.
 */
private double distance(double lat1, double lon1, double lat2, double lon2) {
        double earthRadius = 3958.75;
        double dLat = Math.toRadians(lat2-lat1);
        double dLng = Math.toRadians(lon2-lon1);
        double sinLat = Math.sin(dLat / 2);
        double sinLng = Math.sin(dLng / 2);
        double a = Math.pow(sinLat, 2) + Math.pow(sinLng, 2)
                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        return earthRadius * c;
    }
/**
 * Closes this activity, returning to whatever is below it on the back stack.
 */
public void goBack(View view) {

    finish();
    }

/**
 * Requests the service banners for the search point and what, and stores each banner's webpath in
 * the static itemList without changing this screen. A data value of "No banners found" means none,
 * and JSON or network errors are only logged.
 */
public void AsyncFetch2() {

        RequestQueue requestQueue1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
            requestQueue1 = Volley.newRequestQueue(PersonListActivity_rental.this, (HttpStack) hurlStack);
        } else {
            requestQueue1 = Volley.newRequestQueue(PersonListActivity_rental.this);
        }

        requestQueue1.getCache().clear();
        // Spaces become %20 by hand, while the coordinates go into the URL unencoded.
        String what = getIntent().getStringExtra("what").toString().replaceAll(" ", "%20");

        String url = "https://www.market.example/api/call-for-data/response/banners/get-all-servicebanners/api?whereLat="+ latitudefinal + "&whereLong="+ longitudefinal + "&service=" + what ;
        // A POST with all its parameters in the query string and no body parameters.
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("dddddddd " +response);

                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("data").toString().equals("No banners found")) {

                    } else {

                        // data arrives as the text of a JSON array, hence new JSONArray on its
                        // string form.
                        JSONArray jsonArray = new JSONArray(obj.getString("data"));

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj1 = jsonArray.getJSONObject(i);
                            final Person st = new Person();
                            st.setBanneruls(jsonObj1.getString("webpath"));

                            itemList.add(st);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error));
            }
        }) ;
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue1.add(postRequest);
    }

/**
 * Requests the top banners with classi_type "7" in the form body and shows or hides the banner
 * card. For each banner it sets bannerid and the tags and loads the image into iv_topbanner; since
 * every banner targets the same views, the last banner in the array is what the screen and
 * bannerid are left with.
 */
public void AsyncgetTopbanners2() {

        RequestQueue requestQueue1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
            requestQueue1 = Volley.newRequestQueue(PersonListActivity_rental.this, (HttpStack) hurlStack);
        } else {
            requestQueue1 = Volley.newRequestQueue(PersonListActivity_rental.this);
        }

        requestQueue1.getCache().clear();
        String what = getIntent().getStringExtra("what").toString().replaceAll(" ", "%20");

        String url = "https://www.market.example/api/call-for-data/response/banners/get-all-topbanners/api?whereLat="+ latitudefinal + "&whereLong="+ longitudefinal + "&service=" + what ;
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("eeeeeeee " +response);

                try {
                    JSONObject obj = new JSONObject(response);
                    // Any data value other than "No banners found" is read as a banner array.
                    if (obj.getString("data").toString().equals("No banners found")) {
                        iv_topbanner.setVisibility(View.GONE);
                        card_view.setVisibility(View.GONE);
                    } else {
                        iv_topbanner.setVisibility(View.VISIBLE);
                        card_view.setVisibility(View.VISIBLE);

                        JSONArray jsonArray = new JSONArray(obj.getString("data"));

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj1 = jsonArray.getJSONObject(i);
                            final Person st = new Person();
                            st.setTopbannersid(jsonObj1.getString("id"));
                            bannerid = jsonObj1.getString("id");

                            // A missing tag hides its text view, while a present one only sets the
                            // text.
                            if(jsonObj1.has("tag1")){
                                tv_tag1.setText(jsonObj1.getString("tag1"));
                            }else{
                                tv_tag1.setVisibility(View.GONE);
                            }

                            if(jsonObj1.has("tag2")){
                                tv_tag2.setText(jsonObj1.getString("tag2"));
                            }else{
                                tv_tag2.setVisibility(View.GONE);
                            }

                            // The webpath is appended to the site root, and Picasso loads the
                            // image asynchronously into the banner view.
                            Picasso.with(PersonListActivity_rental.this)
                                    .load("https://market.example/" + jsonObj1.getString("webpath"))
                                    .into(iv_topbanner);

                            st.setBanneruls( jsonObj1.getString("webpath"));

                            itemList.add(st);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("classi_type", "7");
                return MyData;

            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue1.add(postRequest);
    }

/**
 * Runs on a banner tap: asks for the details of bannerid and opens BannersSlidingBanners with them
 * as extras, or hides the banner when the reply is "No banners found". JSON and network errors are
 * only logged and nothing opens.
 */
public void Asyncgetdetailsslidingbanners2() {

        RequestQueue requestQueue1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
            requestQueue1 = Volley.newRequestQueue(PersonListActivity_rental.this, (HttpStack) hurlStack);
        } else {
            requestQueue1 = Volley.newRequestQueue(PersonListActivity_rental.this);
        }

        requestQueue1.getCache().clear();

        // Uses the static bannerid left by the last top-banner response.
        String url = "https://www.market.example/api/call-for-data/response/banners/detail/api?id="+ bannerid;
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("ffffffff " +response);

                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("data").toString().equals("No banners found")) {
                        iv_topbanner.setVisibility(View.GONE);
                        card_view.setVisibility(View.GONE);

                    } else {
                        iv_topbanner.setVisibility(View.VISIBLE);
                        card_view.setVisibility(View.VISIBLE);

                        JSONObject jsonObj1 = new JSONObject(obj.getString("data").toString());

                        // title, id, hostName, serviceLocation, description, mobileNumber,
                        // serviceLat, serviceLong and whatsappNumber are required; hostName goes
                        // out under the email extra.
                        Intent your_intent = new Intent(PersonListActivity_rental.this, BannersSlidingBanners.class);
                        your_intent.putExtra("title", jsonObj1.getString("title") );
                        your_intent.putExtra("id", jsonObj1.getString("id") );
                        your_intent.putExtra("email", jsonObj1.getString("hostName") );
                        your_intent.putExtra("address", jsonObj1.getString("serviceLocation") );
                        your_intent.putExtra("description", jsonObj1.getString("description") );
                        your_intent.putExtra("phoneno", jsonObj1.getString("mobileNumber") );
                        your_intent.putExtra("latitude", jsonObj1.getString("serviceLat") );
                        your_intent.putExtra("longitude", jsonObj1.getString("serviceLong") );
                        your_intent.putExtra("random_banner_id", "5" );
                        your_intent.putExtra("whatsapp", jsonObj1.getString("whatsappNumber") );

                        // Each link pair is optional and sent as empty strings when its domain key
                        // is missing; the url key is read only when the domain key exists.
                        if(jsonObj1.has("linkField1Domain")){
                        your_intent.putExtra("link1", jsonObj1.getString("linkField1Domain") );
                        your_intent.putExtra("url1", jsonObj1.getString("linkField1Url") );
                        }else {
                            your_intent.putExtra("link1", "" );
                            your_intent.putExtra("url1", "");
                        }

                        if(jsonObj1.has("linkField2Domain")){
                        your_intent.putExtra("link2", jsonObj1.getString("linkField2Domain") );
                        your_intent.putExtra("url2", jsonObj1.getString("linkField2Url") );
                    }else{
                        your_intent.putExtra("link2","" );
                        your_intent.putExtra("url2", "");
                    }

                        // image and image2 carry the same URL, built from path under the
                        // advertisement uploads folder.
                        your_intent.putExtra("image", "https://market.example/uploads/advertisement/original/"+jsonObj1.getString("path") );
                        your_intent.putExtra("image2", "https://market.example/uploads/advertisement/original/"+ jsonObj1.getString("path") );


                        ArrayList<String> list = new ArrayList<>();
                        // Each gallery entry is copied into the list as a string.
                        if(jsonObj1.has("gallaryImages")) {
                            JSONArray jsonArray = jsonObj1.getJSONArray("gallaryImages");
                            if (jsonArray != null && jsonArray != null) {

                            int len = jsonArray.length();
                                for (int i=0;i<len;i++){
                                    list.add(jsonArray.getString(i));
                                }
                            }
                        }
                        // mylist is always sent, empty when the banner has no gallery.
                        your_intent.putExtra("mylist", list );

                        PersonListActivity_rental.this.startActivity(your_intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error));
            }
        }) ;
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue1.add(postRequest);
    }
/**
 * Handles the autocomplete pick: on success the place becomes the new search point, is saved in
 * preferences and a new instance of this activity is started with "name, address" as where. On
 * RESULT_ERROR the status is printed, and a cancelled pick does nothing.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // name_new keeps the place name for the where text and the new extras.
                Place place = Autocomplete.getPlaceFromIntent(data);
                name_new = place.getName();
                System.out.println("Place55 : " + name_new);

                String address12 = place.getAddress();
                Geocoder coder = new Geocoder(this);
                List<Address> address;
                double latitude = 0;
                double longitude = 0;
                try {
                    // The place's address text is geocoded again and only the first of up to 5
                    // matches is used; with no match the screen stays as it is.
                    address = coder.getFromLocationName(address12, 5);
                    if (address == null || address.isEmpty()) {
                        return;
                    }
                    Address location = address.get(0);
                    location.getLatitude();
                    location.getLongitude();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // The coordinates are also kept as text in latitudesend and longitudesend.
                    latitudesend = String.valueOf(latitude);
                    longitudesend = String.valueOf(longitude);
                    
                    System.out.println("gggggg " + latitudesend);
                    System.out.println("fffff 2222" + latitude + "   " + longitude);

                    // mylatitude and mylongitude are what the new instance's onCreate reads as its
                    // search point; they are written here and again below.
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
                    SharedPreferences.Editor editt = prefs.edit();
                    editt.putString("mylatitude", String.valueOf(latitude));
                    editt.putString("mylongitude", String.valueOf(longitude));
                    editt.commit();
                    editt.apply();

                    String mylatitude = String.valueOf(latitude);
                    String mylongitude = String.valueOf(longitude);

                    // The where box shows "name, address".
                    txtwhere1.setText(name_new + ", " + address12);

                    try {

                        String currentDateTimeString = java.text.DateFormat.getDateTimeInstance().format(new Date());
                        System.out.println("dd3333ddd " + currentDateTimeString);

                        SharedPreferences mySharedPreferencess = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
                        SharedPreferences.Editor editr = mySharedPreferencess.edit();
                        editr.putString("what", getIntent().getStringExtra("what"));
                        editr.putString("where", name_new + ", " + address12);
                        editr.putString("when", currentDateTimeString);
                        editr.putString("mylatitude", mylatitude);
                        editr.putString("mylongitude", mylongitude);
                        editr.apply();

                        SharedPreferences sharedPreferences5 = PreferenceManager.getDefaultSharedPreferences(PersonListActivity_rental.this);
                        SharedPreferences.Editor editor8 = sharedPreferences5.edit();
                        editor8.putString("mindroit_id", "2");
                        editor8.apply();
                        editor8.commit();

                        // Started the same way as in onClickgetCurrent, with this instance left on
                        // the back stack under the new one; any failure in this block is ignored,
                        // leaving only the where box updated.
                        Intent i = new Intent(PersonListActivity_rental.this, PersonListActivity_rental.class);
                        i.putExtra("what", getIntent().getStringExtra("what"));
                        i.putExtra("where", name_new + ", " + address12);
                        i.putExtra("when", currentDateTimeString);
                        i.putExtra("latitude",mylatitude);
                        i.putExtra("longitude",mylongitude);
                        startActivity(i);

                    } catch (Exception e) {

                    }

                } catch (IOException ex)

                {
                    // A geocoder I/O failure only prints its trace; nothing is saved and no new
                    // instance starts.
                    ex.printStackTrace();
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // The error status is only printed.
                com.google.android.gms.common.api.Status status = Autocomplete.getStatusFromIntent(data);
                System.out.println("Place: " + status);
            }
        }
    }
}
