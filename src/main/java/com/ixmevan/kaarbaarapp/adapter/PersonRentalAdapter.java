/*
 * Binds a list of Person records to rental rows in a RecyclerView. Each bind fills the text
 * fields, fonts, verification label, premium styling and online styling, loads a profile image
 * with Glide, and requests an AdMob banner whose view is shown only at positions 2, 5 and 8. Both
 * row buttons copy the row's displayed text and the record's fields into an Intent, add the
 * thumbnail bitmap, and open PersonDetailActivity. They differ in the flag22 extra and in which
 * keys they save to default SharedPreferences. Binding position 2 also starts an AsyncFetch, which
 * reads banner data over HTTP off the UI thread, then parses it on the UI thread and passes each
 * banner address to setFlipperImage for that holder's flipper.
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonRentalAdapter extends RecyclerView.Adapter<PersonRentalAdapter.MyViewHolder> {

    /**
     * Supplies assets, resources, preferences and Glide loads, and is the context both row buttons
     * call startActivity on.
     */
    private Context mContext;
    /**
     * Indexed directly by the bound position, and getItemCount returns its size, so a change to
     * the list is seen only after the adapter is notified.
     */
    private List<Person> moviesList;
    String str;
    /**
     * Banner addresses built by the latest AsyncFetch; onPostExecute replaces the list on each
     * fetch instead of appending to it.
     */
    List<String> bannerUrls;
    public String cart_id = "-1";
    public int flag = 0;
    public static final String mypreference = "mypref";
    public static final String qty = "qty";
    public static final String product_id = "product_id";
    public static final int CONNECTION_TIMEOUT = 5000;
    /**
     * Milliseconds AsyncFetch waits while reading the response, so 10000 is ten seconds.
     */
    public static final int READ_TIMEOUT = 10000;


    public PersonRentalAdapter(Context mContext, List<Person> moviesList) {
        this.mContext = mContext;
        this.moviesList = moviesList;
    }

    /**
     * Holds the views of one inflated person_rental_row, looked up once so a bind only sets
     * values. A holder is reused for other positions, so each bind must reset everything it
     * changes.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView km, txtids,txtdesc,vehicle_make,vehicle_no,txtvehiclemake,txtvehicleno,txtmodel,txtcapacity;

        public TextView txtkilometer, txtservice, online, name, txtstar,tv_aadharstatus, txtmin, name_provider, txt1, txt2, txt3, txtexperience, txtlanguage, txt4, txt5, txt6, txt7;
        CircleImageView thumbnail;
        RelativeLayout relative, firsttext;
        ImageView imgonline,iv_premuum;
        Button btndetails, btnrequest;
        public TextView txtlati, txtlong, txttoken_id_new, txtmobile, txtmobile_w;
        /**
         * Image paths and indexed comments of the record last bound to this holder. Each bind
         * clears and refills them, and they are sent as ArrayList extras, which is why they are
         * created as ArrayList.
         */
        List<String> arrImages = new ArrayList<String>();
        List<String> arrComments = new ArrayList<String>();
        LinearLayout layout;
        /**
         * Banner ad for this row. onBindViewHolder loads an ad into it on every bind but makes it
         * visible only at some positions.
         */
        private AdView mAdView;
        /**
         * This row's flipper; setFlipperImage and AsyncFetch fill and hide the one of the row
         * that started the fetch.
         */
        public ViewFlipper viewFlipper;
        /**
         * Card hidden and shown together with viewFlipper everywhere in this adapter.
         */
        CardView cv_banner;

        public MyViewHolder(View view) {
            super(view);
            imgonline = view.findViewById(R.id.imgonline);

            txt1 = view.findViewById(R.id.txt1);
            txt2 = view.findViewById(R.id.txt2);
            txt3 = view.findViewById(R.id.txt3);
            txt5 = view.findViewById(R.id.txt5);
            txt6 = view.findViewById(R.id.txt6);
            txt7 = view.findViewById(R.id.txt7);
            tv_aadharstatus = view.findViewById(R.id.tv_aadharstatusrental);

            txtlati = view.findViewById(R.id.txtlati);
            txtlong = view.findViewById(R.id.txtlong);

            name = view.findViewById(R.id.txtname);
            name_provider = view.findViewById(R.id.txtname_provider);

            txtdesc = view.findViewById(R.id.txtdesc);
            txtstar = view.findViewById(R.id.txtstar);
            txtmobile = view.findViewById(R.id.txtmobile);
            txtmobile_w = view.findViewById(R.id.txtmobile_w);
            txttoken_id_new = view.findViewById(R.id.txttoken_id_new);


            km = view.findViewById(R.id.txtkm);
            txtkilometer = view.findViewById(R.id.txtkm1);
            txtmin = view.findViewById(R.id.txtmin);
            online = view.findViewById(R.id.txtonline);
            txtservice = view.findViewById(R.id.txtservice);
            txtids = view.findViewById(R.id.txtids);
            vehicle_make = view.findViewById(R.id.txtvehiclemake);
            vehicle_no = view.findViewById(R.id.txtvehicleno);
            txtlanguage = view.findViewById(R.id.txtlanguage);
            txtexperience = view.findViewById(R.id.txtexperience);
            btndetails = view.findViewById(R.id.btndetails);
            btnrequest = view.findViewById(R.id.btnrequest);
            // AdMob banner
            mAdView = view.findViewById(R.id.adView);

            thumbnail = view.findViewById(R.id.img);
            iv_premuum=view.findViewById(R.id.iv_premuum);
            relative = view.findViewById(R.id.relative);
            firsttext = view.findViewById(R.id.firsttext);

            // view flipper of this row
            viewFlipper=view.findViewById(R.id.viewFlipper);
            cv_banner=view.findViewById(R.id.cv_banner);
        }

    }


    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    @Override
    public PersonRentalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.person_rental_row, parent, false);

        return new PersonRentalAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PersonRentalAdapter.MyViewHolder holder, int position) {
        final Person movie = moviesList.get(position);

        // banners are fetched when the third row is bound
        if(position==2){
            holder.viewFlipper.setVisibility(View.GONE);
            holder.cv_banner.setVisibility(View.GONE);
            // A new fetch starts each time position 2 is bound, for example after scrolling away
            // and back, and its result is applied only to this holder.
            new AsyncFetch(holder).execute();
        }else{
            holder.viewFlipper.setVisibility(View.GONE);
            holder.cv_banner.setVisibility(View.GONE);
        }

        // Every third row starting at the third shows the ad view. A later row such as position 11
        // hides it, although loadAd below still runs for it.
        if (position==2||position==5||position==8){
            holder.mAdView.setVisibility(View.VISIBLE);

        }else {
            holder.mAdView.setVisibility(View.GONE);
        }


        // Cleared first because a recycled holder may still hold the lists of the record it showed
        // before.
        holder.arrImages.clear();
        holder.arrComments.clear();
        // One entry per image: its path.
        for(int t=0;t<movie.getImages().size();t++){
            String images2 = String.valueOf(movie.getImages().get(t));
            holder.arrImages.add(images2);
        }
        // Each entry is its index followed by that comment. For example, comments [x, y] give
        // "0 x" and "1 y".
        for (int j = 0; j < movie.getComments().size(); j++) {
            String comments = j+" "+String.valueOf(movie.getComments().get(j));
            holder.arrComments.add(comments);
        }


        // Both fonts are created from asset files on each bind and applied to the fields below.
        // Regular is used for values and bold for names and headings.
        Typeface typefaceRegular = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaRegular.otf");
        Typeface typefaceBold = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaBold.otf");
        holder.txtkilometer.setTypeface(typefaceRegular);
        holder.km.setTypeface(typefaceRegular);
        holder.txtmin.setTypeface(typefaceRegular);
        holder.name.setTypeface(typefaceBold);
        holder.online.setTypeface(typefaceRegular);
        holder.txtservice.setTypeface(typefaceRegular);
        holder.txtmobile.setTypeface(typefaceRegular);
        holder.txtmobile_w.setTypeface(typefaceRegular);
        holder.txtstar.setTypeface(typefaceRegular);
        holder.vehicle_no.setTypeface(typefaceBold);
        holder.vehicle_make.setTypeface(typefaceBold);

        holder.txt1.setTypeface(typefaceBold);
        holder.txt2.setTypeface(typefaceBold);
        holder.txt3.setTypeface(typefaceBold);
        holder.txt6.setTypeface(typefaceBold);
        holder.txt7.setTypeface(typefaceBold);
        // String.valueOf turns a null status into the text null, so only the exact value Verified
        // shows the label and no status throws here.
        if(String.valueOf(movie.getAadharstatus()).equals("Verified")){
            holder.tv_aadharstatus.setVisibility(View.VISIBLE);
        }else{
            holder.tv_aadharstatus.setVisibility(View.GONE);
        }

        // txt6 and txt7 are read back by both buttons as p1 and p2, so the text set here is what
        // the detail screen receives.
        holder.txt6.setText("Minimum Tariff");
        holder.txt7.setText(movie.getUnitLabel1());
        holder.txtlati.setText(movie.getLatitude());
        holder.txtlong.setText(movie.getLongitude());

        // Appending an empty string turns a null getter result into the text null instead of
        // passing null to setText.
        holder.name.setText(movie.getName() + "");
        holder.name_provider.setText(movie.getName_provider() + "");
        holder.km.setText(movie.getKm() + "");
        // Shown with a rupee sign in front, so a visit of 500 displays as ₹ 500. The buttons send
        // this full string, not the number.
        holder.txtkilometer.setText("\u20B9 "+movie.getVisit());
        holder.txtmin.setText("\u20B9 "+movie.getMin());

        holder.vehicle_no.setText(movie.getVehicleno());
        System.out.println("sds="+movie.getVehiclemodel());
        // Make and model are joined with a comma and a space, so make A and model B give A, B.
        // Both buttons build the same string for vehicleMakeModel.
        holder.vehicle_make.setText(movie.getVehiclemake()+", "+movie.getVehiclemodel());
        holder.txtlanguage.setText(movie.getLanguage() + "");
        holder.txtexperience.setText(movie.getExperince() + "");
        holder.txtservice.setText(movie.getService() + "");
        holder.txtmobile.setText(movie.getmobileNo() + "");
        holder.txtmobile_w.setText(movie.getMobile_w() + "");
        holder.txttoken_id_new.setText(movie.gettoken_id_new() + "");
        holder.txtstar.setText(movie.getPopularity() + "");
        // The id placed here is read back by the buttons and sent under the key id.
        holder.txtids.setText(movie.getId());
        holder.txtdesc.setText(movie.getDesc() + "");
        // A label of 0, compared ignoring case, hides the icon and uses the plain border. Any
        // other value shows the premium icon and border, and a null label throws at this call.
        if (movie.getPremiumlabel().equalsIgnoreCase("0")){
            holder.iv_premuum.setVisibility(View.GONE);
            // Below API 16 only setBackgroundDrawable is available. Both branches set the same
            // drawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.firsttext.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.otherpremium_borderr));
            }else {
                holder.firsttext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.otherpremium_borderr));
            }

        }else {
            holder.iv_premuum.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.firsttext.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.premium_border));
            }else {
                holder.firsttext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.premium_border));
            }
        }
        // Online draws the row at 0.9 opacity with both buttons enabled. Offline draws it at 0.3
        // with both disabled, so an offline record cannot be opened from its row.
        if (movie.getOnline().equals("Online")) {
            Drawable image = mContext.getResources().getDrawable(R.drawable.online);
            holder.btndetails.setEnabled(true);
            holder.btnrequest.setEnabled(true);
            holder.online.setText("Online");
            holder.relative.setAlpha(0.9f);
            holder.imgonline.setImageDrawable(image);
        } else if (movie.getOnline().equals("Offline")) {
            Drawable image = mContext.getResources().getDrawable(R.drawable.offline);
            holder.imgonline.setImageDrawable(image);
            holder.btndetails.setEnabled(false);
            holder.btnrequest.setEnabled(false);
            holder.relative.setAlpha(0.3f);
            holder.online.setText("Offline");
        }


        // Opens the detail screen in request mode, sending the row's displayed strings and the
        // record's own fields.
        holder.btnrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // desc, p1 and p2 are saved before the launch. apply updates the in-memory
                // preferences at once, so the next screen can read them even before the disk write
                // finishes.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putString("desc",holder.txtdesc.getText().toString());
                editor.putString("p1",holder.txt6.getText().toString());
                editor.putString("p2",holder.txt7.getText().toString());
                editor.apply();
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                System.out.println("//sdsdsadsa=="+movie.getPersonaladdredd());
                // rentalsubmit marks the request path; the details button sends rentalsubmitno
                // under the same key.
                intent.putExtra("flag", "rental");
                intent.putExtra("flag22", "rentalsubmit");
                intent.putExtra("comment1", movie.getComments1());
                intent.putExtra("ratings1", movie.getRatings1());
                intent.putExtra("deals1", movie.getDeals1());
                intent.putExtra("requests1", movie.getRequest1());
                intent.putExtra("p1",holder.txt6.getText().toString());
                intent.putExtra("p2",holder.txt7.getText().toString());

                intent.putExtra("fulldaytarif", movie.getHour());
                intent.putExtra("morningdrivertarif", movie.getMorningdrtarrif());
                intent.putExtra("nightdrivertatif", movie.getNightdrtarrif());
                intent.putExtra("kmlimitperday", movie.getKmlimitperday());
                intent.putExtra("vehicleno", movie.getVehicleno());
                intent.putExtra("vehicleMakeModel", movie.getVehiclemake()+", "+movie.getVehiclemodel());
                intent.putExtra("capacity", movie.getCapacity());
                intent.putExtra("servicelocation", movie.getPersonaladdredd());
                intent.putExtra("servicePhotos", movie.getServicePhoto());
                intent.putExtra("commentString","good");
                // A later put with the key id, which sends the txtids text, replaces this value.
                intent.putExtra("id", movie.getId().toString());
                intent.putExtra("latitude", holder.txtlati.getText().toString());
                intent.putExtra("longitude", holder.txtlong.getText().toString());
                intent.putExtra("name", holder.name.getText().toString());
                intent.putExtra("name_provider", holder.name_provider.getText().toString());
                intent.putExtra("km", holder.km.getText().toString());
                // visit carries the txtmin text and hour carries the txtkilometer text, both
                // including the rupee prefix added during binding.
                intent.putExtra("visit", holder.txtmin.getText().toString());
                intent.putExtra("hour", holder.txtkilometer.getText().toString());
                intent.putExtra("online", holder.online.getText().toString());
                intent.putExtra("service", holder.txtservice.getText().toString());
                intent.putExtra("language", movie.getLanguage());
                intent.putExtra("experince", movie.getExperince());
                intent.putExtra("mobile", holder.txtmobile.getText().toString());
                intent.putExtra("mobile_w", holder.txtmobile_w.getText().toString());
                intent.putExtra("token_id_new", holder.txttoken_id_new.getText().toString());
                intent.putExtra("popularity", holder.txtstar.getText().toString());
                intent.putExtra("desc", holder.txtdesc.getText().toString());
                intent.putExtra("id", holder.txtids.getText().toString());
                intent.putExtra("serviceLocation_new",movie.getServicelocation());

                // The casts hold because the holder creates both lists as ArrayList.
                intent.putStringArrayListExtra("arrImages", (ArrayList<String>) holder.arrImages);

                intent.putStringArrayListExtra("arrComments", (ArrayList<String>) holder.arrComments);
                // The thumbnail's drawing cache is sent as a Parcelable bitmap, carrying whatever
                // pixels the view currently shows.
                holder.thumbnail.buildDrawingCache();
                Bitmap bitmap = holder.thumbnail.getDrawingCache();
                Bundle extras = new Bundle();
                extras.putParcelable("imagebitmap", bitmap);
                intent.putExtras(extras);
                mContext.startActivity(intent);

            }
        });

        // ads
        MobileAds.initialize(mContext);


        // An ad request is built and loaded for every bound row, including rows whose ad view was
        // hidden above.
        AdRequest adRequest = new AdRequest.Builder().build();
        holder.mAdView.loadAd(adRequest);

        // Each callback only prints the ad event to standard output.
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
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                System.out.println("mAdView onAdLeftApplication");
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                System.out.println("mAdView onAdClosed");
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });


        // Same launch as the request button, but it saves only desc to preferences and sends
        // flag22 as rentalsubmitno. The intent still carries p1 and p2.
        holder.btndetails.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                                                     SharedPreferences.Editor editor = sharedPreferences.edit();
                                                     editor.putString("desc",holder.txtdesc.getText().toString());
                                                     editor.apply();
                                                     Intent intent = new Intent(mContext, PersonDetailActivity.class);
                                                     System.out.println("//sdsdsadsa====="+"22321321 "+movie.getPersonaladdredd());
                                                     intent.putExtra("flag", "rental");
                                                     intent.putExtra("flag22", "rentalsubmitno");
                                                     intent.putExtra("comment1", movie.getComments1());
                                                     intent.putExtra("ratings1", movie.getRatings1());
                                                     intent.putExtra("deals1", movie.getDeals1());
                                                     intent.putExtra("requests1", movie.getRequest1());
                                                     intent.putExtra("p1",holder.txt6.getText().toString());
                                                     intent.putExtra("p2",holder.txt7.getText().toString());
                                                     intent.putExtra("fulldaytarif", movie.getHour());
                                                     intent.putExtra("morningdrivertarif", movie.getMorningdrtarrif());
                                                     intent.putExtra("nightdrivertatif", movie.getNightdrtarrif());
                                                     intent.putExtra("kmlimitperday", movie.getKmlimitperday());
                                                     intent.putExtra("servicelocation", movie.getPersonaladdredd());
                                                     intent.putExtra("vehicleMakeModel", movie.getVehiclemake()+", "+movie.getVehiclemodel());
                                                     intent.putExtra("vehicleno", movie.getVehicleno());
                                                     intent.putExtra("capacity", movie.getCapacity());
                                                     intent.putExtra("servicePhotos", movie.getServicePhoto());
                                                     intent.putExtra("commentString","gfvgv");
                                                     // Replaced by the later put with the key id, which
                                                     // sends the txtids text.
                                                     intent.putExtra("id", movie.getId().toString());
                                                     intent.putExtra("latitude", holder.txtlati.getText().toString());
                                                     intent.putExtra("longitude", holder.txtlong.getText().toString());
                                                     intent.putExtra("name", holder.name.getText().toString());
                                                     intent.putExtra("name_provider", holder.name_provider.getText().toString());
                                                     intent.putExtra("km", holder.km.getText().toString());
                                                     intent.putExtra("visit", holder.txtmin.getText().toString());
                                                     intent.putExtra("hour", holder.txtkilometer.getText().toString());
                                                     intent.putExtra("online", holder.online.getText().toString());
                                                     intent.putExtra("service", holder.txtservice.getText().toString());
                                                     intent.putExtra("language", movie.getLanguage());
                                                     intent.putExtra("experince", movie.getExperince());
                                                     intent.putExtra("mobile", holder.txtmobile.getText().toString());
                                                     intent.putExtra("popularity", holder.txtstar.getText().toString());
                                                     intent.putExtra("desc", holder.txtdesc.getText().toString());
                                                     intent.putExtra("id", holder.txtids.getText().toString());
                                                     intent.putExtra("serviceLocation_new",movie.getServicelocation());

                                                     intent.putExtra("mobile_w", holder.txtmobile_w.getText().toString());
                                                     intent.putExtra("token_id_new", holder.txttoken_id_new.getText().toString());

                                                     intent.putStringArrayListExtra("arrImages", (ArrayList<String>) holder.arrImages);

                                                     intent.putStringArrayListExtra("arrComments", (ArrayList<String>) holder.arrComments);
                                                     holder.thumbnail.buildDrawingCache();
                                                     Bitmap bitmap = holder.thumbnail.getDrawingCache();
                                                     Bundle extras = new Bundle();
                                                     extras.putParcelable("imagebitmap", bitmap);
                                                     intent.putExtras(extras);
                                                     mContext.startActivity(intent);
                                                 }
                                             }

        );
        // Loads the record's profile photo by appending its path to the server's profile folder.
        // Glide clears an earlier request on the same view, so rebinding a holder replaces any
        // load still pending for its previous record.
        Glide.with(mContext).load("https://service.example//uploads//profile//original/" + movie.getPath()).into(holder.thumbnail);

        Glide.with(mContext).load("https://service.example//uploads//profile//original/"+movie.getPath()).into(holder.thumbnail);
    }


    @Override
    public int getItemCount() {
        // Banners and ads live inside rows, so the row count is exactly the list size.
        return moviesList.size();
    }
    /**
     * Appends one full-size image to the given flipper. Glide is given the application
     * context so the load is not tied to the activity. Every call adds a view; onPostExecute
     * clears the flipper before a fetch adds its set.
     */
    private void setFlipperImage(ViewFlipper flipper, String res){
        Log.i("Set Filpper Called",res+"");
        ImageView image = new ImageView(mContext);
        // FIT_XY stretches each banner to fill the flipper, whatever its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext.getApplicationContext()).load(res).into(image);
        flipper.addView(image);
        flipper.startFlipping();   // only a flipper with banners flips
    }

    /**
     * Loads banner data for one holder. doInBackground returns the response body, the text
     * unsuccessful, or an exception's text, and onPostExecute treats any string that is not the
     * expected JSON as having no banners.
     */
    private class AsyncFetch extends AsyncTask<String, String, String> {
        /**
         * The holder that was bound at position 2 when the fetch began. onPostExecute writes to it
         * whatever position it shows by then.
         */
        MyViewHolder holder;
        HttpURLConnection conn1;
        URL url1 = null;
        HttpURLConnection conn;
        URL url = null;

        AsyncFetch(MyViewHolder holder) {
            this.holder = holder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //this method will be running on UI thread

        }
        @Override
        protected String doInBackground(String... params) {

            try {
                // Location and service come from static fields of PersonListActivity, read when
                // the task runs, and are appended to the query as they are. A null field appears
                // as null in the address.
                String what1 = PersonListActivity.what1;
                String latitudefinal = PersonListActivity.latitudefinal;
                String longitudefinal = PersonListActivity.longitudefinal;
                url = new URL("https://www.service.example/api/call-for-data/response/banners/get-all-servicebanners/api?whereLat="+latitudefinal+"&whereLong="+longitudefinal+"&service="+what1);

            } catch (MalformedURLException e) {

                e.printStackTrace();
                // Errors are returned as text instead of thrown, so onPostExecute still runs and
                // the text fails JSON parsing there.
                return e.toString();
            }

            try {

                // Setup Connection

                conn = (HttpURLConnection) url.openConnection();
                // Reads wait up to READ_TIMEOUT, which is 10 seconds, and connecting waits up to
                // 15000 ms, which is 15 seconds.
                conn.setReadTimeout(READ_TIMEOUT);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("GET");
                conn.setDoOutput(true);


            } catch (IOException e1) {

                e1.printStackTrace();
                return e1.toString();
            }
            try {
                // getResponseCode sends the request and waits for the status. Only 200 leads to
                // reading the body.
                int response_code = conn.getResponseCode();
                // If Server responded returning Success
                if (response_code == HttpURLConnection.HTTP_OK) {
                    //  Get the result from server

                    InputStream input = conn.getInputStream();
                    BufferedReader buffer_reader = new BufferedReader(new InputStreamReader((input)));

                    String line = "";
                    StringBuilder result = new StringBuilder();
                    // readLine drops line breaks, so a multi-line body is joined into one string.
                    // JSON parsing is not affected by this.
                    while ((line = buffer_reader.readLine()) != null) {
                        result.append(line);
                    }
                    return result.toString();
                } else {
                    // Returning Unsuccessful msg
                    return ("unsuccessful");
                }
            } catch (IOException e) {

                e.printStackTrace();
                return e.toString();
            } finally {
                // Disconnect
                conn.disconnect();
            }

        }
        @Override
        protected void onPostExecute(String result) {

            // A new list for each fetch, so earlier addresses are dropped even when parsing fails.
            bannerUrls = new ArrayList<>();
            try {
                //  Convert the output in JSON Format
                JSONObject jsonObject = new JSONObject(result);
                // data is read as a string. The exact text No banners found means no banners; any
                // other value must be a JSON array, which getString returns in its text form and
                // the next step parses again.
                if (jsonObject.getString("data").toString().equals("No banners found")) {
                    holder.viewFlipper.setVisibility(View.GONE);
                    holder.cv_banner.setVisibility(View.GONE);


                } else {
                    holder.viewFlipper.setVisibility(View.GONE);
                    holder.cv_banner.setVisibility(View.GONE);
                    holder.viewFlipper.removeAllViews();   // this fetch's banners replace earlier ones
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                    for (int a = 0; a < jsonArray.length(); a++) {
                        JSONObject jb = jsonArray.getJSONObject(a);
                        Person movie = new Person();
                        // Each entry's webpath is appended to the site root. An entry without
                        // webpath throws, which ends the loop.
                        bannerUrls.add("https://service.example/" + jb.getString("webpath"));
                    }
                }

            }
            catch (JSONException e) {
                // A parse failure keeps the addresses added before it, and the loop below still
                // shows those.
                e.printStackTrace();

            }
            // Runs on the UI thread, where views may be added to the flipper. An empty list adds
            // nothing and leaves the flipper as it was.
            for (int u = 0; u < bannerUrls.size(); u++) {

                setFlipperImage(holder.viewFlipper, bannerUrls.get(u));

            }
        }
    }

}
