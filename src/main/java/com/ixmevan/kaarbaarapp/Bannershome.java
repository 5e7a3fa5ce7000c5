/*
 * Shows one banner or classified listing, with an auto-scrolling image carousel and a row of
 * contact actions. The listing's details arrive as intent extras, which onCreate reads before
 * posting a Volley request to one of two endpoints, chosen by typevalpos. onCreate also wires the
 * link, call, messaging, directions, share, details and more-features buttons. The response
 * callback fills itemList, then init or init22 builds the carousel from it. The distance label
 * compares a location stored in default SharedPreferences with the listing's coordinates, and a
 * static flag on SplashScreen decides where the back button leads.
 */
package com.ixmevan.kaarbaarapp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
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

public class Bannershome extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 1;
    String ApprovalRefNo;
    String Status;
    String address;
    RelativeLayout auto_scroll_view;
    private BottomSheetBehavior bottomSheetBehavior;
    String classi_id;
    CoordinatorLayout cordinateid;
    private String details;
    String email;
    LinearLayout go_trendingll;
    String id;
    String image2;
    View inflatedView;
    private Intent intent;
    boolean isPermissionGranted;
    String lat;
    String link2;
    String link1;
    LinearLayout ll_botttomoption;
    LinearLayout ll_call;
    LinearLayout ll_direction;
    LinearLayout ll_linklayout;
    LinearLayout ll_linkonelay;
    LinearLayout ll_linktwolay;
    LinearLayout ll_morefeatures;
    LinearLayout ll_share;
    LinearLayout ll_whatsapp;
    String longi;
    /**
     * Static, so it is shared by every instance of this activity; init and init22 set it to the
     * number of fetched images.
     */
    private static int NUM_PAGES = 0;
    /**
     * Public static copies of the latitude and longitude extras, set in onCreate without a null
     * guard; the directions button only logs the latitude.
     */
    public static String latitudefinal = null;
    public static String longitudefinal = null;

    /**
     * Static, so the call button and the details intent use the value from the most recent
     * onCreate, whichever instance they belong to.
     */
    public static String phonenum;
    public static String what1;
    private AdView mAdView;
    /**
     * Updated from the indicator's page listener with the page last selected.
     */
    private static int currentPage = 0;
    AutoScrollViewPager mPager;
    PermissionUtils permissionUtils;
    private String pos_;
    String random_banner_id;
    String responseCode;
    private RelativeLayout rl_events, rl_jobs, rl_offers, rl_property;
    RelativeLayout rlt_sorry_no_image;
    String source_address;
    String title;
    private TextView tvClassiEvents, tvClassiOffers;
    private TextView tvJobAge;
    private TextView tvJobCat;
    private TextView tvJobExp;
    private TextView tvJobGen;
    private TextView tvJobQua;
    private TextView tvJobSal;
    private TextView tvJobType;
    private TextView tvPropArea;
    private TextView tvPropCat;
    private TextView tvPropPosted;
    private TextView tvPropPrice;
    private TextView tvPropType;
    TextView tv_address;
    TextView tv_description;
    TextView tv_details;
    TextView tv_distance;
    TextView tv_host;
    TextView tv_link1;
    TextView tv_link2;
    TextView tv_titlename;
    TextView tv_url1, tv_url2;
    Target target;
    String txnId;
    String txnRef;
    TextView txt_classi_id, txt_view_details;
    String typevalpos;
    String url1;
    String url2;
    int val;
    String whatsappnumber;
    int yourImageViewHeight;
    int yourImageViewWidth;
    ArrayList<String> permissions = new ArrayList<>();
    /**
     * init and init22 append every fetched item here, and nothing in this class clears it, so it
     * grows with each response.
     */
    private ArrayList<Item> ImagesArray = new ArrayList<>();
    /**
     * Filled by the fetch callbacks and handed directly to the pager adapter; each response clears
     * it before parsing.
     */
    public final List<Item> itemList = new ArrayList<>();
    String[] permissionsss = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Double latitude = null;
    Double longitude = null;
    /**
     * Of these payment values only payeeAddress is read here: the payee dialog shows it and the
     * copy icon puts it on the clipboard.
     */
    String payeeAddress = "samplepayee@ybl";
    String payeeName = "Sample Payee";
    String transactionNote = "Test for UPI Deeplinking";
    String amount = "1";
    String currencyUnit = "INR";
    String transid = "ABX1234";

    private String TAG = "BannerHome";
    final int UPI_PAYMENT = 0;
    private String ClassiType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bannershome);
        // Installs a VM policy with no detections enabled, replacing any policy set before, so no
        // VM-level StrictMode check applies afterwards.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.mAdView = (AdView) findViewById(R.id.adView);
        MobileAds.initialize(this);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        // The listener only logs ad events; a closed ad triggers nothing.
        mAdView.setAdListener(new AdListener() {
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
            }
        });
        txt_view_details = (TextView) findViewById(R.id.txt_view_details);
        auto_scroll_view = (RelativeLayout) findViewById(R.id.auto_scroll_view);
        this.intent = getIntent();
        this.title = this.intent.getExtras().getString("title");
        this.id = this.intent.getExtras().getString("id");
        System.out.println("banners home id  " + this.id);
        this.typevalpos = this.intent.getExtras().getString("typevalpos");
        this.address = this.intent.getExtras().getString("address");
        String description = this.intent.getExtras().getString("description");
        try {
            this.details = this.intent.getExtras().getString("classified_details");
            System.out.println("//dseds" + this.details);
        } catch (Exception e) {
        }
        this.pos_ = this.intent.getExtras().getString("position_classi");
        System.out.println("ssssss  position_classi " + this.pos_);

        phonenum = this.intent.getExtras().getString("phoneno");
        System.out.println("ssssss  " + this.title + "     " + this.address + "     " + this.typevalpos);
        // A missing or non-numeric latitude or longitude extra throws here. The catch leaves both
        // fields null, so the distance block below then fails inside its own try and tv_distance
        // keeps its layout text.
        try {
            this.latitude = Double.valueOf(this.intent.getExtras().getString("latitude"));
            this.longitude = Double.valueOf(this.intent.getExtras().getString("longitude"));
            System.out.println("ssssss22  " + this.latitude);
        } catch (Exception e22) {
            System.out.println("ssssss33333");
        }
        this.intent.getExtras().getString("image");
        this.image2 = this.intent.getExtras().getString("image2");
        this.random_banner_id = this.intent.getExtras().getString("random_banner_id");
        this.email = this.intent.getExtras().getString("email");
        this.whatsappnumber = this.intent.getExtras().getString("whatsappnumber");
        this.ClassiType = this.intent.getExtras().getString("position_classi_type");


        // typevalpos must be present, because a null throws here and ends onCreate. The value "0"
        // fetches from the banner endpoint and builds the carousel with init22; any other value
        // uses the classifieds endpoint and init. Both calls send the id extra, not the
        // random_banner_id extra, as the request's random_banner_id.
        if ((this.typevalpos).equals("0")) {
            AsyncFetchoene_mi2(this.id, this.typevalpos);
        } else {
            AsyncFetchtwo_mi2(this.id, this.typevalpos);
        }
        this.link1 = this.intent.getExtras().getString("link1");
        this.url1 = this.intent.getExtras().getString("url1");
        this.link2 = this.intent.getExtras().getString("link2");
        this.url2 = this.intent.getExtras().getString("url2");
        this.go_trendingll = (LinearLayout) findViewById(R.id.go_trendingll);
        this.ll_morefeatures = (LinearLayout) findViewById(R.id.ll_morefeatures);
        this.tv_titlename = (TextView) findViewById(R.id.tv_titlename);
        this.tv_host = (TextView) findViewById(R.id.tv_host);
        this.txt_classi_id = (TextView) findViewById(R.id.txt_classi_id);
        this.tv_distance = (TextView) findViewById(R.id.tv_distance);
        this.tv_address = (TextView) findViewById(R.id.tv_address);
        this.tv_description = (TextView) findViewById(R.id.tv_description);
        this.tv_details = (TextView) findViewById(R.id.tv_details);

        this.rlt_sorry_no_image = (RelativeLayout) findViewById(R.id.rlt_sorry_no_image);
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
        this.rl_property = (RelativeLayout) findViewById(R.id.rl_classi_property);
        this.rl_jobs = (RelativeLayout) findViewById(R.id.rl_classi_jobs);
        this.rl_offers = (RelativeLayout) findViewById(R.id.rl_classi_offers);
        this.rl_events = (RelativeLayout) findViewById(R.id.rl_classi_events);
        this.tvPropCat = (TextView) findViewById(R.id.tv_propertyCategory);
        this.tvPropType = (TextView) findViewById(R.id.tv_propertyType);
        this.tvPropPosted = (TextView) findViewById(R.id.tv_classiPostedBy);
        this.tvPropArea = (TextView) findViewById(R.id.tv_classiArea);
        this.tvPropPrice = (TextView) findViewById(R.id.tv_classiPrice);
        this.tvJobCat = (TextView) findViewById(R.id.tv_classijobCategory);
        this.tvJobType = (TextView) findViewById(R.id.tv_classijobType);
        this.tvJobQua = (TextView) findViewById(R.id.tv_classijobQua);
        this.tvJobGen = (TextView) findViewById(R.id.tv_classiGender);
        this.tvJobAge = (TextView) findViewById(R.id.tv_classiAge);
        this.tvJobExp = (TextView) findViewById(R.id.tv_classiExp);
        this.tvJobSal = (TextView) findViewById(R.id.tv_classiSalary);
        this.tvClassiOffers = (TextView) findViewById(R.id.tv_classiOffers);
        this.tvClassiEvents = (TextView) findViewById(R.id.tv_classiEvents);
        try {
            this.classi_id = this.intent.getExtras().getString("classi_id");
            System.out.println("///classified id " + this.classi_id);
            // A null classi_id hides the label, but the label still receives the text "Classified
            // ID : null" further down, where it stays invisible.
            if (this.classi_id == null) {
                this.txt_classi_id.setVisibility(View.GONE);
            } else {
                this.txt_classi_id.setVisibility(View.VISIBLE);
            }
        } catch (Exception e2) {
            this.txt_classi_id.setVisibility(View.GONE);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit();
        // With no stored location these default to empty strings. Double.valueOf("") then throws
        // in the distance block, so no distance is shown until the preferences hold "mylatitude"
        // and "mylongitude".
        this.lat = prefs.getString("mylatitude", "").toString();
        this.longi = prefs.getString("mylongitude", "").toString();
        this.source_address = prefs.getString("sourceAddress", "").toString();
        System.out.println("source address ==" + this.source_address);
        // Unlike the earlier parse, this read is outside any try, so the latitude and longitude
        // extras must be present or onCreate ends with a NullPointerException.
        latitudefinal = intent.getStringExtra("latitude").toString();
        longitudefinal = intent.getStringExtra("longitude").toString();
        this.tv_description.setMovementMethod(new ScrollingMovementMethod());
        this.inflatedView = getLayoutInflater().inflate(R.layout.other_layout, null);
        ImageView imageView = new ImageView(this);
        Picasso.with(this).load(this.image2).into(imageView);
        try {
            // The link section is shown in full only when all four of link1, url1, link2 and url2
            // are non-empty. Otherwise each link row is hidden when its title is empty; the url is
            // not checked. A null extra throws inside this try, and every row then stays as
            // inflated.
            if (!this.link1.equalsIgnoreCase("") && !this.url1.equalsIgnoreCase("") && !this.link2.equalsIgnoreCase("") && !this.url2.equalsIgnoreCase("")) {
                if (!this.link1.equalsIgnoreCase("") && !this.url1.equalsIgnoreCase("")) {
                    if (!this.link2.equalsIgnoreCase("") && !this.url2.equalsIgnoreCase("")) {
                        this.tv_link1.setText(this.link1);
                        this.tv_link2.setText(this.link2);
                        this.tv_url1.setText(this.url1);
                        // Linkify turns web addresses in the url text into clickable spans; the
                        // row's own click listener below opens url1 as well.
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
                this.ll_linklayout.setVisibility(View.GONE);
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
        } catch (Exception e3) {
        }
        this.ll_linkonelay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String FinalUrl = Bannershome.this.url1;
                Uri uri = Uri.parse(FinalUrl);
                if (!FinalUrl.startsWith("http://") && !FinalUrl.startsWith("https://")) {
                    uri = Uri.parse("http://" + FinalUrl);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(Bannershome.this.getPackageManager()) != null) {
                    Bannershome.this.startActivity(intent);
                }
            }
        });
        this.ll_linktwolay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String FinalUrl2 = Bannershome.this.url2;
                if (Bannershome.isValid(FinalUrl2)) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", FinalUrl2, null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    Bannershome.this.startActivity(Intent.createChooser(intent, ""));
                    return;
                }
                Uri uri2 = Uri.parse(FinalUrl2);
                if (!FinalUrl2.startsWith("http://") && !FinalUrl2.startsWith("https://")) {
                    uri2 = Uri.parse("http://" + FinalUrl2);
                }
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                if (intent2.resolveActivity(Bannershome.this.getPackageManager()) != null) {
                    Bannershome.this.startActivity(intent2);
                }
            }
        });
        // Directions use the two addresses as text, not coordinates. saddr is the address saved
        // under "sourceAddress" and daddr is the listing's address, each passed through Uri.encode
        // so spaces and commas survive in the query. The showAddress extra and the coordinate
        // values are only logged.
        this.ll_direction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String showaddress = Bannershome.this.intent.getStringExtra("showAddress");
                System.out.println("/address" + showaddress);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + Uri.encode(Bannershome.this.source_address) + "&daddr=" + Uri.encode(Bannershome.this.address)));
                Bannershome.this.startActivity(intent);
                System.out.println("sdsddsds " + Bannershome.this.lat);
                System.out.println("sdsddsds11 " + Bannershome.this.latitude);
                System.out.println("sdsddsds222 " + Bannershome.latitudefinal);
                System.out.println("sdsddsds222123131 " + Bannershome.this.address);
            }
        });
        try {
            LatLng source = new LatLng(Double.valueOf(this.lat).doubleValue(), Double.valueOf(this.longi).doubleValue());
            LatLng destination = new LatLng(this.latitude, this.longitude);
            Location pointA = new Location("point A");
            pointA.setLatitude(source.latitude);
            pointA.setLongitude(source.longitude);
            Location pointB = new Location("point B");
            pointB.setLatitude(destination.latitude);
            pointB.setLongitude(destination.longitude);
            double distance = pointA.distanceTo(pointB);
            // The distance is in metres, shown in km with at most two decimals. For example 12340
            // m gives "12.34 kms". Because the text goes through parseDouble and back, 5000 m
            // gives "5.0 kms" rather than "5 kms". The format keeps a decimal point whatever the
            // locale, so the parse reads it.
            this.tv_distance.setText(String.valueOf(Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(distance / 1000.0d))) + " kms");
        } catch (Exception e4) {
        }
        this.ll_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Html.fromHtml turns the br and p tags into line breaks, and toString drops the
                // markup. The shared text is therefore plain: title, address, a promotional line
                // and the download hint, each on its own line.
                final String sourceString = Html.fromHtml(Bannershome.this.title + "<br>" + Bannershome.this.address + "<br><p>\n" + "Find the Service, Rentals, Offers, Events, Jobs & Property around you." + "</p>" + "For more details,download app:" + "  " + "www.portal.example/mobileapp").toString();
                // The share sheet only opens once the image has loaded. If the load fails, the
                // click does nothing. Picasso keeps Targets weakly, so the activity holds this one.
                Picasso.with(Bannershome.this.getApplicationContext()).load(Bannershome.this.image2).into(Bannershome.this.target = new Target() {
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, sourceString);
                        // getLocalBitmapUri writes the loaded bitmap to a file and returns a
                        // content Uri for it. FLAG_GRANT_READ_URI_PERMISSION lets the app chosen
                        // in the share sheet read that Uri.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Bannershome.this.getLocalBitmapUri(bitmap));
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Bannershome.this.startActivity(Intent.createChooser(shareIntent, ""));
                    }

                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
            }
        });
        // ACTION_DIAL opens the dialer with the number filled in, for example "tel:12345", without
        // placing the call, so no call permission is needed.
        this.ll_call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + Bannershome.phonenum));
                Bannershome.this.startActivity(intent);
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.cordinateid.getViewTreeObserver().addOnGlobalLayoutListener(new MyGlobalListenerClass());
        // Delegates to whatsapp, which tries two app packages in turn.
        this.ll_whatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bannershome.this.whatsapp(view);
            }
        });
        this.tv_titlename.setText(this.title);
        this.tv_host.setText(this.email);
        this.txt_classi_id.setText("Classified ID : " + this.classi_id);
        this.tv_address.setText(this.address);
        this.tv_description.setText(description);
        this.tv_details.setText(this.details);
        // The bounce interpolator with amplitude 0.2 and frequency 20 makes the animation
        // overshoot and settle quickly; MyBounceInterpolator holds the curve.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bouncenew);
        myAnim.setInterpolator(new MyBounceInterpolator(0.2d, 20.0d));
        this.go_trendingll.startAnimation(myAnim);
        // Each tap builds a new menu dialog with website, email and payment rows and attaches
        // fresh listeners, so nothing is carried over between opens.
        this.ll_morefeatures.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                View dialogView = LayoutInflater.from(Bannershome.this).inflate(R.layout.more_trending_features, null);
                final AlertDialog sortDialog = new AlertDialog.Builder(Bannershome.this).create();
                sortDialog.setView(dialogView);
                sortDialog.setCanceledOnTouchOutside(true);
                LinearLayout ll_gowebsite = (LinearLayout) dialogView.findViewById(R.id.ll_gowebsite);
                LinearLayout ll_goemail = (LinearLayout) dialogView.findViewById(R.id.ll_goemail);
                LinearLayout ll_gopayment = (LinearLayout) dialogView.findViewById(R.id.ll_gopayment);
                ll_gowebsite.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        String FinalUrl1 = Bannershome.this.url1;
                        if (!FinalUrl1.isEmpty()) {
                            Uri uri = Uri.parse(FinalUrl1);
                            if (!FinalUrl1.startsWith("http://") && !FinalUrl1.startsWith("https://")) {
                                uri = Uri.parse("http://" + FinalUrl1);
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (intent.resolveActivity(Bannershome.this.getPackageManager()) != null) {
                                Bannershome.this.startActivity(intent);
                                return;
                            }
                            return;
                        }
                        Toast.makeText(Bannershome.this, "website view empty", Toast.LENGTH_SHORT).show();
                    }
                });
                // Same email-or-web choice as row two of the link section, decided by isValid on
                // url2.
                ll_goemail.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        String FinalUrl2 = Bannershome.this.url2;
                        if (Bannershome.isValid(FinalUrl2)) {
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", FinalUrl2, null));
                            intent.putExtra(Intent.EXTRA_SUBJECT, "");
                            intent.putExtra(Intent.EXTRA_TEXT, "");
                            Bannershome.this.startActivity(Intent.createChooser(intent, ""));
                            return;
                        }
                        Uri uri2 = Uri.parse(FinalUrl2);
                        if (!FinalUrl2.startsWith("http://") && !FinalUrl2.startsWith("https://")) {
                            uri2 = Uri.parse("http://" + FinalUrl2);
                        }
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                        if (intent2.resolveActivity(Bannershome.this.getPackageManager()) != null) {
                            Bannershome.this.startActivity(intent2);
                        }
                    }
                });
                // The payee dialog is shown first. The menu dialog is then hidden with hide(),
                // which makes it invisible without dismissing it.
                ll_gopayment.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        openPayeeDetails();
                        sortDialog.hide();
                    }

                    // Builds a separate dialog showing payeeAddress. Its local sortDialog shadows
                    // the menu dialog of the same name, so the show() at the end opens this new
                    // dialog.
                    private void openPayeeDetails() {
                        View dialogView = LayoutInflater.from(Bannershome.this).inflate(R.layout.payeetemplate, null);
                        final AlertDialog sortDialog = new AlertDialog.Builder(Bannershome.this).create();
                        sortDialog.setView(dialogView);
                        sortDialog.setCanceledOnTouchOutside(true);
                        ImageView iv_copy = (ImageView) dialogView.findViewById(R.id.cop_iv);
                        final Animation alpha = AnimationUtils.loadAnimation(Bannershome.this.getApplicationContext(), R.anim.alpha);
                        TextView payee_id_tv = (TextView) dialogView.findViewById(R.id.payee_address_tv);
                        payee_id_tv.setText(Bannershome.this.payeeAddress);
                        iv_copy.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                iv_copy.startAnimation(alpha);
                                // Below API 11 only the older text ClipboardManager exists; from
                                // API 11 on, a ClipData labelled "Copied Text" becomes the primary
                                // clip. Either way the clipboard ends up holding payeeAddress.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                    ((android.text.ClipboardManager) Bannershome.this.getSystemService(Context.CLIPBOARD_SERVICE)).setText(Bannershome.this.payeeAddress);
                                } else {
                                    ((android.content.ClipboardManager) Bannershome.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", Bannershome.this.payeeAddress));
                                }
                                Toast.makeText(Bannershome.this, "Payee address copied.", Toast.LENGTH_SHORT).show();
                            }
                        });
                        sortDialog.show();
                    }
                });
                sortDialog.show();
            }
        });
        // Passes random_banner_id, typevalpos and the static phonenum (as contact_no) to
        // BannerDetails. This activity is not finished, so back returns here.
        this.txt_view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailsIntent = new Intent(Bannershome.this, BannerDetails.class);
                detailsIntent.putExtra("random_banner_id", random_banner_id);
                detailsIntent.putExtra("typevalpos", typevalpos);
                detailsIntent.putExtra("contact_no", phonenum);
                Bannershome.this.startActivity(detailsIntent);
            }
        });


    }

    /**
     * Parses a payment app's reply such as "txnId=1&Status=SUCCESS&txnRef=AB12" once connectivity
     * is confirmed. data must hold at least one element, because get(0) is unguarded. Keys match
     * case-insensitively and the status value is lowercased, so that example gives status
     * "success", approvalRefNo "AB12" and the success toast.
     */
    private void upiPaymentDataOperation(ArrayList<String> data) {
        if (!isConnectionAvailable(this)) {
            Toast.makeText(this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
            return;
        }
        String str = data.get(0);
        Log.d("UPIPAY", "upiPaymentDataOperation: " + str);
        // A null reply becomes "discard", which has no '=' and so leads to the cancelled message.
        if (str == null) {
            str = "discard";
        }
        String[] response = str.split("&");
        String status = "";
        String approvalRefNo = "";
        String responseCode2 = "";
        // Any piece without a key=value pair marks the reply as cancelled. Success is tested
        // first, though, so "Status=SUCCESS&x" still reports success. A value containing '=' keeps
        // only the part before its next '='. When both ApprovalRefNo and txnRef appear, the later
        // one wins.
        for (int i = 0; i < response.length; i++) {
            String[] equalStr = response[i].split("=");
            if (equalStr.length >= 2) {
                if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                    status = equalStr[1].toLowerCase();
                } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                    approvalRefNo = equalStr[1];
                }
            } else {
                responseCode2 = "Payment cancelled by user.";
            }
        }
        if (status.equals("success")) {
            Toast.makeText(this, "Transaction successful.", Toast.LENGTH_SHORT).show();
            Log.d("UPI", "responseStr: " + approvalRefNo);
        } else if ("Payment cancelled by user.".equals(responseCode2)) {
            Toast.makeText(this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when a ConnectivityManager exists and the active network is connected,
     * connected-or-connecting and available. A missing manager, no active network or any false
     * flag gives false.
     */
    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isConnectedOrConnecting() || !netInfo.isAvailable()) {
            return false;
        }
        return true;
    }

    /**
     * Writes the bitmap as a PNG named "share_image_" plus the current millisecond time into the
     * app's external Pictures directory. It then turns the file into a content Uri through the
     * FileProvider whose authority is the package name plus ".fileprovider"; that provider must
     * cover this directory, or getUriForFile throws IllegalArgumentException. The quality value 90
     * has no effect on PNG, which is lossless. An IOException returns null.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            return bmpUri;
        } catch (IOException e) {
            e.printStackTrace();
            return bmpUri;
        }
    }

    public void whatsapp(View view) {
        String toNumber = "91" + this.whatsappnumber;
        try {
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            sendIntent.putExtra("jid", toNumber + "@s.whatsapp.net");
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } catch (Exception e) {
            try {
                Intent sendIntent2 = new Intent(Intent.ACTION_MAIN);
                sendIntent2.setComponent(new ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation"));
                sendIntent2.setAction(Intent.ACTION_SEND);
                sendIntent2.setType("text/plain");
                sendIntent2.putExtra(Intent.EXTRA_TEXT, "");
                sendIntent2.putExtra("jid", toNumber + "@s.whatsapp.net");
                sendIntent2.setPackage("com.whatsapp.w4b");
                startActivity(sendIntent2);
            } catch (Exception e2) {
                Toast.makeText(this, "Whatsapp not found!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Great-circle distance by the spherical law of cosines. acos of the cosine formula gives the
     * central angle, which is converted to degrees. Each degree is 60 nautical miles and each
     * nautical mile 1.1515 statute miles, so the result is in miles and unrounded. Two points one
     * degree of latitude apart on the same meridian give 60 × 1.1515 = 69.09.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double dist = rad2deg(Math.acos((Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))) + (Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(lon1 - lon2))))) * 60.0d * 1.1515d;
        Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(dist));
        return dist;
    }

    /**
     * For example 180 degrees gives π.
     */
    private double deg2rad(double deg) {
        return (Math.PI * deg) / 180.0d;
    }

    /**
     * Inverse of deg2rad; π gives 180.
     */
    private double rad2deg(double rad) {
        return (180.0d * rad) / Math.PI;
    }

    public static boolean isValid(String email2) {
        boolean isValid = true;
        if (email2 == null) {
            return false;
        }
        CharSequence inputStr = email2;
        if (Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\." + "[a-zA-Z0-9_+&*-]+)*@" + "(?:[a-zA-Z0-9-]+\\.)+[a-z" + "A-Z]{2,7}$").matcher(inputStr).matches()) {
            return isValid;
        }
        isValid = false;
        return isValid;
    }

    class MyGlobalListenerClass implements ViewTreeObserver.OnGlobalLayoutListener {
        MyGlobalListenerClass() {
        }

        public void onGlobalLayout() {
            View mRootView = Bannershome.this.findViewById(R.id.cordinateid);
            Integer.toString(mRootView.getWidth());
            mRootView.getHeight();
        }
    }

    /**
     * A damped cosine: getInterpolation(t) = 1 − cos(frequency·t)·e^(−t/amplitude). At t = 0 the
     * value is 0. With amplitude 0.2 and frequency 20, at t = 1 the factor e^(−5) ≈ 0.0067 times
     * cos(20) ≈ 0.408 leaves about 0.997, so the motion ends near its target after swinging above
     * and below it. A smaller amplitude damps faster; a larger frequency bounces more often.
     */
    public static class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1.0d;
        private double mFrequency = 10.0d;

        MyBounceInterpolator(double amplitude, double frequency) {
            this.mAmplitude = amplitude;
            this.mFrequency = frequency;
        }

        public float getInterpolation(float time) {
            return (float) ((Math.cos(time * this.mFrequency) * (-1.0d * Math.pow(Math.E, -time / this.mAmplitude))) + 1.0d);
        }
    }

    /**
     * Fetches the banner images for the given id. On API 16 to 19 the queue uses a HurlStack built
     * with TLSSocketFactory, falling back to a plain HurlStack if that constructor throws; other
     * versions get Volley's default stack. Each call creates a new queue and clears its cache
     * before adding the request.
     */
    public void AsyncFetchoene_mi2(final String str, final String typevalpos) {
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.getCache().clear();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/admin_banner/appsidebanner/getimages.php", new Response.Listener<String>() {
            public void onResponse(String response) {
                System.out.println("ggggg22222 " + response);
                Bannershome.this.itemList.clear();
                try {
                    // The response must be a JSON object whose "getimagelist" array holds entries
                    // with "banner_id" and "img_name". Because itemList was cleared first, a
                    // JSONException midway keeps only the entries read so far and skips init22,
                    // leaving the carousel without an adapter.
                    JSONArray array = new JSONObject(response).getJSONArray("getimagelist");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject single_object = array.getJSONObject(i);
                        Item item = new Item();
                        item.setList_bannerid(single_object.getString("banner_id"));
                        item.setList_banner_images(single_object.getString("img_name"));
                        Bannershome.this.itemList.add(item);
                    }
                    Bannershome.this.init22();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged, so the carousel and the no-image layout keep
                // their initial state.
                Log.d("Error.Response", String.valueOf(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("random_banner_id", str);
                params.put("typevalpos", typevalpos);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as AsyncFetchoene_mi2 against the classifieds endpoint; a parsed list goes to
     * init, which uses the classified adapter.
     */
    public void AsyncFetchtwo_mi2(final String str, final String typevalpos) {
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.getCache().clear();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/admin_banner/appclassifieds/getimages.php", new Response.Listener<String>() {
            public void onResponse(String response) {
                System.out.println("sdsdsdfdsfdfs " + response);
                Bannershome.this.itemList.clear();
                try {
                    JSONArray array = new JSONObject(response).getJSONArray("getimagelist");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject single_object = array.getJSONObject(i);
                        Item item = new Item();
                        item.setList_bannerid(single_object.getString("banner_id"));
                        item.setList_banner_images(single_object.getString("img_name"));
                        Bannershome.this.itemList.add(item);
                    }
                    Bannershome.this.init();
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
                Map<String, String> params = new HashMap<>();
                params.put("random_banner_id", str);
                params.put("typevalpos", typevalpos);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the carousel once a response is parsed. The loop first appends every item to
     * ImagesArray, then the pager is found and set up. The pager auto-scrolls every 3000 ms over
     * an adapter backed by itemList itself.
     */
    private void init() {
        int k = 0;
        while (true) {
            if (k < this.itemList.size()) {
                this.ImagesArray.add(this.itemList.get(k));
                k++;
            } else {
                this.mPager = (AutoScrollViewPager) findViewById(R.id.pager);
                this.mPager.startAutoScroll();
                this.mPager.setInterval(3000);
                this.mPager.setAdapter(new Sliding_image_list_Adapter_classifides(this, this.itemList));
                int itemlistsize = this.itemList.size();
                System.out.println("qqqqq2223333 init " + itemlistsize);
                CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
                indicator.setViewPager(this.mPager);
                // The radius is 5 dp converted to pixels, for example 10 px at density 2.0.
                indicator.setRadius(5.0f * getResources().getDisplayMetrics().density);
                NUM_PAGES = this.itemList.size();
                System.out.println("ffffgggg111 " + NUM_PAGES);
                indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    public void onPageScrolled(int position, float v, int i1) {
                    }

                    public void onPageSelected(int position) {
                        Bannershome.currentPage = position;
                    }

                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // An empty list swaps the carousel for the no-image layout; otherwise the carousel
                // is shown and the no-image layout hidden.
                if (itemlistsize < 1) {
                    this.rlt_sorry_no_image.setVisibility(View.VISIBLE);
                    this.auto_scroll_view.setVisibility(View.GONE);
                    return;
                }
                this.rlt_sorry_no_image.setVisibility(View.GONE);
                this.auto_scroll_view.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * Same as init but with the _mi adapter. The log prints NUM_PAGES before it is updated, so it
     * shows the previous count. The emptiness test reads NUM_PAGES after it is set to
     * itemList.size(), matching init's local check.
     */
    private void init22() {
        int k = 0;
        while (true) {
            if (k < this.itemList.size()) {
                this.ImagesArray.add(this.itemList.get(k));
                k++;
            } else {
                this.mPager = (AutoScrollViewPager) findViewById(R.id.pager);
                this.mPager.startAutoScroll();
                this.mPager.setInterval(3000);
                this.mPager.setAdapter(new Sliding_image_list_Adapter_mi(this, this.itemList));
                CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
                indicator.setViewPager(this.mPager);
                indicator.setRadius(5.0f * getResources().getDisplayMetrics().density);
                System.out.println("ffffgggg111222 " + NUM_PAGES);
                NUM_PAGES = this.itemList.size();
                indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    public void onPageScrolled(int position, float v, int i1) {
                    }

                    public void onPageSelected(int position) {
                        Bannershome.currentPage = position;
                    }

                    public void onPageScrollStateChanged(int state) {
                    }
                });
                if (NUM_PAGES < 1) {
                    this.rlt_sorry_no_image.setVisibility(View.VISIBLE);
                    this.auto_scroll_view.setVisibility(View.GONE);
                    return;
                }
                this.rlt_sorry_no_image.setVisibility(View.GONE);
                this.auto_scroll_view.setVisibility(View.VISIBLE);
                return;
            }
        }
    }


    /**
     * Routes back by SplashScreen.check_on_back_classified. "Classified", "main_acitivity",
     * "rental" and "service" each start their own screen, "main_classified" performs the default
     * back, and any other value starts MainActivity. Outside the default case this activity is not
     * finished, so it stays in the back stack. A null flag throws on equals and the catch swallows
     * it, so the press does nothing.
     */
    @Override
    public void onBackPressed() {
        System.out.println("check_on_back_classified " + SplashScreen.check_on_back_classified);
        try {
            if (SplashScreen.check_on_back_classified.equals("Classified")) {
                System.out.println("Classified if");
                startActivity(new Intent(this, ClassifidesPage.class));
            } else if (SplashScreen.check_on_back_classified.equals("main_acitivity")) {
                System.out.println("Classified main_acitivity");
                startActivity(new Intent(this, MainActivity.class));
            } else if (SplashScreen.check_on_back_classified.equals("rental")) {
                System.out.println("Classified rental");
                startActivity(new Intent(this, rental.class));
            } else if (SplashScreen.check_on_back_classified.equals("service")) {
                System.out.println("Classified service");
                startActivity(new Intent(this, service_new_mi.class));
            } else if (SplashScreen.check_on_back_classified.equals("main_classified")) {
                System.out.println("Classified main_classified");
                super.onBackPressed();
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } catch (Exception e) {
        }
    }

}
