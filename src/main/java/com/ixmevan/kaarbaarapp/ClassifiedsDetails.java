/*
 * Shows one classified listing built almost entirely from Intent extras, plus a banner-image
 * carousel fetched over HTTP. onCreate reads the extras, fires one of two POST requests chosen by
 * "typevalpos", binds views, fills the category section through updateData, works out the distance
 * from the user's saved location and wires the action buttons. Call, directions, share, messaging
 * and the three rows of the "more features" dialog each read their own "enable..." extra and act
 * only when it holds "1"; the two link rows open their targets without such a check. The request
 * callback refills itemList and hands it to init or init22, which bind the pager, the circle
 * indicator and the no-image placeholder. Static fields such as phonenum and NUM_PAGES are shared
 * by every instance, and onBackPressed picks its destination from
 * SplashScreen.check_on_back_classified.
 */
package com.ixmevan.kaarbaarapp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixmevan.kaarbaarapp.LocationUtil.PermissionUtils;
import com.ixmevan.kaarbaarapp.Pojo.Item;
import com.ixmevan.kaarbaarapp.adapter.Sliding_image_list_Adapter_mi;
import com.ixmevan.kaarbaarapp.adapter.Sliding_image_list_Adapter_classifides;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose fields are filled in onCreate and read later by click listeners and network
 * callbacks, so most of them must be set before the user can tap anything.
 */
public class ClassifiedsDetails extends AppCompatActivity {

    TextView txt_view_details, tv_distance, tv_host;
    /**
     * Static, so each new instance overwrites them and the values outlive the activity that set
     * them; onCreate copies the raw "latitude" and "longitude" extras here without parsing them.
     */
    public static  String latitudefinal ,longitudefinal;
    /**
     * typevalpos chooses which image endpoint is queried and is forwarded to BannerDetails;
     * whatsappnumber becomes the digits of the chat id built in whatsapp.
     */
    String typevalpos, whatsappnumber;
    ArrayList<String> permissions = new ArrayList<>();
    RelativeLayout rlt_sorry_no_image, auto_scroll_view;
    CoordinatorLayout cordinateid;
    /**
     * Both static: currentPage follows the indicator's selected page and NUM_PAGES holds the last
     * fetched image count, so every instance of this screen shares them.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    String[] permissionsss = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 1;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Stay null when either extra is missing or not numeric; the distance block then fails on
     * unboxing and leaves the distance text empty.
     */
    Double latitude = null, longitude = null;
    private ArrayList<Item> ImagesArray = new ArrayList<>();
    /**
     * Cleared and refilled by each image response; the pager adapters are given this same list
     * object.
     */
    public final List<Item> itemList = new ArrayList<Item>();
    LinearLayout ll_morefeatures, ll_whatsapp, go_trendingll, ll_call, ll_direction, ll_share, ll_botttomoption, ll_linklayout, ll_linkonelay, ll_linktwolay;
    TextView tv_titlename, txt_classi_id, tv_address, tv_details, tv_description, tv_link1, tv_link2, tv_url1, tv_url2;
    String title, id, random_banner_id, address, image2, email;
    public static String contact_no;
    String source_address;
    String lat, longi, classi_id;
    boolean isPermissionGranted;
    PermissionUtils permissionUtils;
    String link1, url1, link2, url2;
    Target target;
    /**
     * Cached launch Intent; the listeners read their enable flags and the payment address from it,
     * and several listeners declare a local also named intent that hides this field from that
     * point in their bodies.
     */
    private Intent intent;
    AutoScrollViewPager mPager;
    int val;
    private String ClassiType;
    private RelativeLayout rl_property, rl_jobs, rl_offers, rl_events;
    private TextView tvPropArea, tvPropPrice, tvPropCat, tvPropType, tvPropPosted, tvJobCat, tvJobType, tvJobQua, tvJobGen,
            tvJobAge, tvJobExp, tvJobSal, tvClassiOffers, tvClassiEvents;
    private String details, pos_, payeeAddress;

    private AdView mAdView;
    /**
     * Static phone number read by the call button and passed to BannerDetails under the key
     * "contact_no".
     */
    public static String phonenum;
    View inflatedView;

    public static String what1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classifieds_details);

        // An empty builder enables no VM checks and no penalties, so installing it replaces
        // whatever VM policy was active with one that reports nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Initialises the ads SDK and requests a banner; the listener attached afterwards only
        // logs the ad lifecycle events.
        mAdView = (AdView) findViewById(R.id.adView);
        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("mAdView onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                System.out.println("mAdView onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                System.out.println("mAdView onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                System.out.println("mAdView onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });
        txt_view_details = (TextView) findViewById(R.id.txt_view_details);
        auto_scroll_view = (RelativeLayout) findViewById(R.id.auto_scroll_view);


        intent = getIntent();

        // getExtras() returns null when the launcher put no extras, and every read below would
        // then throw, so callers must always supply a bundle; a single missing key only yields
        // null.
        title = getIntent().getExtras().getString("title");
        id = getIntent().getExtras().getString("id");

        System.out.println("banners home id  " + id);
        typevalpos = getIntent().getExtras().getString("typevalpos");
        address = getIntent().getExtras().getString("address");
        String description = getIntent().getExtras().getString("description");

        // getString returns null rather than throwing for a missing key, so details then stays
        // null and tv_details later shows empty text.
        try {
            details = getIntent().getExtras().getString("classified_details");
            System.out.println("//dseds" + details);
        } catch (Exception e) {
            // if no event type then just skip
        }

        pos_ = getIntent().getExtras().getString("position_classi");
        System.out.println("ssssss  position_classi " + pos_);

        phonenum = getIntent().getExtras().getString("phoneno");
        System.out.println("ssssss  " + title + "     " + address + "     " + typevalpos);

        // Double.valueOf throws NullPointerException for a missing extra and NumberFormatException
        // for text such as "abc"; both land in the catch. If only the longitude fails, latitude
        // keeps its parsed value while longitude stays null.
        try {
            latitude = Double.valueOf(getIntent().getExtras().getString("latitude"));
            longitude = Double.valueOf(getIntent().getExtras().getString("longitude"));

            System.out.println("ssssss22  " + latitude);
        } catch (Exception e) {
            System.out.println("ssssss33333");
        }

        // The value is discarded; image2 is the image used for sharing.
        getIntent().getExtras().getString("image");
        image2 = getIntent().getExtras().getString("image2");
        random_banner_id = getIntent().getExtras().getString("random_banner_id");
        email = getIntent().getExtras().getString("email");
        whatsappnumber = getIntent().getExtras().getString("whatsappnumber");
        // Must be non-null, because updateData compares it with equals and would throw out of
        // onCreate.
        ClassiType = getIntent().getExtras().getString("position_classi_type");
        contact_no = getIntent().getExtras().getString("contact_no");


        System.out.println("hghghghghghg43343434 " + ClassiType);

        // "0" queries the side-banner endpoint whose response goes to init22; any other value
        // queries the classifieds endpoint and init. The request is asynchronous and Volley
        // delivers responses on the main thread, so the callbacks run only after onCreate returns
        // and has bound the pager, indicator and placeholder views they use. A null typevalpos
        // throws here.
        if (typevalpos.equals("0")) {

            AsyncFetchoene_mi2(id, typevalpos);

        } else {
            AsyncFetchtwo_mi2(id, typevalpos);
        }

        link1 = getIntent().getExtras().getString("link1");
        url1 = getIntent().getExtras().getString("url1");
        link2 = getIntent().getExtras().getString("link2");
        url2 = getIntent().getExtras().getString("url2");

        go_trendingll = (LinearLayout) findViewById(R.id.go_trendingll);
        ll_morefeatures = (LinearLayout) findViewById(R.id.ll_morefeatures);

        tv_titlename = (TextView) findViewById(R.id.tv_titlename);
        tv_host = (TextView) findViewById(R.id.tv_host);
        txt_classi_id = (TextView) findViewById(R.id.txt_classi_id);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_description = (TextView) findViewById(R.id.tv_description);
        tv_details = (TextView) findViewById(R.id.tv_details);
        rlt_sorry_no_image = (RelativeLayout) findViewById(R.id.rlt_sorry_no_image);
        tv_link1 = (TextView) findViewById(R.id.tv_link1);
        tv_link2 = (TextView) findViewById(R.id.tv_link2);
        tv_url1 = (TextView) findViewById(R.id.tv_url1);
        tv_url2 = (TextView) findViewById(R.id.tv_url2);
        ll_linklayout = (LinearLayout) findViewById(R.id.ll_linklayout);
        ll_linkonelay = (LinearLayout) findViewById(R.id.ll_linkonelay);
        ll_linktwolay = (LinearLayout) findViewById(R.id.ll_linktwolay);
        ll_call = (LinearLayout) findViewById(R.id.ll_call);
        ll_whatsapp = (LinearLayout) findViewById(R.id.ll_whatsapp);
        ll_direction = (LinearLayout) findViewById(R.id.ll_direction);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        cordinateid = (CoordinatorLayout) findViewById(R.id.cordinateid);

        rl_property = (RelativeLayout) findViewById(R.id.rl_classi_property);
        rl_jobs = (RelativeLayout) findViewById(R.id.rl_classi_jobs);
        rl_offers = (RelativeLayout) findViewById(R.id.rl_classi_offers);
        rl_events = (RelativeLayout) findViewById(R.id.rl_classi_events);


        tvPropCat = (TextView) findViewById(R.id.tv_propertyCategory);
        tvPropType = (TextView) findViewById(R.id.tv_propertyType);
        tvPropPosted = (TextView) findViewById(R.id.tv_classiPostedBy);
        tvPropArea = (TextView) findViewById(R.id.tv_classiArea);
        tvPropPrice = (TextView) findViewById(R.id.tv_classiPrice);

        tvJobCat = (TextView) findViewById(R.id.tv_classijobCategory);
        tvJobType = (TextView) findViewById(R.id.tv_classijobType);
        tvJobQua = (TextView) findViewById(R.id.tv_classijobQua);
        tvJobGen = (TextView) findViewById(R.id.tv_classiGender);
        tvJobAge = (TextView) findViewById(R.id.tv_classiAge);
        tvJobExp = (TextView) findViewById(R.id.tv_classiExp);
        tvJobSal = (TextView) findViewById(R.id.tv_classiSalary);

        tvClassiOffers = (TextView) findViewById(R.id.tv_classiOffers);
        tvClassiEvents = (TextView) findViewById(R.id.tv_classiEvents);

        // A missing "classi_id" hides the ID line; its text is still set further down, with "null"
        // in it, but stays hidden.
        try {
            classi_id = getIntent().getExtras().getString("classi_id");

            System.out.println("///classified id " + classi_id);

            if (classi_id == null) {
                txt_classi_id.setVisibility(View.GONE);
            } else {
                txt_classi_id.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

            txt_classi_id.setVisibility(View.GONE);
        }




        // Needs ClassiType and the four section layouts with their text views, so it must run
        // after both are set above.
        updateData();


        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit();

        update_classiComp();

        // Defaults are empty strings; Double.valueOf("") in the distance block then throws, so the
        // distance stays blank until a location has been saved under these keys.
        lat = preferences.getString("mylatitude", "").toString();
        longi = preferences.getString("mylongitude", "").toString();
        source_address = preferences.getString("sourceAddress", "").toString();
        System.out.println("source address ==" + source_address);

        // getStringExtra returns null for a missing key and toString on null throws outside any
        // try, so both extras must be present for onCreate to finish, unlike the guarded parse
        // above.
        latitudefinal = getIntent().getStringExtra("latitude").toString();
        longitudefinal = getIntent().getStringExtra("longitude").toString();

        // Lets the description scroll inside its own bounds when the text is longer than the view.
        tv_description.setMovementMethod(new ScrollingMovementMethod());

        inflatedView = getLayoutInflater().inflate(R.layout.other_layout, null);

        ImageView imageView = new ImageView(ClassifiedsDetails.this);
        Picasso.with(ClassifiedsDetails.this).load(image2).into(imageView);


        // take url and set data here
        try {
            // Cases, in order: all four values filled fills both rows; both titles empty hides the
            // whole block; only link1 empty hides row one and fills row two; only link2 empty
            // hides row two and fills row one; titles filled but a url empty changes nothing. For
            // example link1 "Site" with url1 set and link2, url2 empty fails the first three tests
            // and reaches the last one. Any null among the four throws and is caught.
            if (!link1.equalsIgnoreCase("") && !url1.equalsIgnoreCase("") && !link2.equalsIgnoreCase("") && !url2.equalsIgnoreCase("")) {
                if (!link1.equalsIgnoreCase("") && !url1.equalsIgnoreCase("")) {
                    if (!link2.equalsIgnoreCase("") && !url2.equalsIgnoreCase("")) {
                        tv_link1.setText(link1);
                        tv_link2.setText(link2);
                        tv_url1.setText(url1);
                        // Linkify makes the url text itself tappable, separately from the row's
                        // own click listener below.
                        Linkify.addLinks(tv_url1, Linkify.WEB_URLS);
                        tv_url2.setText(url2);
                        Linkify.addLinks(tv_url2, Linkify.WEB_URLS);
                    } else {
                        ll_linktwolay.setVisibility(View.GONE);
                    }
                } else {
                    ll_linkonelay.setVisibility(View.GONE);
                }

            } else if (link1.equalsIgnoreCase("") && link2.equalsIgnoreCase("")) {

                ll_linklayout.setVisibility(View.GONE);

            } else if (link1.equalsIgnoreCase("")) {

                ll_linkonelay.setVisibility(View.GONE);
                tv_link2.setText(link2);
                tv_url2.setText(url2);
                Linkify.addLinks(tv_url2, Linkify.WEB_URLS);

            } else if (link2.equalsIgnoreCase("")) {

                ll_linktwolay.setVisibility(View.GONE);
                tv_link1.setText(link1);
                tv_url1.setText(url1);
                Linkify.addLinks(tv_url1, Linkify.WEB_URLS);
            }
        } catch (Exception e) {
            // a missing link leaves the link layout as it is
        }

        ll_linkonelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = ClassifiedsDetails.this.url1;

                Uri webpage = Uri.parse(url);

                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    webpage = Uri.parse("http://" + url);
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }

            }
        });


        ll_linktwolay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // second link is either an e-mail address or a web url

                String email = url2;
                // isValid picks the action: a string shaped like an e-mail address opens a mailto
                // chooser with empty subject and body, anything else is opened as a web page with
                // the same scheme fix-up as the first row.
                if (isValid(email)) {

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", email, null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent, ""));

                } else {

                    String url = url2;

                    Uri webpage = Uri.parse(url);

                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        webpage = Uri.parse("http://" + url);
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }

                }

            }
        });

        ll_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // contains, not equals, so any flag value holding a "1" enables directions; a
                // missing extra gives null, the contains call throws, the catch swallows it and
                // the tap does nothing.
                String isEnabled = intent.getStringExtra("enableLoc");

                System.out.println("/address" + isEnabled);

                try {
                    if (isEnabled.contains("1")) {
                        // Builds a maps web URL with the saved source address as start and the
                        // listing address as destination, each URL-encoded so spaces and commas
                        // survive; the system decides which app opens it.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr=" + Uri.encode(source_address) + "&daddr=" + Uri.encode(address)));
                        startActivity(intent);
                    } else {
                        Toast.makeText(ClassifiedsDetails.this, "This feature disabled by user/admin", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }

                System.out.println("sdsddsds " + lat);
                System.out.println("sdsddsds11 " + latitude);
                System.out.println("sdsddsds222 " + latitudefinal);
                System.out.println("sdsddsds222123131 " + address);
            }
        });

        try {

            // Distance from the position saved in preferences to the listing's coordinates;
            // Location.distanceTo returns metres. Any missing or unparsable value throws inside
            // this try and is caught.
            LatLng sydney = new LatLng(Double.valueOf(lat), Double.valueOf(longi));
            LatLng anotherPlace = new LatLng(latitude, longitude);

            Location locationA = new Location("point A");
            locationA.setLatitude(sydney.latitude);
            locationA.setLongitude(sydney.longitude);

            Location locationB = new Location("point B");
            locationB.setLatitude(anotherPlace.latitude);
            locationB.setLongitude(anotherPlace.longitude);

            float distance = locationA.distanceTo(locationB);
            double num = distance;
            // Metres to kilometres, shown with at most two decimals: 12345.6 m gives 12.35 kms.
            // The format keeps a decimal point whatever the locale, so parseDouble reads it.
            num = num / 1000;

            DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
            // The format round trip trims to two decimals but keeps every integer digit: 1234.567
            // km becomes 1234.57, and 0.004 km formats as "0", which prints as "0.0 kms".
            double distance_new = Double.parseDouble(df.format(num));

            tv_distance.setText(String.valueOf(distance_new) + " kms");
        } catch (Exception e) {
            // no usable location, distance stays empty
        }

        // button share onclick listener

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flag rule as the other buttons: contains "1", and a missing flag is
                // swallowed by the catch.
                String isEnabled = intent.getStringExtra("enableShare");

                try {

                    if (isEnabled.contains("1")) {

                        // fromHtml turns the br and p tags into line breaks while the raw "\n" is
                        // treated as HTML whitespace; concatenating with "" then keeps only the
                        // plain text and drops any spans.
                        Spanned sourceString = Html.fromHtml(title + ("<br>") + address + ("<br>") + "<p>" + "\n" + "Find the Service, Rentals, Offers, Events, Jobs & Property around you." + "</p>" + "For more details," + "download app" + ":  " + "www.listings-portal.example/mobileapp");
                        final String sourceString1 = "" + sourceString;

                        // Picasso only weakly references a Target, so the activity holds this one
                        // until the image loads. A failed load shares nothing.
                        target = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                // getLocalBitmapUri returns null if the PNG cannot be written, in
                                // which case the intent carries no stream uri. The read-grant flag
                                // lets the chosen app open the FileProvider uri.
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("image/*");
                                share.putExtra(Intent.EXTRA_TEXT, sourceString1);
                                share.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(share, ""));
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                            }
                        };

                        // The application context ties the load to the app rather than to this
                        // activity; the chooser opens only once the download succeeds.
                        Picasso.with(getApplicationContext())
                                .load(image2)
                                .into(target);

                    } else {
                        Toast.makeText(ClassifiedsDetails.this, "This feature disabled by user/admin", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });


        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed. The flag follows the same contains
                // rule as the other buttons.
                String isEnabled = intent.getStringExtra("enableCall");
                System.out.println("sdsdadasdasdasd" + phonenum);

                try {
                    if (isEnabled.contains("1")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phonenum));
                        startActivity(intent);
                    } else {
                        Toast.makeText(ClassifiedsDetails.this, "This feature disabled by user/admin", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The listener is called on each global layout pass of the coordinator layout.
        cordinateid.getViewTreeObserver().addOnGlobalLayoutListener(new ClassifiedsDetails.MyGlobalListenerClass());


        ll_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isEnabled = intent.getStringExtra("enableWhatsapp");
                try {
                    if (isEnabled.contains("1")) {
                        // whatsapp handles a missing messaging app itself, falling back to a
                        // second package and finally showing a toast.
                        ClassifiedsDetails.this.whatsapp(v);
                    } else {
                        Toast.makeText(ClassifiedsDetails.this, "This feature disabled by user/admin", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }

            }
        });


        // setText with null shows an empty view, so missing extras leave blank fields rather than
        // throwing.
        tv_titlename.setText(title);
        tv_host.setText(email);
        txt_classi_id.setText("Classified ID : " + classi_id);
        tv_address.setText(address);
        tv_description.setText(description);
        tv_details.setText(details);
        Animation animSlideUp = AnimationUtils.loadAnimation(this, R.anim.bouncenew);
        // Uses Bannershome's interpolator with amplitude 0.2 and frequency 20, not the nested one
        // declared in this class.
        Bannershome.MyBounceInterpolator interpolator = new Bannershome.MyBounceInterpolator(0.2, 20);
        animSlideUp.setInterpolator(interpolator);
        go_trendingll.startAnimation(animSlideUp); // Start animation


        // Builds a fresh dialog on every tap with website, e-mail and payment rows. These rows
        // test their flags with equals, so only exactly "1" enables them, unlike the contains
        // check on the main buttons, where "11" would also pass.
        ll_morefeatures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // alert

                View alertLayout = LayoutInflater.from(ClassifiedsDetails.this).inflate(R.layout.more_trending_features, null);
                //The parent in the call is set to null because the view will be inflated inside the dialog layout
                final AlertDialog sortDialog = new AlertDialog.Builder(ClassifiedsDetails.this).create();
                //we set our layout to AlertDialog's view
                sortDialog.setView(alertLayout);
                //touching outside closes the dialog
                sortDialog.setCanceledOnTouchOutside(true);

                LinearLayout ll_gowebsite = (LinearLayout) alertLayout.findViewById(R.id.ll_gowebsite);
                LinearLayout ll_goemail = (LinearLayout) alertLayout.findViewById(R.id.ll_goemail);
                LinearLayout ll_gopayment = (LinearLayout) alertLayout.findViewById(R.id.ll_gopayment);


                ll_gowebsite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String isEnabled = intent.getStringExtra("enableWeb");
                        try {
                            if (isEnabled.equals("1")) {


                                String url = ClassifiedsDetails.this.url1;

                                // An empty url1 shows a toast; a null url1 throws inside the try
                                // and is swallowed, so nothing happens.
                                if (url.isEmpty()) {
                                    Toast.makeText(ClassifiedsDetails.this, "website view empty", Toast.LENGTH_SHORT).show();
                                } else {
                                    Uri webpage = Uri.parse(url);

                                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                        webpage = Uri.parse("http://" + url);
                                    }

                                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                Toast.makeText(ClassifiedsDetails.this, "This feature disabled by user/admin", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }


                    }
                });

                ll_goemail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String isEnabled = intent.getStringExtra("enableEmail");
                        try {
                            if (isEnabled.equals("1")) {

                                // Same mail-or-web choice on url2 as the second link row.
                                String email = url2;
                                if (isValid(email)) {

                                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                            "mailto", email, null));
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                                    startActivity(Intent.createChooser(emailIntent, ""));

                                } else {

                                    String url = url2;

                                    Uri webpage = Uri.parse(url);

                                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                        webpage = Uri.parse("http://" + url);
                                    }

                                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(intent);
                                    }

                                }
                            } else {
                                Toast.makeText(ClassifiedsDetails.this, "This feature disabled by user/admin", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }


                    }
                });

                ll_gopayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String isEnabled = intent.getStringExtra("enablePayment");
                        try {
                            if (isEnabled.equals("1")) {
                                // Opens the payee dialog with the "paymentAddress" extra and hides
                                // the feature dialog behind it.
                                openPayeeDetails(intent.getStringExtra("paymentAddress"));
                                sortDialog.hide();
                            } else {
                                Toast.makeText(ClassifiedsDetails.this, "This feature disabled by user/admin", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }


                    }
                });


                sortDialog.show();


            }
        });

        txt_view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwards the banner id, the endpoint selector and phonenum, the last under the
                // key "contact_no".
                Intent intent = new Intent(ClassifiedsDetails.this, BannerDetails.class);
                intent.putExtra("random_banner_id", random_banner_id);
                intent.putExtra("typevalpos", typevalpos);
                intent.putExtra("contact_no",phonenum);
                startActivity(intent);
            }
        });

    }


    /**
     * Shows exactly one category section for "1" offers, "2" events, "3" jobs and "4" property,
     * filling its text views from the matching extras; any other value hides all four. It reads
     * the extras straight from getIntent, and a null ClassiType throws NullPointerException out of
     * onCreate.
     */
    private void updateData() {

        System.out.println("saasasa====hgfdhgf///" + ClassiType);
        if (ClassiType.equals("1")) {

            rl_offers.setVisibility(View.VISIBLE);
            rl_events.setVisibility(View.GONE);
            rl_jobs.setVisibility(View.GONE);
            rl_property.setVisibility(View.GONE);
            String offerData = getIntent().getExtras().getString("offercat");
            System.out.println("saasasa///=offerdata==" + offerData);
            tvClassiOffers.setText(offerData);

        } else if (ClassiType.equals("2")) {

            rl_offers.setVisibility(View.GONE);
            rl_events.setVisibility(View.VISIBLE);
            rl_jobs.setVisibility(View.GONE);
            rl_property.setVisibility(View.GONE);

            String eventsFullData = getIntent().getExtras().getString("eventcat");
            tvClassiEvents.setText(eventsFullData);

        } else if (ClassiType.equals("3")) {

            rl_offers.setVisibility(View.GONE);
            rl_events.setVisibility(View.GONE);
            rl_jobs.setVisibility(View.VISIBLE);
            rl_property.setVisibility(View.GONE);

            System.out.println("saasasa itemList_dummy///" + getIntent().getExtras().getString("jobcat"));

            tvJobCat.setText(getIntent().getExtras().getString("jobcat"));
            tvJobType.setText(getIntent().getExtras().getString("jobtype"));
            tvJobQua.setText(getIntent().getExtras().getString("jobqua"));
            tvJobGen.setText(getIntent().getExtras().getString("jobgen"));
            tvJobAge.setText(getIntent().getExtras().getString("jobage"));
            tvJobExp.setText(getIntent().getExtras().getString("jobexp"));
            tvJobSal.setText(getIntent().getExtras().getString("jobsal"));

        } else if (ClassiType.equals("4")) {

            rl_offers.setVisibility(View.GONE);
            rl_events.setVisibility(View.GONE);
            rl_jobs.setVisibility(View.GONE);
            rl_property.setVisibility(View.VISIBLE);

            tvPropCat.setText(getIntent().getExtras().getString("propcat"));
            tvPropType.setText(getIntent().getExtras().getString("proptype"));
            tvPropPosted.setText(getIntent().getExtras().getString("proppos"));
            tvPropArea.setText(getIntent().getExtras().getString("proparea"));
            tvPropPrice.setText(getIntent().getExtras().getString("propprice"));

        } else {
            rl_offers.setVisibility(View.GONE);
            rl_events.setVisibility(View.GONE);
            rl_jobs.setVisibility(View.GONE);
            rl_property.setVisibility(View.GONE);
        }


    }

    /**
     * Writes the bitmap as PNG into the app's external Pictures folder and wraps it in a content
     * uri for sharing. The timestamp in the name gives each share its own file. PNG is lossless,
     * so the quality argument 90 has no effect. The authority must match a FileProvider declared
     * as the package name plus ".fileprovider", and getUriForFile throws IllegalArgumentException
     * if the file lies outside that provider's paths, which this catch does not handle. On
     * IOException it returns null.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    /**
     * Opens a chat with the listing's number: the digits are prefixed with "91" and sent as the
     * "jid" extra, so "12345" becomes "9112345" followed by the fixed suffix. setAction replaces
     * the ACTION_MAIN given to the constructor. If the first package cannot be started,
     * startActivity throws and the same intent is tried against the business package; if that
     * fails too, a toast is shown.
     */
    public void whatsapp(View view) {
        String smsNumber = "91" + whatsappnumber; //without '+'
        try {
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            sendIntent.putExtra("jid", smsNumber + "@s.whatsapp.net"); //phone number without "+" prefix
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } catch (Exception e) {
            try {
                //WhatsApp Business
                Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                sendIntent.setComponent(new ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation"));
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "");
                sendIntent.putExtra("jid", smsNumber + "@s.whatsapp.net"); //phone number without "+" prefix
                sendIntent.setPackage("com.whatsapp.w4b");
                startActivity(sendIntent);

            } catch (Exception e1) {
                Toast.makeText(this, "Whatsapp not found!", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }


    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;


        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        double distance_new = Double.parseDouble(df.format(dist));

        return dist;
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }


    /**
     * Accepts one or more runs of letters, digits and _+&*- joined by single dots, then "@", then
     * one or more labels of letters, digits and hyphens each followed by a dot, then a final part
     * of 2 to 7 letters. A host without a dot, two dots in a row before the "@", or a final part
     * of 8 letters all fail; null returns false without matching. The pattern is compiled again on
     * every call.
     */
    public static boolean isValid(String s) {
        final String userNamePart = "[a-zA-Z0-9_+&*-]+";
        final String domainPart = "(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$";
        final String final_pattern = "^" + userNamePart + "(?:\\." + userNamePart + ")*@" + domainPart;

        final Pattern pattern = Pattern.compile(final_pattern);
        return (s != null) && pattern.matcher(s).matches();

    }

    /**
     * Fetches side-banner images: a new request queue is built for each call, on API 16 to 19 over
     * a HurlStack made with TLSSocketFactory, falling back to a default HurlStack when that
     * constructor throws, and its cache is cleared before sending. The POST carries the form
     * fields random_banner_id and typevalpos, and a parsed response goes to init22. Errors are
     * only logged, leaving the pager as laid out.
     */
    public void AsyncFetchoene_mi2(final String random_bannerid, final String typevalpos) {

        RequestQueue queue;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            HurlStack hurlStack;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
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
        queue.getCache().clear();

        final String url = "https://listings-portal.example/admin_banner/appsidebanner/portal_getimages.php";

        // prepare the Request
        StringRequest getRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // display response
                        System.out.println("ggggg22222 " + response);
                        // Cleared first so a repeated response replaces the list instead of
                        // appending to it.
                        itemList.clear();
                        try {
                            // Expects an object with a "getimagelist" array whose entries carry
                            // "banner_id" and "img_name". A JSONException part-way keeps the items
                            // parsed so far and skips init22, so the carousel is not bound for
                            // that response.
                            JSONObject jsonResponse = new JSONObject(response);
                            JSONArray jsonMainNode = jsonResponse.getJSONArray("getimagelist");


                            for (int i = 0; i < jsonMainNode.length(); i++) {
                                JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

                                Item objItem = new Item();
                                objItem.setList_bannerid(jsonChildNode.getString("banner_id"));
                                objItem.setList_banner_images(jsonChildNode.getString("img_name"));
                                itemList.add(objItem);
                            }

                            init22();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", String.valueOf(error));
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Volley calls getParams when it sends the request, so the final arguments
                // captured here are the values posted as form fields.
                params.put("random_banner_id", random_bannerid);
                params.put("typevalpos", typevalpos);
                return params;
            }
        };

        // add it to the RequestQueue
        queue.add(getRequest);

    }

    /**
     * Same as the side-banner fetch but against the classifieds endpoint, with the result shown
     * through init; the tranding_position argument is sent under the key "typevalpos".
     */
    public void AsyncFetchtwo_mi2(final String random_bannerid, final String tranding_position) {

        RequestQueue queue;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            HurlStack hurlStack;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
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
        queue.getCache().clear();

        final String url = "https://listings-portal.example/admin_banner/appclassifieds/portal_getimages.php";

        // prepare the Request
        StringRequest getRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // display response

                        System.out.println("sdsdsdfdsfdfs " + response);
                        itemList.clear();
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            JSONArray jsonMainNode = jsonResponse.getJSONArray("getimagelist");


                            for (int i = 0; i < jsonMainNode.length(); i++) {
                                JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

                                Item objItem = new Item();
                                objItem.setList_bannerid(jsonChildNode.getString("banner_id"));
                                objItem.setList_banner_images(jsonChildNode.getString("img_name"));
                                itemList.add(objItem);
                            }

                            init();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", String.valueOf(error));
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("random_banner_id", random_bannerid);
                params.put("typevalpos", tranding_position);
                return params;
            }
        };

        // add it to the RequestQueue
        queue.add(getRequest);

    }

    /**
     * Binds itemList to the auto-scrolling pager through the classifieds adapter and to the circle
     * indicator, records the count in NUM_PAGES and swaps in the placeholder when the list is
     * empty.
     */
    private void init() {


        for (int i = 0; i < itemList.size(); i++)
            ImagesArray.add(itemList.get(i));

        mPager = (AutoScrollViewPager) findViewById(R.id.pager);
        mPager.startAutoScroll();
        // Pages advance every 3000 ms, that is every three seconds.
        mPager.setInterval(3000);
        mPager.setAdapter(new Sliding_image_list_Adapter_classifides(ClassifiedsDetails.this, itemList));

        int size = itemList.size();

        System.out.println("qqqqq2223333 init " + size);

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        // A radius of 5 dp converted to pixels: at density 2.0 it is 10 px, at 3.0 it is 15 px.
        final float density = getResources().getDisplayMetrics().density;
//Set circle indicator radius
        indicator.setRadius(5 * density);
        // Static, so the count set here is visible to every instance until the next response
        // overwrites it.
        NUM_PAGES = itemList.size();
        System.out.println("ffffgggg111 " + NUM_PAGES);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });


        // Zero images shows the "sorry" placeholder and hides the carousel; one or more does the
        // reverse.
        if (size < 1) {
            rlt_sorry_no_image.setVisibility(View.VISIBLE);
            auto_scroll_view.setVisibility(View.GONE);

        } else {

            rlt_sorry_no_image.setVisibility(View.GONE);
            auto_scroll_view.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Same as init but uses Sliding_image_list_Adapter_mi, for the side-banner response. NUM_PAGES is
     * printed before it is updated, so the log shows the previous count.
     */
    private void init22() {


        for (int i = 0; i < itemList.size(); i++)
            ImagesArray.add(itemList.get(i));

        mPager = (AutoScrollViewPager) findViewById(R.id.pager);
        mPager.startAutoScroll();
        mPager.setInterval(3000);
        mPager.setAdapter(new Sliding_image_list_Adapter_mi(ClassifiedsDetails.this, itemList));

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
//Set circle indicator radius
        indicator.setRadius(5 * density);

        System.out.println("ffffgggg111222 " + NUM_PAGES);
        NUM_PAGES = itemList.size();
        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });


        // NUM_PAGES equals itemList.size() at this point, so this test matches the one in init.
        if (NUM_PAGES < 1) {
            rlt_sorry_no_image.setVisibility(View.VISIBLE);
            auto_scroll_view.setVisibility(View.GONE);

        } else {

            rlt_sorry_no_image.setVisibility(View.GONE);
            auto_scroll_view.setVisibility(View.VISIBLE);
        }
    }


    // go back to the screen recorded as the origin of this page
    @Override
    public void onBackPressed() {

        System.out.println("check_on_back_classified " + SplashScreen.check_on_back_classified);

        try {

            // Only "main_classified" performs the normal back and finishes this screen; every
            // other match starts a new activity and leaves this one on the back stack. An unknown
            // value goes to MainActivity; a null one makes equals throw, the catch swallows it and
            // the back press does nothing.
            if (SplashScreen.check_on_back_classified.equals("Classified")) {

                System.out.println("Classified if");

                Intent intent = new Intent(ClassifiedsDetails.this, ClassifidesPage.class);
                startActivity(intent);
            } else if (SplashScreen.check_on_back_classified.equals("main_acitivity")) {

                System.out.println("Classified main_acitivity");

                Intent intent = new Intent(ClassifiedsDetails.this, MainActivity.class);
                startActivity(intent);
            } else if (SplashScreen.check_on_back_classified.equals("rental")) {

                System.out.println("Classified rental");

                Intent intent = new Intent(ClassifiedsDetails.this, rental.class);
                startActivity(intent);
            } else if (SplashScreen.check_on_back_classified.equals("service")) {


                System.out.println("Classified service");
                Intent intent = new Intent(ClassifiedsDetails.this, service_new_mi.class);
                startActivity(intent);
            } else if (SplashScreen.check_on_back_classified.equals("main_classified")) {
                System.out.println("Classified main_classified");
                super.onBackPressed();

            } else {
                Intent intent = new Intent(ClassifiedsDetails.this, MainActivity.class);
                startActivity(intent);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Shows the payment address in a dialog with a copy icon that puts it on the clipboard as
     * plain text labelled "Copied Text". Below Honeycomb the older text-only ClipboardManager is
     * used, since ClipData does not exist there. payAdd and cop_iv are used inside the listener,
     * so both must stay effectively final.
     */
    private void openPayeeDetails(String payAdd) {
        View alertLayout = LayoutInflater.from(ClassifiedsDetails.this).inflate(R.layout.payeetemplate, null);
        //The parent in the call is set to null because the view will be inflated inside the dialog layout
        final AlertDialog sortDialog = new AlertDialog.Builder(ClassifiedsDetails.this).create();
        //we set our layout to AlertDialog's view
        sortDialog.setView(alertLayout);
        //touching outside closes the dialog
        sortDialog.setCanceledOnTouchOutside(true);
        ImageView cop_iv = alertLayout.findViewById(R.id.cop_iv);
        final Animation animationCopy = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha);

        TextView payeeAddTextView = (TextView) alertLayout.findViewById(R.id.payee_address_tv);
        payeeAddTextView.setText(payAdd);
        cop_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alpha animation gives visual feedback on each tap before the copy and the
                // toast.
                cop_iv.startAnimation(animationCopy);
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(payAdd);

                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                            getSystemService(CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", payAdd);
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(ClassifiedsDetails.this, "Payee address copied.", Toast.LENGTH_SHORT).show();
            }
        });
        sortDialog.show();
    }


    class MyGlobalListenerClass implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            final CoordinatorLayout coor = findViewById(R.id.cordinateid);
            final String x = Integer.toString(coor.getWidth());
            final int y = coor.getHeight();

        }
    }

    /**
     * Damped-oscillation curve 1 − e^(−t/amplitude)·cos(frequency·t): it starts at 0 for t = 0 and
     * settles near 1. With amplitude 0.2 and frequency 20, t = 1 gives e^−5 ≈ 0.0067 times cos 20
     * ≈ 0.408, so about 0.997. The field defaults are always replaced, since the only constructor
     * sets both.
     */
    public static class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    int yourImageViewWidth,yourImageViewHeight ;


    private void update_classiComp() {

    }


}
