/*
 * Shows one listing's detail screen: it reads the listing's text, contact details, coordinates,
 * optional links and an image list from the launching Intent, fills the views, and wires buttons
 * that open links, directions, the dialer, a share sheet and a messaging chat. init223 first
 * builds an image slider from the Intent's "mylist" extra. A background POST started earlier in
 * onCreate fetches a banner list, and its result can only reach the main thread after onCreate
 * returns, so init22 then swaps the slider's adapter. The static fields hold values copied from
 * the Intent and the pager position, so each new instance overwrites them.
 */
package com.ixmevan.kaarbaarapp;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixmevan.kaarbaarapp.Pojo.Item;
import com.ixmevan.kaarbaarapp.adapter.Sliding_image_list_Adapter_mi;
import com.ixmevan.kaarbaarapp.adapter.TransparentProgressDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannersSlidingBanners extends AppCompatActivity {
    /**
     * Posts two form fields to the banner endpoint off the main thread and hands the raw response
     * text to onPostExecute. Every failure path returns the literal string "exception" instead of
     * throwing.
     */
    private class AsyncFetchoene_mi extends AsyncTask<String, String, String> {
        HttpURLConnection conn;
        TransparentProgressDialog pd;
        URL url = null;

        AsyncFetchoene_mi() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * params[0] is sent as random_banner_id and params[1] as typevalpos, so callers must pass
         * at least two strings; onCreate passes the listing id and "0".
         */
        protected String doInBackground(String... params) {
            try {
                this.url = new URL("https://banners.example/admin_banner/appsidebanner/getimages.php");
            } catch (MalformedURLException e3) {
                e3.printStackTrace();
                return "exception";
            }
            try {
                this.conn = (HttpURLConnection) this.url.openConnection();
                // Waits at most 5 seconds to connect and 10 seconds for each read, after which an
                // IOException sends the task down the "exception" path.
                this.conn.setReadTimeout(10000);
                this.conn.setConnectTimeout(5000);
                this.conn.setRequestMethod("POST");
                this.conn.setDoInput(true);
                // Enabling output is what allows the request body to be written below.
                this.conn.setDoOutput(true);
                // getEncodedQuery yields the URL-encoded form
                // "random_banner_id=...&typevalpos=...", which is written as the POST body rather
                // than appended to the URL.
                String str = new Uri.Builder().appendQueryParameter("random_banner_id", params[0])
                        .appendQueryParameter("typevalpos", params[1]).build().getEncodedQuery();
                System.out.println("ssss3333 " + str);
                // Opening the output stream already connects, so the later connect() call has no
                // further effect.
                OutputStream outputStream = this.conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                writer.write(str);
                writer.flush();
                writer.close();
                outputStream.close();
                this.conn.connect();
            } catch (IOException e2) {
                e2.printStackTrace();
                return "exception";
            }
            try {
                InputStream inputStream = this.conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder result = new StringBuilder();
                // Lines are joined without separators, which is harmless for a JSON reply but
                // would merge lines of plain text.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        return result.toString();
                    }
                    result.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                // Runs after the return inside the loop as well, so the connection is released on
                // both success and read failure.
                this.conn.disconnect();
            }
        }

        /**
         * Expects a JSON object with an array "getimagelist" whose elements carry "banner_id" and
         * "img_name". The "exception" sentinel or any other non-JSON text throws JSONException,
         * which is caught and leaves itemList empty.
         */
        protected void onPostExecute(String result) {
            System.out.println("ggggg22222 " + result);
            // The list is cleared before parsing, so a failed fetch leaves no items from an
            // earlier run.
            BannersSlidingBanners.this.itemList.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jArray = jsonObject.getJSONArray("getimagelist");
                // If element 3 of 5 lacks a key, getString throws and the loop stops, keeping
                // items 0 to 2 in itemList.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json_data = jArray.getJSONObject(i);
                    Item modal = new Item();
                    modal.setList_bannerid(json_data.getString("banner_id"));
                    modal.setList_banner_images(json_data.getString("img_name"));
                    BannersSlidingBanners.this.itemList.add(modal);
                    // Called once per parsed item, so for a reply of 4 items the pager adapter is
                    // rebuilt 4 times, each time over the whole list gathered so far.
                    BannersSlidingBanners.this.init22();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Animation easing curve that starts at 0, swings around 1 with shrinking swings, and settles
     * near 1. A larger frequency gives more swings, and a smaller amplitude makes them die out
     * sooner.
     */
    class MyBounceInterpolator implements Interpolator {
        /**
         * These defaults are always replaced, because the only constructor assigns both fields.
         */
        private double mAmplitude = 1.0d;
        private double mFrequency = 10.0d;

        MyBounceInterpolator(double amplitude, double frequency) {
            this.mAmplitude = amplitude;
            this.mFrequency = frequency;
        }

        // Damped oscillation: 1 - e^(-t / amplitude) * cos(frequency * t)
        public float getInterpolation(float time) {
            // With amplitude 0.2 and frequency 20 as used in onCreate: t=0 gives 1 - 1*cos(0) = 0,
            // and t=1 gives 1 - e^-5 * cos(20), about 1 - 0.0067*0.408, roughly 0.997. Values rise
            // above 1 wherever the cosine is negative, which produces the bounce.
            return (float) ((-1.0d * Math.pow(Math.E, (-time) / this.mAmplitude) * Math.cos(this.mFrequency * time)) + 1.0d);
        }
    }

    /**
     * Registered on the coordinator layout in onCreate and never removed, so onGlobalLayout runs
     * after every layout pass of that view tree.
     */
    class MyGlobalListenerClass implements ViewTreeObserver.OnGlobalLayoutListener {
        MyGlobalListenerClass() {
        }

        public void onGlobalLayout() {
            View coordinatorView = BannersSlidingBanners.this.findViewById(R.id.cordinateid);
            Integer.toString(coordinatorView.getWidth());
            coordinatorView.getHeight();
            View bannerView = BannersSlidingBanners.this.findViewById(R.id.iv_banner);
            Integer.toString(bannerView.getWidth());
            bannerView.getHeight();
        }
    }

    /**
     * Static, so it keeps the page count last set by init223 or init22 across instances.
     */
    private static int NUM_PAGES = 0;
    public static String latitudefinal = null;
    public static String longitudefinal = null;
    public static String phonenum = null;
    public static String what1;
    /**
     * Updated by the indicator's page listeners with the selected page index; static, like
     * NUM_PAGES.
     */
    private static int currentPage = 0;
    String address;
    String baneridval;
    private BottomSheetBehavior bottomSheetBehavior;
    CoordinatorLayout cordinateid;
    String email;
    String id;
    String image2;
    private ArrayList<Item> ImagesArray = new ArrayList();
    private ArrayList<String> ImagesArray2 = new ArrayList();
    View inflatedView;
    ImageView iv_banner;
    String link2;
    String link1;
    LinearLayout ll_botttomoption;
    LinearLayout ll_call;
    LinearLayout ll_direction;
    LinearLayout ll_linklayout;
    LinearLayout ll_linkonelay;
    LinearLayout ll_linktwolay;
    LinearLayout ll_more;
    LinearLayout ll_share;
    LinearLayout ll_whatsapp;
    private AdView mAdView;
    AutoScrollViewPager mPager;
    ArrayList<String> myList2;
    String random_banner_id;
    RelativeLayout rl_bottomsheet;
    RelativeLayout rlt_sorry_no_image;
    String title;
    TextView tv_address;
    TextView tv_description;
    TextView tv_distance;
    TextView tv_host;
    TextView tv_link1;
    TextView tv_link2;
    TextView tv_titlename;
    TextView tv_url1;
    TextView tv_url2;
    Target target;
    TextView txt_view_details;
    String url1;
    String url2;
    int val;
    String whatsapp;
    int yourImageViewHeight;
    int yourImageViewWidth;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banners_sliding_banners);
        // Taken from a static field of PersonListActivity, so it reflects whatever that activity
        // last stored there.
        this.baneridval = PersonListActivity.bannerid;
        this.txt_view_details = (TextView) findViewById(R.id.txt_view_details);
        this.rlt_sorry_no_image = (RelativeLayout) findViewById(R.id.rlt_sorry_no_image);
        // This replaces the VM policy with an empty one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        MobileAds.initialize(this);
        this.mAdView = (AdView) findViewById(R.id.adView);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        this.mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                System.out.println("mAdView onAdLoaded");
            }

            public void onAdOpened() {
                System.out.println("mAdView onAdOpened");
            }

            public void onAdClicked() {
                System.out.println("mAdView onAdClicked");
            }

            public void onAdLeftApplication() {
                System.out.println("mAdView onAdLeftApplication");
            }

            public void onAdClosed() {
                System.out.println("mAdView onAdClosed");
            }
        });
        Intent intent = getIntent();
        // getExtras() must be non-null here; each value read below comes from the launching
        // Intent.
        this.title = intent.getExtras().getString("title");
        this.id = intent.getExtras().getString("id");
        this.address = intent.getExtras().getString("address");
        String description = intent.getExtras().getString("description");
        // Stored statically so the call button's listener reads the number at click time.
        phonenum = intent.getExtras().getString("phoneno");
        // Both coordinates must be numeric strings; parseDouble throws otherwise, and onCreate
        // then stops before any view is filled.
        final Double latitude = Double.parseDouble(intent.getExtras().getString("latitude"));
        final Double longitude = Double.parseDouble(intent.getExtras().getString("longitude"));
        intent.getExtras().getString("image");
        this.image2 = intent.getExtras().getString("image2");
        this.random_banner_id = intent.getExtras().getString("random_banner_id");
        this.email = intent.getExtras().getString("email");
        this.whatsapp = intent.getExtras().getString("whatsapp");
        // Started before the views are looked up. This is still safe, because onPostExecute runs
        // on the main thread and cannot start until onCreate has returned.
        new AsyncFetchoene_mi().execute(new String[]{this.id, "0"});
        this.link1 = intent.getExtras().getString("link1");
        this.url1 = intent.getExtras().getString("url1");
        this.link2 = intent.getExtras().getString("link2");
        this.url2 = intent.getExtras().getString("url2");
        System.out.println("wwwwww111 " + this.link1);
        System.out.println("wwwwww222 " + this.url1);
        System.out.println("wwwwww333 " + this.link2);
        System.out.println("wwwwww444 " + this.url2);
        this.ll_botttomoption = (LinearLayout) findViewById(R.id.ll_botttomoption);
        this.ll_more = (LinearLayout) findViewById(R.id.ll_more);
        this.tv_titlename = (TextView) findViewById(R.id.tv_titlename);
        this.tv_host = (TextView) findViewById(R.id.tv_host);
        this.tv_address = (TextView) findViewById(R.id.tv_address);
        this.tv_description = (TextView) findViewById(R.id.tv_description);
        this.iv_banner = (ImageView) findViewById(R.id.iv_banner);
        this.tv_link1 = (TextView) findViewById(R.id.tv_link1);
        this.tv_link2 = (TextView) findViewById(R.id.tv_link2);
        this.tv_url1 = (TextView) findViewById(R.id.tv_url1);
        this.tv_url2 = (TextView) findViewById(R.id.tv_url2);
        this.ll_linklayout = (LinearLayout) findViewById(R.id.ll_linklayout);
        this.ll_linkonelay = (LinearLayout) findViewById(R.id.ll_linkonelay);
        this.ll_linktwolay = (LinearLayout) findViewById(R.id.ll_linktwolay);
        this.ll_call = (LinearLayout) findViewById(R.id.ll_call);
        this.ll_whatsapp = (LinearLayout) findViewById(R.id.ll_whatsapp);
        this.ll_direction = (LinearLayout) findViewById(R.id.ll_direction);
        this.ll_share = (LinearLayout) findViewById(R.id.ll_share);
        this.cordinateid = (CoordinatorLayout) findViewById(R.id.cordinateid);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        pref.edit();
        // Defaults to "" when no location was saved. The directions URL then has a start point of
        // just ",".
        final String mnearbylat = pref.getString("mylatitude", "").toString();
        final String mylongitude = pref.getString("mylongitude", "").toString();
        // Same values as the latitude and longitude extras parsed above, kept as strings in static
        // fields.
        latitudefinal = getIntent().getStringExtra("latitude").toString();
        longitudefinal = getIntent().getStringExtra("longitude").toString();
        try {
            this.tv_description.setMovementMethod(new ScrollingMovementMethod());
        } catch (Exception e) {
        }
        this.inflatedView = getLayoutInflater().inflate(R.layout.otherlayouttwo, null);
        ImageView imageView = new ImageView(this);
        Picasso.with(this).load(this.image2).into(imageView);
        // Both link rows are filled only when all four strings are non-empty. If both titles are
        // empty, the whole link block is hidden; if just one title is empty, only that row is
        // hidden.
        if (!this.link1.equalsIgnoreCase("") && !this.url1.equalsIgnoreCase("") && !this.link2.equalsIgnoreCase("") && !this.url2.equalsIgnoreCase("")) {
            if (!this.link1.equalsIgnoreCase("") && !this.url1.equalsIgnoreCase("")) {
                if (!this.link2.equalsIgnoreCase("") && !this.url2.equalsIgnoreCase("")) {
                    this.tv_link1.setText(this.link1);
                    this.tv_link2.setText(this.link2);
                    this.tv_url1.setText(this.url1);
                    Linkify.addLinks(this.tv_url1, Linkify.WEB_URLS);
                    this.tv_url2.setText(this.url2);
                    Linkify.addLinks(this.tv_url2, Linkify.WEB_URLS);
                } else {
                    this.ll_linktwolay.setVisibility(View.GONE);
                }
            } else {
                this.ll_linkonelay.setVisibility(View.GONE);
            }
        } else if (this.link1.equalsIgnoreCase("") && this.link2.equalsIgnoreCase("")) {
            try {
                this.ll_linklayout.setVisibility(View.GONE);
            } catch (Exception e2) {
            }
        } else if (this.link1.equalsIgnoreCase("")) {
            this.ll_linkonelay.setVisibility(View.GONE);
            this.tv_link2.setText(this.link2);
            this.tv_url2.setText(this.url2);
            Linkify.addLinks(this.tv_url2, Linkify.WEB_URLS);
        } else if (this.link2.equalsIgnoreCase("")) {
            this.ll_linktwolay.setVisibility(View.GONE);
            this.tv_link1.setText(this.link1);
            this.tv_url1.setText(this.url1);
            Linkify.addLinks(this.tv_url1, Linkify.WEB_URLS);
        }
        this.ll_linkonelay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String url = BannersSlidingBanners.this.url1;
                System.out.println("sdfsfsfsd " + BannersSlidingBanners.this.url1);
                Uri webpage = Uri.parse(url);
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    webpage = Uri.parse("http://" + url);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // If no installed app can handle the view Intent, the tap does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(BannersSlidingBanners.this.getPackageManager()) != null) {
                    BannersSlidingBanners.this.startActivity(intent);
                }
            }
        });
        // Same handling as the first link row, applied to url2.
        this.ll_linktwolay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String url = BannersSlidingBanners.this.url2;
                Uri webpage = Uri.parse(url);
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    webpage = Uri.parse("http://" + url);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                if (intent.resolveActivity(BannersSlidingBanners.this.getPackageManager()) != null) {
                    BannersSlidingBanners.this.startActivity(intent);
                }
            }
        });
        // Builds a maps directions URL from the saved device location (saddr) to the listing's
        // coordinates (daddr). The boxed Doubles are printed with Double.toString, for example
        // "12.5".
        this.ll_direction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + mnearbylat + "," + mylongitude + "&daddr=" + latitude + "," + longitude));
                BannersSlidingBanners.this.startActivity(intent1);
            }
        });
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Both stored coordinates default to "" when missing, and Double.valueOf("") then throws:
        // with no location saved yet there is no distance.
        try {
            LatLng latLng1 = new LatLng(Double.valueOf(pref.getString("mylatitude", "")).doubleValue(), Double.valueOf(pref.getString("mylongitude", "")).doubleValue());
            LatLng latLng2 = new LatLng(latitude, longitude);
            Location locationA = new Location("point A");
            locationA.setLatitude(latLng1.latitude);
            locationA.setLongitude(latLng1.longitude);
            Location locationB = new Location("point B");
            locationB.setLatitude(latLng2.latitude);
            locationB.setLongitude(latLng2.longitude);
            // Metres divided by 1000 gives kilometres, formatted to at most two decimals. Example:
            // 12345.6 m gives "12.35". The result is discarded. The format keeps a decimal point
            // whatever the locale, so the parse reads it.
            Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(locationA.distanceTo(locationB) / 1000.0d));
        } catch (NumberFormatException e) {
        }
        this.ll_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Html.fromHtml turns each <br> into a line break and strips the tags, so the
                // shared text is plain title, address and promo lines.
                final String shareText = Html.fromHtml(BannersSlidingBanners.this.title + "<br>" + BannersSlidingBanners.this.address + "<br><p>\nFind the Service, Rentals, Offers, Events, Jobs & Property around you.</p>For more details,download app:  www.app.example/mobileapp").toString();
                // The share intent is sent only after the image loads, and a failed load does
                // nothing. Picasso keeps Targets weakly, so the activity holds this one until then.
                Picasso.with(BannersSlidingBanners.this.getApplicationContext()).load(BannersSlidingBanners.this.image2).into(BannersSlidingBanners.this.target = new Target() {
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        // getLocalBitmapUri returns null if writing the file fails, in which case
                        // the stream extra is null.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, BannersSlidingBanners.this.getLocalBitmapUri(bitmap));
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        BannersSlidingBanners.this.startActivity(Intent.createChooser(shareIntent, ""));
                    }

                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
            }
        });
        this.txt_view_details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Passes the Intent's "mylist" extra unchanged to the details screen.
                ArrayList serializableExtra = (ArrayList) BannersSlidingBanners.this.getIntent().getSerializableExtra("mylist");
                Intent intent = new Intent(BannersSlidingBanners.this, BannerSlidingdetails.class);
                intent.putExtra("mylist", serializableExtra);
                BannersSlidingBanners.this.startActivity(intent);
            }
        });
        this.ll_call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:" + BannersSlidingBanners.phonenum));
                BannersSlidingBanners.this.startActivity(phoneIntent);
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.cordinateid.getViewTreeObserver().addOnGlobalLayoutListener(new MyGlobalListenerClass());
        this.ll_whatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BannersSlidingBanners.this.whatsapp(v);
            }
        });
        ArrayList mylist = (ArrayList) getIntent().getSerializableExtra("mylist");
        if (!mylist.isEmpty()) {
            ((String) mylist.get(0)).toString();
        }
        this.tv_titlename.setText(this.title);
        this.tv_host.setText(this.email);
        this.tv_address.setText(this.address);
        this.tv_description.setText(description);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bouncenew);
        // Amplitude 0.2 and frequency 20 make the bottom bar bounce several times and settle
        // quickly; the curve is traced at MyBounceInterpolator.
        myAnim.setInterpolator(new MyBounceInterpolator(0.2d, 20.0d));
        this.ll_botttomoption.startAnimation(myAnim);
        // The same "mylist" extra read above, which init223 turns into the first slider content.
        this.myList2 = (ArrayList) getIntent().getSerializableExtra("mylist");
        init223();
    }

    /**
     * Builds the slider from myList2 with Slidingtopbannerdetails_Adapter and auto-scroll every
     * 3000 ms. An empty list shows the "sorry" view and hides the pager. myList2 must be set
     * first, as onCreate does just before the call.
     */
    public void init223() {
        for (int j = 0; j < this.myList2.size(); j++) {
            this.ImagesArray2.add(this.myList2.get(j));
        }
        this.mPager = (AutoScrollViewPager) findViewById(R.id.pager);
        this.mPager.startAutoScroll();
        this.mPager.setInterval(3000);
        this.mPager.setAdapter(new Slidingtopbannerdetails_Adapter(this, this.myList2));
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(this.mPager);
        // Converts 5 dp to pixels: on a density-2.0 screen the dot radius is 10 px.
        indicator.setRadius(getResources().getDisplayMetrics().density * 5.0f);
        // NUM_PAGES is set before the visibility check, so a list of size 0 takes the "sorry"
        // branch.
        NUM_PAGES = this.myList2.size();
        if (NUM_PAGES < 1) {
            this.rlt_sorry_no_image.setVisibility(View.VISIBLE);
            this.mPager.setVisibility(View.GONE);
        } else {
            this.rlt_sorry_no_image.setVisibility(View.GONE);
            this.mPager.setVisibility(View.VISIBLE);
        }
        // The listener is set on the indicator, which passes page changes on from the pager it is
        // bound to.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int position) {
                BannersSlidingBanners.currentPage = position;
            }
        });
    }

    /**
     * Opens a chat with the listing's number in one messaging app, or in its alternate package if
     * the first launch throws, and shows a toast if both fail.
     */
    public void whatsapp(View view) {
        String number = "91" + this.whatsapp;
        try {
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            sendIntent.putExtra("jid", number + "@s.whatsapp.net");
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } catch (Exception e) {
            // Fall back to WhatsApp Business
            try {
                Intent sendIntent2 = new Intent(Intent.ACTION_MAIN);
                sendIntent2.setComponent(new ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation"));
                sendIntent2.setAction(Intent.ACTION_SEND);
                sendIntent2.setType("text/plain");
                sendIntent2.putExtra(Intent.EXTRA_TEXT, "");
                sendIntent2.putExtra("jid", number + "@s.whatsapp.net");
                sendIntent2.setPackage("com.whatsapp.w4b");
                startActivity(sendIntent2);
            } catch (Exception ex) {
                Toast.makeText(this, "Whatsapp not found!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the bitmap to a new PNG in the app's external Pictures folder and returns a content
     * Uri for it, or null if writing fails. Each call creates a new file named with the current
     * time in milliseconds, and nothing here deletes them.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 is ignored by Bitmap.compress.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority must match a FileProvider declared in the manifest with this name;
            // otherwise getUriForFile throws IllegalArgumentException, which this catch does not
            // handle.
            bmpUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    // Great-circle distance in miles
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        // The spherical law of cosines gives the central angle in radians. In degrees, times 60
        // gives nautical miles (one per arc minute), and times 1.1515 gives statute miles. Two
        // equator points 1 degree apart give 60 * 1.1515 = 69.09.
        double dist1 = (rad2deg(Math.acos((Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))) + ((Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))) * Math.cos(deg2rad(lon1 - lon2))))) * 60.0d) * 1.1515d;
        // The rounded value is parsed and then dropped, so the method returns the unrounded
        // distance.
        Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(dist1));
        return dist1;
    }

    private double deg2rad(double deg) {
        // For example, 180 degrees gives pi and 90 degrees gives pi/2.
        return (Math.PI * deg) / 180.0d;
    }

    private double rad2deg(double rad) {
        // The inverse of deg2rad: pi gives 180.
        return (180.0d * rad) / Math.PI;
    }

    /**
     * Replaces the slider's adapter with Sliding_image_list_Adapter_mi over itemList. It is called
     * from onPostExecute after init223 has already set up the same pager, so the auto-scroll
     * started there keeps running. The "sorry" view is not toggled here.
     */
    private void init22() {
        // Appends on every call without clearing, so repeated calls from the parse loop add
        // earlier items to ImagesArray again.
        for (int j = 0; j < this.itemList.size(); j++) {
            this.ImagesArray.add(this.itemList.get(j));
        }
        this.mPager = (AutoScrollViewPager) findViewById(R.id.pager);
        // The adapter gets itemList itself, so later additions by onPostExecute change the data it
        // reads.
        this.mPager.setAdapter(new Sliding_image_list_Adapter_mi(this, this.itemList));
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(this.mPager);
        indicator.setRadius(getResources().getDisplayMetrics().density * 5.0f);
        NUM_PAGES = this.itemList.size();
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int position) {
                BannersSlidingBanners.currentPage = position;
            }
        });
    }

    /**
     * Filled only by onPostExecute on the main thread and read by init22. The reference is final,
     * but the contents are cleared and refilled on each fetch.
     */
    public final List<Item> itemList = new ArrayList();
}
