/*
 * Binds a list of Person records into RecyclerView rows, each inflated from one row layout and
 * held by a MyViewHolder. onBindViewHolder copies a record's fields into the row's views. It shows
 * or hides badges, borders, the banner flipper and the ad view by position and by field values,
 * and it installs two button listeners that send the row's data, mostly read back from those
 * views, to PersonDetailActivity. For the third row it starts an AsyncFetch, which requests banner
 * data on a background thread using location and service values from static fields of
 * PersonListActivity, then fills that row's flipper through setFlipperImage on the UI thread. The
 * static commentString and the bannerUrls field are shared by all rows and all fetches.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixmevan.kaarbaarapp.PersonDetailActivity;
import com.ixmevan.kaarbaarapp.PersonListActivity;
import com.ixmevan.kaarbaarapp.Pojo.Person;
import com.ixmevan.kaarbaarapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows come from moviesList in order. The adapter declares no view types, so every row uses the
 * same layout and holder, and banners and ads are shown or hidden inside that row by position.
 */
public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.MyViewHolder> {
    public static final String mypreference = "mypref";
    public static final int CONNECTION_TIMEOUT = 5000;
    /**
     * Milliseconds a banner request may wait for data once connected; the connect timeout is set
     * separately in doInBackground.
     */
    public static final int READ_TIMEOUT = 10000;
    public static final String product_id = "product_id";
    public static final String qty = "qty";
    private final static int AD = 1;
    private final static int CONTENT = 0;
    private static final int LIST_AD_DELTA = 3;
    public static List<Person> itemList = new ArrayList<>();
    public static String serviceid;
    /**
     * Written on every bind with the bound record's comment string, so after scrolling it holds
     * the value of whichever row was bound last, not of a particular row.
     */
    public static String commentString;
    /**
     * Replaced with a fresh list at the start of every onPostExecute, then filled and read within
     * that same call. AsyncTask delivers results on the UI thread one at a time, so one fetch's
     * URLs are never mixed with another's.
     */
    List<String> bannerUrls;
    String label;
    public String cart_id = "-1";
    public int flag = 0;
    Context mContext;
    /**
     * The rows shown; getItemCount and onBindViewHolder read it by index.
     */
    private List<Person> moviesList;

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through the adapter.
     */
    public PersonAdapter(Context mContext, List<Person> moviesList) {
        this.mContext = mContext;
        this.moviesList = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout parameters are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.person_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // movie is captured by the click listeners below, so each listener sends the record this
        // holder was bound to at that time; a later rebind replaces both listeners.
        final Person movie = moviesList.get(position);
        // The banner flipper is shown on the third row only
        if (position == 2) {
            holder.viewFlipper.setVisibility(View.VISIBLE);
            holder.cv_banner.setVisibility(View.GONE);
            // A new fetch starts every time position 2 is bound, including when the row scrolls
            // back into view. Each fetch replaces the flipper's images with its own.
            new AsyncFetch(holder).execute();
        } else {
            holder.viewFlipper.setVisibility(View.GONE);
            holder.cv_banner.setVisibility(View.GONE);
        }
        // The ad view shows on the 3rd, 6th and 9th rows only. Every other row hides it
        // explicitly, because holders are reused across positions.
        if (position == 2 || position == 5 || position == 8) {
            holder.mAdView.setVisibility(View.VISIBLE);
        } else {
            holder.mAdView.setVisibility(View.GONE);
        }

        // The holder's lists are reused across binds, so they are emptied first; without this a
        // recycled holder would also send the images and comments of rows it showed earlier.
        holder.arrImages.clear();
        holder.arrComments.clear();
        for (int i = 0; i < movie.getImages().size(); i++) {
            // One entry per image: its path.
            holder.arrImages.add(movie.getImages().get(i) + "");
        }
        for (int i = 0; i < movie.getComments().size(); i++) {
            // Each entry is the index plus that comment, e.g. "0 Quick and neat".
            holder.arrComments.add(i + " " + movie.getComments().get(i));
        }
        // String.valueOf turns a null status into "null", so a missing value hides the badge
        // rather than throwing.
        if (String.valueOf(movie.getAadharstatus()).equals("Verified")) {
            holder.tv_aadharstatus.setVisibility(View.VISIBLE);
        } else {
            holder.tv_aadharstatus.setVisibility(View.GONE);
        }

        if (movie.getCommentString() == "") {
            // commentString is static and shared; the click listeners send this row's own value.
            commentString = "";
        } else {
            commentString = movie.getCommentString();
        }
        holder.txtlati.setText(movie.getLatitude());
        holder.txtlong.setText(movie.getLongitude());
        holder.vehicle_no.setText(movie.getVehicleno());
        // The text joins make and model with a comma, e.g. make "A" and model "B" give "A, B".
        holder.vehicle_make.setText(movie.getVehiclemake()+", "+movie.getVehiclemodel());
        // Only rows with a rental part have a make and model; service rows hide the line.
        holder.vehicle_make.setVisibility(movie.getVehiclemake() == null ? View.GONE : View.VISIBLE);
        // The + "" forms turn each value into text, so a null field shows as "null" instead of
        // throwing.
        holder.name.setText(movie.getName() + "");
        holder.name_provider.setText(movie.getName_provider());
        holder.km.setText(movie.getKm() + "");
        holder.visit.setText("₹ " + movie.getVisit());
        holder.hour.setText("₹ " + movie.getHour());
        holder.txtservice.setText(movie.getService() + "");
        holder.txtlanguage.setText(movie.getLanguage() + "");
        holder.txtexperince.setText(movie.getExperince() + "");
        holder.txtmobile.setText(movie.getmobileNo() + "");
        holder.txtmobile_w.setText(movie.getMobile_w() + "");
        holder.txttoken_id_new.setText(movie.gettoken_id_new() + "");
        holder.txt4.setText(movie.getUnitLabel1() + "");
        holder.txt5.setText(movie.getUnitLabel2() + "");
        // Popularity is parsed and shown with exactly two decimals, e.g. "4.5" becomes "4.50" and
        // "3.456" becomes "3.46". A null or non-numeric value throws and ends the bind.
        DecimalFormat df = new DecimalFormat("0.00");
        holder.txtstar.setText(df.format(Double.parseDouble(movie.getPopularity())));
        holder.txtids.setText(movie.getId());
        holder.txtdesc.setText(movie.getDesc() + "");
        // Only the label "0", in any case, counts as non-premium; every other value shows the
        // badge and the premium border. A null label throws here.
        if (movie.getPremiumlabel().equalsIgnoreCase("0")) {
            holder.iv_premuum.setVisibility(View.GONE);
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
            // setBackgroundDrawable instead.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.firsttext.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.otherpremium_borderr));
            } else {
                holder.firsttext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.otherpremium_borderr));
            }
        } else {
            holder.iv_premuum.setVisibility(View.VISIBLE);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.firsttext.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.premium_border));
            } else {
                holder.firsttext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.premium_border));
            }
        }
        // Only the exact strings "Online" and "Offline" are handled; any other value leaves the
        // row in whatever state the reused holder last had.
        if (movie.getOnline().equals("Online")) {
            // A holder that showed an Offline row is shown again at its full size.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.btndetails.setEnabled(true);
            holder.btnrequest.setEnabled(true);
            holder.online.setText("Online");
            holder.relative.setAlpha(0.9f);
            Drawable dr = mContext.getResources().getDrawable(R.drawable.online);
            holder.imgonline.setImageDrawable(dr);
        } else if (movie.getOnline().equals("Offline")) {
            // An Offline row is hidden and shrunk to zero width and height so it takes no space;
            // the Online branch restores full-width, wrap-content parameters when the holder is
            // reused.
            holder.itemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
        // Both fonts are loaded from assets on every bind. The bold face goes to labels, the name,
        // the distance and the buttons; the regular face goes to the values.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaRegular.otf");
        Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaBold.otf");
        holder.txt1.setTypeface(tf1);
        holder.km.setTypeface(tf1);
        holder.txtkm1.setTypeface(tf1);
        holder.txt2.setTypeface(tf1);
        holder.txt3.setTypeface(tf1);
        holder.txt4.setTypeface(tf1);
        holder.txt5.setTypeface(tf1);
        holder.btndetails.setTypeface(tf1);
        holder.btnrequest.setTypeface(tf1);
        holder.name.setTypeface(tf1);
        holder.visit.setTypeface(tf);
        holder.hour.setTypeface(tf);
        holder.online.setTypeface(tf);
        holder.txtservice.setTypeface(tf);
        holder.txtlanguage.setTypeface(tf);
        holder.txtexperince.setTypeface(tf);
        holder.txtmobile.setTypeface(tf);
        holder.txtmobile_w.setTypeface(tf);
        holder.txtstar.setTypeface(tf);
        // Both button listeners save desc, p1 and p2 to the default shared preferences and open
        // PersonDetailActivity with the same extras. They differ only in flag22: "allsubmit" here
        // and "allsubmitno" for the details button.
        holder.btnrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                final SharedPreferences.Editor edit = preferences.edit();
                edit.putString("desc", holder.txtdesc.getText().toString());
                edit.putString("p1", holder.txt4.getText().toString());
                edit.putString("p2", holder.txt5.getText().toString());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the detail screen can read these keys as soon as it starts.
                edit.apply();
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                intent.putExtra("flag", "all");
                intent.putExtra("flag22", "allsubmit");
                intent.putExtra("comment1", movie.getComments1());
                intent.putExtra("ratings1", movie.getRatings1());
                intent.putExtra("deals1", movie.getDeals1());
                intent.putExtra("requests1", movie.getRequest1());
                // Most extras are read back from the row's views rather than from the record, so
                // they carry the formatted text, e.g. visit as "₹ 250" and popularity with two
                // decimals.
                intent.putExtra("p1", holder.txt4.getText().toString());
                intent.putExtra("p2", holder.txt5.getText().toString());
                intent.putExtra("servicelocation", movie.getPersonaladdredd());
                intent.putExtra("servicePhotos", movie.getServicePhoto());
                intent.putExtra("commentString", movie.getCommentString());
                // The later "id" extra, taken from txtids, replaces this one; both hold
                // movie.getId() as set during bind.
                intent.putExtra("id", movie.getId().toString());
                intent.putExtra("latitude", holder.txtlati.getText().toString());
                intent.putExtra("longitude", holder.txtlong.getText().toString());
                intent.putExtra("name", holder.name.getText().toString());
                intent.putExtra("name_provider", holder.name_provider.getText().toString());
                intent.putExtra("km", holder.km.getText().toString());
                intent.putExtra("visit", holder.visit.getText().toString());
                intent.putExtra("hour", holder.hour.getText().toString());
                intent.putExtra("online", holder.online.getText().toString());
                intent.putExtra("service", holder.txtservice.getText().toString());
                intent.putExtra("language", holder.txtlanguage.getText().toString());
                intent.putExtra("experince", holder.txtexperince.getText().toString());
                intent.putExtra("mobile", holder.txtmobile.getText().toString());
                intent.putExtra("popularity", holder.txtstar.getText().toString());
                intent.putExtra("desc", holder.txtdesc.getText().toString());
                intent.putExtra("id", holder.txtids.getText().toString());
                intent.putExtra("serviceLocation_new", movie.getServicelocation());
                intent.putExtra("mobile_w", holder.txtmobile_w.getText().toString());
                intent.putExtra("token_id_new", holder.txttoken_id_new.getText().toString());
                // The casts hold because MyViewHolder creates both lists as ArrayList.
                intent.putStringArrayListExtra("arrImages", (ArrayList<String>) holder.arrImages);
                intent.putStringArrayListExtra("arrComments", (ArrayList<String>) holder.arrComments);
                // The thumbnail's drawing cache is sent as a Bitmap in the "imagebitmap" extra, so
                // it reflects whatever the view shows at the moment of the click.
                holder.thumbnail.buildDrawingCache();
                Bitmap bmap = holder.thumbnail.getDrawingCache();
                Bundle b = new Bundle();
                b.putParcelable("imagebitmap", bmap);
                intent.putExtras(b);
                mContext.startActivity(intent);
            }
        });

        // Initialization and an ad request run on every bind of every row, including rows whose ad
        // view is hidden.
        MobileAds.initialize(mContext);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad in the background.
        holder.mAdView.loadAd(adRequest);

        // The listener only logs each ad event to standard output; it does not change the row.
        holder.mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                System.out.println("mAdView onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                System.out.println("mAdView onAdOpened");
            }

            @Override
            public void onAdClicked() {
                System.out.println("mAdView onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                System.out.println("mAdView onAdLeftApplication");

            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                System.out.println("mAdView onAdClosed");
            }
        });

        holder.btndetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the request button, apart from the flag22 value and two log lines.
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                final SharedPreferences.Editor edit = preferences.edit();
                edit.putString("desc", holder.txtdesc.getText().toString());
                edit.putString("p1", holder.txt4.getText().toString());
                edit.putString("p2", holder.txt5.getText().toString());
                edit.apply();
                System.out.println("//sdsdsadsa==" + holder.txtdesc.getText().toString());
                System.out.println("//sdsdsadsa123==" + movie.getPersonaladdredd());
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                intent.putExtra("flag", "all");
                intent.putExtra("flag22", "allsubmitno");
                intent.putExtra("comment1", movie.getComments1());
                intent.putExtra("ratings1", movie.getRatings1());
                intent.putExtra("deals1", movie.getDeals1());
                intent.putExtra("requests1", movie.getRequest1());
                intent.putExtra("p1", holder.txt4.getText().toString());
                intent.putExtra("p2", holder.txt5.getText().toString());
                intent.putExtra("servicelocation", movie.getPersonaladdredd());
                intent.putExtra("servicePhotos", movie.getServicePhoto());
                intent.putExtra("commentString", movie.getCommentString());
                intent.putExtra("id", movie.getId().toString());
                intent.putExtra("latitude", holder.txtlati.getText().toString());
                intent.putExtra("longitude", holder.txtlong.getText().toString());
                intent.putExtra("name", holder.name.getText().toString());
                intent.putExtra("name_provider", holder.name_provider.getText().toString());
                intent.putExtra("km", holder.km.getText().toString());
                intent.putExtra("visit", holder.visit.getText().toString());
                intent.putExtra("hour", holder.hour.getText().toString());
                intent.putExtra("online", holder.online.getText().toString());
                intent.putExtra("service", holder.txtservice.getText().toString());
                intent.putExtra("language", holder.txtlanguage.getText().toString());
                intent.putExtra("experince", holder.txtexperince.getText().toString());
                intent.putExtra("mobile", holder.txtmobile.getText().toString());
                intent.putExtra("popularity", holder.txtstar.getText().toString());
                intent.putExtra("desc", holder.txtdesc.getText().toString());
                intent.putExtra("id", holder.txtids.getText().toString());
                intent.putExtra("serviceLocation_new", movie.getServicelocation());
                intent.putExtra("mobile_w", holder.txtmobile_w.getText().toString());
                intent.putExtra("token_id_new", holder.txttoken_id_new.getText().toString());
                intent.putStringArrayListExtra("arrImages", (ArrayList<String>) holder.arrImages);
                intent.putStringArrayListExtra("arrComments", (ArrayList<String>) holder.arrComments);
                // Image thumbnail
                holder.thumbnail.buildDrawingCache();
                Bitmap bmap = holder.thumbnail.getDrawingCache();
                Bundle b = new Bundle();
                b.putParcelable("imagebitmap", bmap);
                intent.putExtras(b);
                mContext.startActivity(intent);
            }
        });

        // The profile image is the record's path appended to the provider site's profile upload
        // location. Glide cancels any earlier load into the same view, so a recycled holder ends
        // up showing this row's image.
        Glide.with(mContext).load("https://provider-site.example//uploads//profile//original/" + movie.getPath()).into(holder.thumbnail);
        Glide.with(mContext).load("https://provider-site.example//uploads//profile//original/" + movie.getPath()).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        // One row per record; banners and ads live inside rows and add no extra items.
        return moviesList.size();
    }

    /**
     * Adds one banner: a new ImageView stretched to fill the flipper and loaded by Glide with the
     * application context, so the load is tied to the application rather than to an activity.
     */
    private void setFlipperImage(ViewFlipper flipper, String res) {
        Log.i("Set Filpper Called", res + "");
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext.getApplicationContext()).load(res).into(image);
        // Images are appended; onPostExecute clears the flipper before a fetch adds its set.
        flipper.addView(image);
        flipper.startFlipping();   // only a flipper with banners flips
    }

    /**
     * Loads banner image URLs for the current location and service, then fills the bound row's flipper.
     * The network call runs in the background; the flipper is updated on the UI thread.
     */
    private class AsyncFetch extends AsyncTask<String, String, String> {

        /**
         * Kept as a field so the finally block can disconnect it whether the response is read or
         * reading fails.
         */
        HttpURLConnection conn;
        HttpURLConnection conn1;
        URL url = null;

        URL url1 = null;

        /**
         * The holder bound at position 2 when the fetch started; onPostExecute updates its flipper
         * and banner card.
         */
        MyViewHolder holder;

        AsyncFetch(MyViewHolder holder) {
            this.holder = holder;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // this method will be running on UI thread
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Location and service are read from static fields of PersonListActivity when the
                // background work runs, not when the fetch is created, and are joined into the
                // query as they are.
                String what = PersonListActivity.what1;
                String latitudefinal = PersonListActivity.latitudefinal;
                String longitudefinal = PersonListActivity.longitudefinal;
                url = new URL("https://www.provider-site.example/api/call-for-data/response/banners/get-all-servicebanners/api?whereLat=" + latitudefinal + "&whereLong=" + longitudefinal + "&service=" + what);

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Each failure returns the exception text instead of JSON. onPostExecute then
                // fails to parse it, catches the JSONException and adds no banners.
                return e.toString();
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(READ_TIMEOUT);
                // A connection may take up to 15 seconds to open, then up to READ_TIMEOUT, 10
                // seconds, for each read.
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("GET");
                conn.setDoOutput(true);
            } catch (IOException e1) {
                e1.printStackTrace();
                return e1.toString();
            }
            try {
                // getResponseCode sends the request. Any status other than 200, e.g. 404 or 500,
                // returns the text "unsuccessful", which also fails JSON parsing later.
                int response_code = conn.getResponseCode();
                // Check if successful connection made
                if (response_code == HttpURLConnection.HTTP_OK) {
                    InputStream input = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder result = new StringBuilder();
                    String line;

                    // readLine drops line breaks, so a multi-line body is joined into one line;
                    // JSON parsing does not depend on them.
                    while ((line = reader.readLine()) != null) {
                        // Append server response in string
                        result.append(line);
                    }

                    return (result.toString());
                } else {
                    return ("unsuccessful");
                }

            } catch (IOException e) {
                e.printStackTrace();
                return e.toString();
            } finally {
                // Runs on every path through the try, including the early returns, so the
                // connection is always released.
                conn.disconnect();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            //this method will be running on UI thread

            String data = "";

            // A fresh list for each result, so banners from a previous fetch are never added
            // again.
            bannerUrls = new ArrayList<String>();
            try {

                // The response must be a JSON object whose "data" member is either the text "No
                // banners found" or an array of objects with a "webpath" member. Because getString
                // returns an array member as text, the array may arrive either as an array or as a
                // string holding one.
                JSONObject jObj = new JSONObject(result);

                data = jObj.getString("data");
                if (data.toString().equals("No banners found")) {
                    // The flipper is hidden here, but its earlier children stay in place.
                    holder.viewFlipper.setVisibility(View.GONE);
                    holder.cv_banner.setVisibility(View.GONE);
                } else {
                    holder.viewFlipper.setVisibility(View.VISIBLE);
                    holder.cv_banner.setVisibility(View.GONE);
                    holder.viewFlipper.removeAllViews();   // this fetch's banners replace earlier ones
                    JSONArray jArray = new JSONArray(jObj.getString("data"));

                    // Example: two entries with webpaths "a.jpg" and "b.jpg" give two URLs under
                    // the provider site, and so two flipper images in that order.
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject json_data = jArray.getJSONObject(i);
                        Person banner = new Person();
                        bannerUrls.add("https://provider-site.example/" + json_data.getString("webpath"));
                    }
                }
            } catch (JSONException e) {
                // If parsing fails part way through the array, the URLs collected before the
                // failure are still added below, after removeAllViews has already run.
                e.printStackTrace();
            }
            // Runs after the try, so it uses whatever was collected; an empty list leaves the
            // flipper unchanged.
            for (int i = 0; i < bannerUrls.size(); i++) {
                setFlipperImage(holder.viewFlipper, bannerUrls.get(i));
            }
        }

    }

    /**
     * Looks up every view of one row once, at creation, so each bind only sets values; a layout
     * without one of these ids leaves that field null. The holder also carries the row's image and
     * comment lists.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ViewFlipper viewFlipper;
        CardView cv_banner;
        public ImageView iv_banner;
        public TextView txtlati;
        public TextView txtlong;
        public TextView name;
        public TextView name_provider;
        public TextView txtdesc;
        public TextView txtstar;
        public TextView txtmobile;
        public TextView txtmobile_w;
        public TextView txttoken_id_new;
        public TextView km;
        public TextView visit;
        public TextView hour;
        public TextView online;
        public TextView txtservice;
        public TextView txtlanguage;
        public TextView txtexperince;
        public TextView txtids;
        public TextView vehicle_no;
        public TextView vehicle_make;
        public TextView vehicle_model;
        /**
         * Source of the Bitmap sent in the "imagebitmap" extra by both buttons.
         */
        CircleImageView thumbnail;
        Button btnrequest;
        Button btndetails;
        TextView txt1, txt2, txt3, txt4, txt5, txtkm1, tv_aadharstatus;
        RelativeLayout firsttext;
        LinearLayout layout;
        RelativeLayout relative;
        ImageView imgonline, iv_premuum;
        /**
         * Rebuilt on every bind and sent as string-list extras; they are created as ArrayList so
         * the casts in the listeners hold.
         */
        List<String> arrImages;
        List<String> arrComments;
        /**
         * Private, but the adapter can still reach it because the holder is nested in the adapter
         * class.
         */
        private AdView mAdView;

        public MyViewHolder(View view) {
            super(view);
            txt1 = (TextView) view.findViewById(R.id.txt1);
            txt2 = (TextView) view.findViewById(R.id.txt2);
            txt3 = (TextView) view.findViewById(R.id.txt3);
            txt4 = (TextView) view.findViewById(R.id.txt4);
            txt5 = (TextView) view.findViewById(R.id.txt5);
            tv_aadharstatus = (TextView) view.findViewById(R.id.tv_aadharstatus);
            arrImages = new ArrayList<>();
            arrComments = new ArrayList<>();
            imgonline = (ImageView) view.findViewById(R.id.imgonline);
            iv_premuum = (ImageView) view.findViewById(R.id.iv_premuum);
            btnrequest = (Button) view.findViewById(R.id.btnrequest);
            txtlati = (TextView) view.findViewById(R.id.txtlati);
            txtlong = (TextView) view.findViewById(R.id.txtlong);
            name = (TextView) view.findViewById(R.id.txtname);
            name_provider = (TextView) view.findViewById(R.id.txtname_provider);
            txtdesc = (TextView) view.findViewById(R.id.txtdesc);
            txtstar = (TextView) view.findViewById(R.id.txtstar);
            txtmobile = (TextView) view.findViewById(R.id.txtmobile);
            txtmobile_w = (TextView) view.findViewById(R.id.txtmobile_w);
            txttoken_id_new = (TextView) view.findViewById(R.id.txttoken_id_new);
            km = (TextView) view.findViewById(R.id.txtkm);
            txtkm1 = (TextView) view.findViewById(R.id.txtkm1);
            visit = (TextView) view.findViewById(R.id.txtvisit);
            hour = (TextView) view.findViewById(R.id.txthour);
            online = (TextView) view.findViewById(R.id.txtonline);
            txtservice = (TextView) view.findViewById(R.id.txtservice);
            txtlanguage = (TextView) view.findViewById(R.id.txtlanguage);
            txtexperince = (TextView) view.findViewById(R.id.txtexperince);
            txtids = (TextView) view.findViewById(R.id.txtids);
            vehicle_no = (TextView) view.findViewById(R.id.txtvehicleno);
            vehicle_make = (TextView) view.findViewById(R.id.txtvehiclemake);
            vehicle_model = (TextView) view.findViewById(R.id.txtvehiclemodel);
            btndetails = (Button) view.findViewById(R.id.btndetails);
            mAdView = (AdView) view.findViewById(R.id.adView);
            thumbnail = (CircleImageView) view.findViewById(R.id.img);
            relative = (RelativeLayout) view.findViewById(R.id.relative);
            firsttext = (RelativeLayout) view.findViewById(R.id.firsttext);
            // Each holder keeps its own flipper and banner card.
            viewFlipper = (ViewFlipper) view.findViewById(R.id.flipper);
            cv_banner=(CardView) view.findViewById(R.id.cv_banner);

        }
    }

}
