/*
 * Builds and sends a classified post form for four categories (Offers, Events, Jobs, Property).
 * When its arguments name a post of My posts, it refills the form from that post, so the same send
 * updates it. The category spinner decides which detail picker a tap opens. Each picker writes its
 * choices into shared string fields and StringBuffers, and its Apply step turns them into the
 * description text. The pickers' lists come from AsyncTask fetches that replace adapter fields
 * when they finish. Images, the place and WhatsApp OTP checks arrive through activity results and
 * further AsyncTasks, and the submit button reads all of this state and hands it to AsyncFetch2,
 * which posts it with Volley.
 */
package com.ixmevan.kaarbaarapp.ClassifidesTabs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.ixmevan.kaarbaarapp.ClassifidesPage;
import com.ixmevan.kaarbaarapp.ListData;
import com.ixmevan.kaarbaarapp.MainActivity;
import com.ixmevan.kaarbaarapp.MyPosts;
import com.ixmevan.kaarbaarapp.PhoneChangeAvtivity;
import com.ixmevan.kaarbaarapp.R;
import com.ixmevan.kaarbaarapp.TLSSocketFactory;
import com.ixmevan.kaarbaarapp.adapter.JobCatAdapter;
import com.ixmevan.kaarbaarapp.adapter.MySpinnerAdapterClassifides;
import com.ixmevan.kaarbaarapp.adapter.Postclassifide_imageadapter;
import com.ixmevan.kaarbaarapp.adapter.TransparentProgressDialog;
import com.ixmevan.kaarbaarapp.model.MyJobCatModel;
import com.ixmevan.kaarbaarapp.Pojo.Item;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is also the item-selected listener of the area-unit spinner in the Property dialog,
 * which is why onItemSelected reads item_plot and toggles the square-feet and plot layouts. Almost
 * all state sits in fields declared at the end of the class. The listeners built in onCreateView,
 * the AsyncTask inner classes and AsyncFetch2 all read and write those same fields, so a value set
 * in one dialog can be sent by submit or shown in another dialog's preview.
 */
public class TabFragment1 extends Fragment implements AdapterView.OnItemSelectedListener {
    ImageView iv_galleryicon,iv_where;
    /**
     * Camera and gallery request codes for three image slots. onActivityResult treats the number
     * 100 as the featured image, and the first camera code has that same number, so a camera
     * result would land in that branch too.
     */
    private static final int  IMG_REQUEST_CMR_1=100;
    private static final int  IMG_REQUEST_CMR_2=101;
    private static final int  IMG_REQUEST_CMR_3=102;
    private static final int  IMG_REQUEST_GLR_1=103;
    private static final int  IMG_REQUEST_GLR_2=104;
    private static final int  IMG_REQUEST_GLR_3=105;
    private Button btnPropApply,btnPropReset;
    public static String ImageDecode;
    /**
     * Request code of the multi-image gallery chooser. The value 1 is also a case of its own in
     * onRequestPermissionsResult, where it only reports a denial.
     */
    static final int OPEN_MEDIA_PICKER = 1;  // Request code
    static final int OPEN_MEDIA_PICKERTWO = 1;
    public static final int REQUEST_CODE_IMAGE = 101;
    /**
     * Permission request codes. After a grant, the first opens the single featured-image chooser
     * and the second opens the multi-image chooser, so the user does not have to tap again.
     */
    final int REQUEST_WRITE_STORAGE_TAB=1001;
    final int REQUEST_WRITE_STORAGE_TAB_MORE=2001;
    EditText et_title,et_host,et_mobileno,et_description,et_location,et_whatsappno;
    private EditText et_areasqft;
    Button btm_sumbit;
    public static final String EXTRA_IMAGES = "extraImages";
    private ImageView singleImageView;
    ImageView iv_fraturedimage,iv_fraturedimagedisplay;
    RecyclerView simpleGrid;
    ArrayAdapter adapter;
    ArrayAdapter adaptermainsubcategory;
    ArrayAdapter adapterJobCategory;
    ArrayAdapter adapterjobtype;
    /**
     * Names from the last finished fetch of sub-categories, qualifications and job types. Each
     * fetch clears its list in onPostExecute and then builds a fresh adapter from it, so these
     * lists hold one fetch's rows at a time.
     */
    ArrayList<String> subcategorylist = new ArrayList<>();
    ArrayList<String> jobqualifaction= new ArrayList<String>();
    ArrayList<String> jobtypelist= new ArrayList<String>();
    JobCatAdapter mJobCatAdapter;
    ArrayAdapter jobsCatAdapter;
    /**
     * Last OTP text read from a resend or verify reply, or "Failed" when the reply could not be
     * parsed. Both tasks write it first and then branch on it.
     */
    String veriffyotpval;
    TextView tv_subcategory,tv_othersubcategory;
    ImageView tv_change_phone,tv_changewhatsappno;
    /**
     * Built by getotp when an OTP was sent. verifyotp dismisses it on success, so a verify must
     * come from this dialog's button after getotp created it.
     */
    Dialog dialogotpverify;
    String otpval;
    EditText et_enterotp;
    /**
     * WhatsApp number typed in the change dialog. resendotp and verifyotp run later and reuse it,
     * and a successful verify copies it into et_whatsappno.
     */
    String userphonenum;
    private boolean mIsSpinnerFirstCall= true;
    /**
     * These are static, so every instance of this fragment shares them and they outlive the view.
     * They are set from saved preferences, the place picker or an edited post, and submit requires
     * both to be non-empty.
     */
    public static String latitudeval;
    public static String longitudeval;
    public static String seekdistance;
    public static String seekexperiece;
    public static String seekprice;
    public static String serviceid;
    View v;
    /**
     * Inflates the form and wires every listener; nothing is sent until the submit button is
     * pressed. It ends by looking for the post named by the classiId argument and copying that
     * post's values into the fields, check boxes and shared strings.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.tab_fragment_1, container, false);
        // A fresh JSON object and a fresh list of Base64 gallery images for each new view. The
        // list is what submit sends as image_array.
        jsonObject = new JSONObject();
        encodedImageList = new ArrayList<>();
        // Replaces the process-wide VM policy with one that has no checks enabled. Among other
        // checks, this drops the one on exposing file Uris, which the camera intent in selectImage
        // relies on because it passes a file Uri to another app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Shared progress dialog field. The inner tasks and AsyncFetch2 each create their own
        // dialog instead of using this one.
        pd = new TransparentProgressDialog(getActivity());
        iv_galleryicon=v.findViewById(R.id.iv_galleryicon);
        iv_where=v.findViewById(R.id.iv_where);
        simpleGrid= v.findViewById(R.id.recycler);
        tv_subcategory=v.findViewById(R.id.tv_subcategory);
        tv_othersubcategory=v.findViewById(R.id.tv_othersubcategory);
        tv_changewhatsappno=v.findViewById(R.id.tv_changewhatsappno);
        tv_change_phone=v.findViewById(R.id.tv_change_phone);
        mCheck_Loc=v.findViewById(R.id.check_loc);
        mCheck_Phone=v.findViewById(R.id.check_phone);
        mCheck_Whatsapp=v.findViewById(R.id.check_whatapp);
        mCheckWebsite=v.findViewById(R.id.check_website);
        mCheckEmail=v.findViewById(R.id.check_email);
        MyJobCatModel myJobCatModelSalary=new MyJobCatModel();
        myJobCatModelSalary.setDescription("Salary");
        myJobCatList.add(myJobCatModelSalary);
        // CheckedTextView does not flip its own state on a click, so each of the five listeners
        // toggles its box itself. The states are read when the request body is built and are sent
        // as "1" or "0".
        mCheck_Loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheck_Loc.toggle();

                // v is the clicked view, the same CheckedTextView that was just toggled, so this
                // reads the new state.
                if (((CheckedTextView) v).isChecked()) {
                    Toast.makeText(getActivity(),"Location is enabled",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(),"Location is disabled",Toast.LENGTH_SHORT).show();
                }
            }
        });
        mCheck_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheck_Phone.toggle();

                if (((CheckedTextView) v).isChecked()) {
                    Toast.makeText(getActivity(),"Phone number is enabled",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(),"Phone number is disabled",Toast.LENGTH_SHORT).show();
                }
            }
        });
        mCheck_Whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheck_Whatsapp.toggle();

                if (((CheckedTextView) v).isChecked()) {
                    Toast.makeText(getActivity(),"Whatsapp is enabled",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(),"Whatsapp is disabled",Toast.LENGTH_SHORT).show();
                }
            }
        });
        mCheckWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckWebsite.toggle();
                if (((CheckedTextView) v).isChecked()) {
                    Toast.makeText(getActivity(),"Website link is enabled",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(),"Website link is disabled",Toast.LENGTH_SHORT).show();
                }
            }
        });
        mCheckEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckEmail.toggle();

                if (((CheckedTextView) v).isChecked()) {
                    Toast.makeText(getActivity(),"Email is enabled",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(),"Email is disabled",Toast.LENGTH_SHORT).show();
                }
            }
        });
        spinnerchoose=v.findViewById(R.id.spinnerchoose);
        et_title=v.findViewById(R.id.et_title);
        et_host=v.findViewById(R.id.et_host);
        et_mobileno=v.findViewById(R.id.et_mobileno);
        et_whatsappno=v.findViewById(R.id.et_whatsappno);
        et_description=v.findViewById(R.id.et_description);
        et_location=v.findViewById(R.id.et_location);
        btm_sumbit=v.findViewById(R.id.btm_sumbit);
        rl_jobcate=v.findViewById(R.id.rl_jobcate);
        rl_ofercate=v.findViewById(R.id.rl_ofercate);
        // The phone number comes from MainActivity and cannot be typed here. It changes only
        // through PhoneChangeAvtivity, and onResume copies the new value back into this field.
        et_mobileno.setText(MainActivity.phonenumberval);
        et_mobileno.setEnabled(false);
        // pref points to the private MyPref store. The location reads below use the default shared
        // preferences instead.
        pref= getActivity().getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The posting time is fixed when the view is created, not when submit is pressed. The
        // pattern puts two spaces between the date and the time.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss", Locale.getDefault());
        currentDate = sdf.format(date);
        // WhatsApp starts as the account phone and is locked for typing. Only a successful
        // verifyotp or the phone sync in onResume replaces it.
        et_whatsappno.setText(MainActivity.phonenumberval);
        et_whatsappno.setEnabled(false);
        // Opens the phone change screen. When the user returns, onResume compares the field with
        // the new account number and updates it.
        tv_change_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(),
                        PhoneChangeAvtivity.class);
                startActivity(i);
            }
        });
        tv_changewhatsappno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog that asks for a new WhatsApp number. It is dismissed before the empty
                // check, so an empty entry only shows a toast, and the user has to tap the icon
                // again to retry.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.enterphoneotp);
                EditText inputnum = dialog.findViewById(R.id.et_whatsappno);
                final Button btn_done = dialog.findViewById(R.id.btn_done);
                btn_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (inputnum.getText().toString().equals("")){
                            Toast.makeText(getActivity(),"Enter valid number!!",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // Kept for resendotp and verifyotp, which run later and need the same
                            // number the OTP was requested for.
                            userphonenum=inputnum.getText().toString();
                            // getotp posts the number. Its reply either reports the number as
                            // already verified or opens the OTP entry dialog.
                            new getotp().execute(inputnum.getText().toString());
                        }
                    }
                });
                dialog.show();
            }
        });
        iv_fraturedimage=v.findViewById(R.id.iv_fraturedimage);
        iv_fraturedimagedisplay=v.findViewById(R.id.iv_fraturedimagedisplay);
        // The default preferences hold the last place picked through autocomplete, written in
        // onActivityResult. When both coordinates are present, the form starts with that place's
        // address in et_location.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String lati=prefs.getString("mylatitude", "");
        String longi=prefs.getString("mylongitude", "");
        if (!lati.isEmpty() && !longi.isEmpty()) {   // no place saved yet: the user picks one
            getAddressFromLatLng(Double.parseDouble(lati),Double.parseDouble(longi));
            // Passing the text through parseDouble normalises it, so "12.50" becomes "12.5". A
            // stored value that is not a number throws NumberFormatException here.
            latitudeval=String.valueOf(Double.parseDouble(lati));
            longitudeval=String.valueOf(Double.parseDouble(longi));
        }
        // The image strip stays hidden until the multi-image chooser returns at least one pick.
        simpleGrid.setVisibility(View.GONE);
        // The order of these labels fixes the category numbers: position plus one gives 1 Offers,
        // 2 Events, 3 Jobs and 4 Property. That number is what submit sends as classi_type and
        // what edit mode parses back to select the spinner item.
        List dataitems = new ArrayList();
        dataitems.add("Offers");
        dataitems.add("Events");
        dataitems.add("Jobs");
        dataitems.add("Property");
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.text_spinner_view,dataitems);
        spinnerAdapter.setDropDownViewResource(R.layout.text_spinner_view);
        spinnerchoose.setAdapter(spinnerAdapter);
        // Android's spinner also reports its first item once after layout, so a new form starts by
        // fetching the Offers sub-categories without any tap.
        spinnerchoose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String type_name = parent.getItemAtPosition(pos).toString();
                // Each category switch clears the description, because the description is built by
                // the previous category's detail picker and would not fit the new one.
                et_description.setText("");
                // Both sub-category label handlers read this value to decide which dialog to open,
                // and submit sends it as the category number.
                numbervaloptions=spinnerchoose.getSelectedItemPosition()+1;
                if (numbervaloptions==1){
                    // Starts the fetch now, so adaptermainsubcategory exists by the time the user
                    // taps the sub-category label, provided the fetch has finished by then.
                    new getsubcategory().execute("1");
                    tv_othersubcategory.setText("Select Sub Category");
                    tv_othersubcategory.setVisibility(View.VISIBLE);
                    tv_subcategory.setVisibility(View.GONE);
                    rl_jobcate.setVisibility(View.GONE);
                    rl_ofercate.setVisibility(View.VISIBLE);

                }
                if (numbervaloptions==2){
                    new getsubcategory().execute("2");
                    tv_othersubcategory.setText("Select Sub Category");
                    tv_othersubcategory.setVisibility(View.VISIBLE);
                    tv_subcategory.setVisibility(View.GONE);
                    rl_jobcate.setVisibility(View.GONE);
                    rl_ofercate.setVisibility(View.VISIBLE);
                }
                // Jobs and Property share the rl_jobcate section and the tv_subcategory label. The
                // label's click handler tells them apart by numbervaloptions.
                if (numbervaloptions==3){
                    tv_subcategory.setText("Select Job Details");
                    tv_othersubcategory.setVisibility(View.GONE);
                    tv_subcategory.setVisibility(View.VISIBLE);
                    rl_jobcate.setVisibility(View.VISIBLE);
                    rl_ofercate.setVisibility(View.GONE);

                }
                if (numbervaloptions==4){
                    tv_subcategory.setText("Select Property Details");
                    tv_othersubcategory.setVisibility(View.GONE);
                    tv_subcategory.setVisibility(View.VISIBLE);
                    rl_jobcate.setVisibility(View.VISIBLE);
                    rl_ofercate.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Multi-select sub-category picker for Offers and Events. For the other two categories a
        // tap on this label does nothing.
        tv_othersubcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numbervaloptions==1){
                    // Empties the shared detail buffer that the Jobs and Property Apply buttons
                    // append to, so lines from another category do not carry over.
                    sb.delete( 0, sb.length() );
                    // The fetch runs in the background while the list below binds the adapter that
                    // exists right now. Rows from this fetch show only the next time the picker
                    // opens.
                    new getsubcategory().execute("1");
                    final Dialog dialog = new Dialog(getActivity(),android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.chooseitemlayout);
                    text = dialog.findViewById(R.id.iv_chooseitem);
                    text.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    // adaptermainsubcategory is null until a sub-category fetch has finished, so
                    // this binding relies on the fetch started when the category was selected.
                    text.setAdapter(adaptermainsubcategory);
                    adaptermainsubcategory.notifyDataSetChanged();
                    Button btn_save=dialog.findViewById(R.id.btn_save);
                    btn_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The checked positions come from the ListView, so they index
                            // adaptermainsubcategory as it was bound when the dialog opened.
                            SparseBooleanArray checked = text.getCheckedItemPositions();
                            int w = text.getCheckedItemCount();
                            // Limit of two. A third tick clears every choice and keeps the dialog
                            // open, so the user picks again from nothing.
                            if (w > 2) {
                                text.clearChoices();
                                Toast.makeText(getActivity(), "You can select only two fields", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                dialog.dismiss();
                                //code on selected items...
                                ArrayList<String> selectedItems = new ArrayList<String>();
                                String order="";
                                // SparseBooleanArray keys come in ascending order and may include
                                // unticked rows with a false value, hence the valueAt test. Each
                                // hit is put in front of order, so ticking rows 0 and 2 gives "3,
                                // 1, " while the names stay in row order.
                                for (int i = 0; i < checked.size(); i++) {
                                    int position = checked.keyAt(i);
                                    if (checked.valueAt(i)) {
                                        order = String.valueOf(position+1)+", "+order;
                                        selectedItems.add(String.valueOf(adaptermainsubcategory.getItem(position)));
                                    }
                                }
                                // An empty selection prints as "[]", which is "" once the brackets
                                // are stripped, so this branch means nothing was ticked.
                                if (selectedItems.toString().replace("[", "").replace("]", "").equals("")){
                                    offettype="";
                                    tv_othersubcategory.setText("Choose Sub Category");
                                }
                                else {
                                    // offettype keeps the 1-based positions, which are sent as
                                    // offer_subcategory. jobrole keeps the names for the label,
                                    // and the Jobs category section writes the same field.
                                    offettype=order.toString();
                                    jobrole=selectedItems.toString().replace("[", "").replace("]", "");
                                    tv_othersubcategory.setText(jobrole);
                                }
                                String[] outputStrArr = new String[selectedItems.size()];
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    outputStrArr[i] = String.valueOf(selectedItems.get(i));
                                }
                            }
                        }
                    });
                    dialog.show();
                }
                else if (numbervaloptions==2){
                    // Same picker for Events. Here the positions go to eventstype, which submit
                    // sends as events_subcategory.
                    new getsubcategory().execute("2");
                    sb.delete( 0, sb.length() );
                    final Dialog dialog = new Dialog(getActivity(),android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.chooseitemlayout);
                    text = dialog.findViewById(R.id.iv_chooseitem);
                    text.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    text.setAdapter(adaptermainsubcategory);
                    adaptermainsubcategory.notifyDataSetChanged();
                    Button btn_save=dialog.findViewById(R.id.btn_save);
                    btn_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SparseBooleanArray checked = text.getCheckedItemPositions();
                            int w = text.getCheckedItemCount();
                            if (w > 2) {

                                text.clearChoices();
                                Toast.makeText(getActivity(), "You can select only two fields", Toast.LENGTH_SHORT).show();

                            }
                            else {
                                dialog.dismiss();
                                //code on selected items...
                                ArrayList<String> selectedItems = new ArrayList<String>();
                                String order="";
                                for (int i = 0; i < checked.size(); i++) {
                                    int position = checked.keyAt(i);
                                    if (checked.valueAt(i)) {
                                        order =  String.valueOf(position+1)+", "+order;
                                        selectedItems.add(String.valueOf(adaptermainsubcategory.getItem(position)));
                                    }
                                }
                                // Same empty test as for Offers. An untick-all save resets
                                // eventstype and puts the prompt text back on the label.
                                if (selectedItems.toString().replace("[", "").replace("]", "").equals("")){
                                    eventstype="";
                                    tv_othersubcategory.setText("Choose Sub Category");
                                }
                                else {
                                    eventstype=order.toString();
                                    jobrole=selectedItems.toString().replace("[", "").replace("]", "");
                                    tv_othersubcategory.setText(jobrole);
                                }
                                String[] outputStrArr = new String[selectedItems.size()];
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    outputStrArr[i] = String.valueOf(selectedItems.get(i));
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Opens a full-screen detail dialog: seven sections for Jobs or five for Property. A
        // JobCatAdapter lists the section names, and tapping one switches which section layout is
        // visible and installs that section's listener.
        tv_subcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the category that decides the branch. Categories 1 and 2 fall through both
                // branches, because their picker is opened from tv_othersubcategory.
                System.out.println("///numbervaloptions=="+numbervaloptions);
                if (numbervaloptions==3){
                    // sb is emptied each time the dialog opens, and Apply appends the gender, age,
                    // experience and salary lines. The category, type and qualification buffers
                    // are not cleared here; each is emptied only when its own section is tapped.
                    sb.delete( 0, sb.length() );
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    deleteDialogView = inflater.inflate(R.layout.job_subcat_listview,null);
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    final AlertDialog dialog = alertDialogBuilder.create();
                    dialog.setView(deleteDialogView);
                    dialog.setCanceledOnTouchOutside(false);
                    RelativeLayout mRl_listView=(RelativeLayout) deleteDialogView.findViewById(R.id.listview_rl);
                    RelativeLayout mRl_listView_type=(RelativeLayout) deleteDialogView.findViewById(R.id.listview_type_rl);
                    RelativeLayout mRl_listView_qua=(RelativeLayout) deleteDialogView.findViewById(R.id.listview_qua_rl);
                    RelativeLayout mRl_radio=(RelativeLayout) deleteDialogView.findViewById(R.id.radio_rl);
                    RelativeLayout mRl_ageminmax=(RelativeLayout) deleteDialogView.findViewById(R.id.ageminmax_rl);
                    RelativeLayout mRl_expminmax=(RelativeLayout) deleteDialogView.findViewById(R.id.expminmax_rl);
                    RelativeLayout mRl_salminmax=(RelativeLayout) deleteDialogView.findViewById(R.id.salminmax_rl);
                    TextView mAgeMinMax_tv=(TextView) deleteDialogView.findViewById(R.id.ageminmax_tv);
                    TextView mExpMinMax_tv=(TextView) deleteDialogView.findViewById(R.id.expminmax_tv);
                    TextView mSalMinMax_tv=(TextView) deleteDialogView.findViewById(R.id.salminmax_tv);
                    EditText et_agemin=(EditText) deleteDialogView.findViewById(R.id.age_min);
                    EditText et_agemax=(EditText) deleteDialogView.findViewById(R.id.age_max);
                    EditText et_expmin=(EditText) deleteDialogView.findViewById(R.id.exp_min);
                    EditText et_expmax=(EditText) deleteDialogView.findViewById(R.id.exp_max);
                    EditText et_salmin=(EditText) deleteDialogView.findViewById(R.id.sal_min);
                    EditText et_salmax=(EditText) deleteDialogView.findViewById(R.id.sal_max);

                    ImageView closeJobDialog=(ImageView)deleteDialogView.findViewById(R.id.closeJob);
                    mPreviewButton = deleteDialogView.findViewById(R.id.btnPreview);
                    // The preview dialog is built with each detail dialog. Its labels are captured
                    // by the section listeners, which update them as the choices change.
                    mdialog = new Dialog(getActivity());
                    mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mdialog.setCancelable(true);
                    mdialog.setContentView(R.layout.preview_postitems);
                    TextView tv_pre_jobcat = (TextView) mdialog.findViewById(R.id.pre_jobcat);
                    TextView tv_pre_jobtype = (TextView) mdialog.findViewById(R.id.pre_jobtype);
                    TextView tv_pre_jobqua = (TextView) mdialog.findViewById(R.id.pre_jobqua);
                    TextView tv_pre_jobgen = (TextView) mdialog.findViewById(R.id.pre_jobgen);
                    TextView tv_pre_jobage =(TextView) mdialog.findViewById(R.id.pre_jobage);
                    TextView tv_pre_jobexp =(TextView) mdialog.findViewById(R.id.pre_jobexp);
                    TextView tv_pre_jobsal =(TextView) mdialog.findViewById(R.id.pre_jobsal);
                    btnJobApply = deleteDialogView.findViewById(R.id.jobDetailsApply);
                    btnJobsReset = deleteDialogView.findViewById(R.id.jobDetailsReset);
                    RadioGroup genderGroup=(RadioGroup)deleteDialogView.findViewById(R.id.genderGroup);
                    text=(ListView) deleteDialogView.findViewById(R.id.job_cat_details);
                    jobtype_lv=(ListView) deleteDialogView.findViewById(R.id.job_type_details);
                    jobqua_lv=(ListView) deleteDialogView.findViewById(R.id.job_qua_details);
                    catRecyclerview = deleteDialogView.findViewById(R.id.subcat_rv);
                    // personNames holds the seven section string ids. Their order is the position
                    // the switch below acts on.
                    mJobCatAdapter = new JobCatAdapter(getActivity(),personNames);
                    catRecyclerview.setHasFixedSize(true);
                    catRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
                    catRecyclerview.setAdapter(mJobCatAdapter);
                    // Three fetches start together, and each shows its own progress dialog. The
                    // section lists bind whatever adapters exist when a section is tapped, so they
                    // show these results only if the tap comes after the fetches finish.
                    new getsubcategory().execute("3");
                    new getjobtype().execute("1");
                    new Asycjobqualification().execute("3");
                    // The category section is shown first. The type and qualification layouts keep
                    // their layout-file visibility until a section is tapped.
                    mRl_listView.setVisibility(View.VISIBLE);
                    mRl_radio.setVisibility(View.GONE);
                    mRl_ageminmax.setVisibility(View.GONE);
                    mRl_expminmax.setVisibility(View.GONE);
                    mRl_salminmax.setVisibility(View.GONE);

                    mJobCatAdapter.setOnItemClickListner(new JobCatAdapter.onItemClickListner() {
                        @Override
                        public void onClick(int position) {
                            // Each case shows exactly one section layout, hides the others and
                            // installs that section's listener. Positions outside 0 to 6 change
                            // nothing.
                            switch (position)
                            {
                                case 0:
                                    mRl_listView.setVisibility(View.VISIBLE);
                                    mRl_listView_type.setVisibility(View.GONE);
                                    mRl_listView_qua.setVisibility(View.GONE);
                                    mRl_radio.setVisibility(View.GONE);
                                    mRl_ageminmax.setVisibility(View.GONE);
                                    mRl_expminmax.setVisibility(View.GONE);
                                    mRl_salminmax.setVisibility(View.GONE);
                                    // Cleared on entering the section. Each later tick rewrites it
                                    // whole with replace, so it always holds a single line for the
                                    // ticks currently set.
                                    sb_job_cotegary.delete( 0, sb_job_cotegary.length() );
                                    text.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                                    text.setAdapter(adaptermainsubcategory);
                                    // Unlike the Offers picker, this summary is recomputed on
                                    // every tick. That keeps the two-item limit, the buffer and
                                    // the preview label in step with the list.
                                    text.setOnItemClickListener((parent, view, position1, id) -> {
                                        SparseBooleanArray checked = text.getCheckedItemPositions();
                                        int w = text.getCheckedItemCount();
                                        if (w > 2) {
                                            text.clearChoices();
                                            Toast.makeText(getActivity(), "You can select only two fields", Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            //code on selected items...
                                            ArrayList<String> selectedItems = new ArrayList<String>();
                                            String order="";
                                            for (int i = 0; i < checked.size(); i++) {
                                                int positions = checked.keyAt(i);
                                                if (checked.valueAt(i)) {
                                                    order = String.valueOf(positions+1)+", "+order;
                                                    selectedItems.add(String.valueOf(adaptermainsubcategory.getItem(positions)));
                                                }
                                            }
                                            // The names are joined by the list's toString. Ticking
                                            // rows named A and B gives "A, B", which is stored as
                                            // "Job Category :A, B" followed by a blank line.
                                            String cat=selectedItems.toString().replace("[", "").replace("]", "");
                                            sb_job_cotegary.replace(0, sb_job_cotegary.length(), "Job Category :"+cat+"\n\n");
                                            if (cat.equals("")){
                                                jobetype="";
                                                tv_pre_jobcat.setText("");
                                            }
                                            else {
                                                // jobetype holds positions and is what submit sends
                                                // as job_role. jobrole holds the names and only
                                                // feeds the preview and labels.
                                                jobetype=order.toString();
                                                jobrole=selectedItems.toString().replace("[", "").replace("]", "");
                                                tv_pre_jobcat.setText(jobrole);
                                            }
                                            String[] outputStrArr = new String[selectedItems.size()];
                                            for (int i = 0; i < selectedItems.size(); i++) {
                                                outputStrArr[i] = String.valueOf(selectedItems.get(i));
                                            }

                                        }

                                    });

                                break;
                                case 1:
                                    mRl_listView.setVisibility(View.GONE);
                                    mRl_listView_type.setVisibility(View.VISIBLE);
                                    mRl_listView_qua.setVisibility(View.GONE);
                                    mRl_radio.setVisibility(View.GONE);
                                    mRl_ageminmax.setVisibility(View.GONE);
                                    mRl_expminmax.setVisibility(View.GONE);
                                    mRl_salminmax.setVisibility(View.GONE);
                                    sb_job_type.delete( 0, sb_job_type.length() );
                                    jobtype_lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                                    // adapterjobtype is rebuilt by getjobtype when it finishes. It
                                    // is bound here, when the Type section is tapped, so that tap
                                    // must come after the fetch to show its rows.
                                    jobtype_lv.setAdapter(adapterjobtype);
                                    jobtype_lv.setOnItemClickListener((parent, view, position1, id) -> {
                                        SparseBooleanArray checked = jobtype_lv.getCheckedItemPositions();
                                        int w = jobtype_lv.getCheckedItemCount();
                                        if (w > 2) {
                                            jobtype_lv.clearChoices();
                                            Toast.makeText(getActivity(), "You can select only two fields", Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            //code on selected items...
                                            ArrayList<String> selectedItems = new ArrayList<String>();
                                            String order="";
                                            for (int i = 0; i < checked.size(); i++) {
                                                int positions = checked.keyAt(i);
                                                if (checked.valueAt(i)) {
                                                    order =String.valueOf(positions+1)+", "+order;
                                                    selectedItems.add(String.valueOf(adapterjobtype.getItem(positions)));
                                                }
                                            }
                                            String cat=selectedItems.toString().replace("[", "").replace("]", "");
                                            // Same summary scheme for job types. jobtypeoption
                                            // holds the positions sent as job_type, and jobcate
                                            // holds the names for the preview.
                                            sb_job_type.replace(0, sb_job_type.length(), "Job Type :"+cat+"\n\n");
                                            if (cat.equals("")){
                                                jobtypeoption="";
                                                jobcate="";
                                                tv_pre_jobtype.setText(jobcate);
                                            }
                                            else {
                                                jobtypeoption=order;
                                                jobcate=selectedItems.toString().replace("[", "").replace("]", "");
                                                tv_pre_jobtype.setText(jobcate);
                                            }
                                            String[] outputStrArr = new String[selectedItems.size()];
                                            for (int i = 0; i < selectedItems.size(); i++) {
                                                outputStrArr[i] = String.valueOf(selectedItems.get(i));
                                            }

                                        }

                                    });

                                    break;
                                case 2:
                                    mRl_listView.setVisibility(View.GONE);
                                    mRl_listView_type.setVisibility(View.GONE);
                                    mRl_listView_qua.setVisibility(View.VISIBLE);
                                    mRl_radio.setVisibility(View.GONE);
                                    mRl_ageminmax.setVisibility(View.GONE);
                                    mRl_expminmax.setVisibility(View.GONE);
                                    mRl_salminmax.setVisibility(View.GONE);
                                    sb_job_qualification.delete( 0, sb_job_qualification.length() );
                                    jobqua_lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                                    // adapter is rebuilt by every Asycjobqualification run,
                                    // including the Property dialog's run with classi_type 4, so
                                    // it holds whichever list was fetched last.
                                    jobqua_lv.setAdapter(adapter);
                                    jobqua_lv.setOnItemClickListener((parent, view, position1, id) -> {
                                        SparseBooleanArray checked = jobqua_lv.getCheckedItemPositions();
                                        int w = jobqua_lv.getCheckedItemCount();
                                        if (w > 2) {
                                            jobqua_lv.clearChoices();
                                            Toast.makeText(getActivity(), "You can select only two fields", Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            //code on selected items...
                                            ArrayList<String> selectedItems = new ArrayList<String>();
                                            String order="";
                                            for (int i = 0; i < checked.size(); i++) {
                                                int positions = checked.keyAt(i);
                                                if (checked.valueAt(i)) {
                                                    order = String.valueOf(positions+1)+", "+order;
                                                    selectedItems.add(String.valueOf(adapter.getItem(positions)));
                                                }
                                            }
                                            String cat=selectedItems.toString().replace("[", "").replace("]", "");
                                            // qualificationtype holds the positions sent as
                                            // job_qualification, and qualification holds the names
                                            // shown in the preview.
                                            sb_job_qualification.replace(0, sb_job_qualification.length(), "Job Qualification :"+cat+"\n\n");
                                            if (cat.equals("")){
                                                qualificationtype="";
                                                qualification="";
                                                tv_pre_jobqua.setText(qualification);
                                            }
                                            else {
                                                qualificationtype=order;
                                                qualification=selectedItems.toString().replace("[", "").replace("]", "");
                                                tv_pre_jobqua.setText(qualification);
                                            }
                                            String[] outputStrArr = new String[selectedItems.size()];
                                            for (int i = 0; i < selectedItems.size(); i++) {
                                                outputStrArr[i] = String.valueOf(selectedItems.get(i));
                                            }

                                        }

                                    });
                                    break;
                                case 3:
                                    mRl_listView.setVisibility(View.GONE);
                                    mRl_listView_type.setVisibility(View.GONE);
                                    mRl_listView_qua.setVisibility(View.GONE);
                                    mRl_radio.setVisibility(View.VISIBLE);
                                    mRl_ageminmax.setVisibility(View.GONE);
                                    mRl_expminmax.setVisibility(View.GONE);
                                    mRl_salminmax.setVisibility(View.GONE);
                                    // Only the three known buttons set gender. Any other checked
                                    // id leaves the previous value, which may be one loaded from
                                    // an edited post.
                                    genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                                            switch(checkedId){
                                                case R.id.gender1:
                                                    gender="Male";
                                                    tv_pre_jobgen.setText(gender);
                                                    break;

                                                case R.id.gender2:
                                                    gender="Female";
                                                    tv_pre_jobgen.setText(gender);
                                                    break;
                                                case R.id.gender3:
                                                    gender="Any";
                                                    tv_pre_jobgen.setText(gender);
                                                    break;
                                                default: break;
                                            }
                                        }
                                    });
                                    break;
                                case 4:
                                    mRl_listView.setVisibility(View.GONE);
                                    mRl_listView_type.setVisibility(View.GONE);
                                    mRl_listView_qua.setVisibility(View.GONE);
                                    mRl_radio.setVisibility(View.GONE);
                                    mRl_ageminmax.setVisibility(View.VISIBLE);
                                    mRl_expminmax.setVisibility(View.GONE);
                                    mRl_salminmax.setVisibility(View.GONE);
                                    mAgeMinMax_tv.setText("Select Age Range");
                                    // Reads the fields as they are when the section opens, usually
                                    // still empty. readRanges reads them again at Preview and
                                    // Apply, and those later values are what gets sent.
                                    agemin=et_agemin.getText().toString();
                                    agemax=et_agemax.getText().toString();

                                    break;
                                case 5:
                                    mRl_listView.setVisibility(View.GONE);
                                    mRl_listView_type.setVisibility(View.GONE);
                                    mRl_listView_qua.setVisibility(View.GONE);
                                    mRl_radio.setVisibility(View.GONE);
                                    mRl_ageminmax.setVisibility(View.GONE);
                                    mRl_expminmax.setVisibility(View.VISIBLE);
                                    mRl_salminmax.setVisibility(View.GONE);
                                    mExpMinMax_tv.setText("Select Experience Range");
                                    expmin=et_expmin.getText().toString();
                                    expmax=et_expmax.getText().toString();

                                    break;
                                case 6:
                                    mRl_listView.setVisibility(View.GONE);
                                    mRl_listView_type.setVisibility(View.GONE);
                                    mRl_listView_qua.setVisibility(View.GONE);
                                    mRl_radio.setVisibility(View.GONE);
                                    mRl_ageminmax.setVisibility(View.GONE);
                                    mRl_expminmax.setVisibility(View.GONE);
                                    mRl_salminmax.setVisibility(View.VISIBLE);
                                    mSalMinMax_tv.setText("Select Salary Range");
                                    salmin=et_salmin.getText().toString();
                                    salmax=et_salmax.getText().toString();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                    // Closing with the icon keeps every shared value chosen so far. Only the
                    // description stays unchanged, because it is written by Apply alone.
                    closeJobDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Copies all six range fields into the shared strings. Preview and Apply both
                    // run it first, so the values sent and previewed match what is on screen.
                    Runnable readRanges = () -> {
                        agemin=et_agemin.getText().toString();
                        agemax=et_agemax.getText().toString();
                        expmin=et_expmin.getText().toString();
                        expmax=et_expmax.getText().toString();
                        salmin=et_salmin.getText().toString();
                        salmax=et_salmax.getText().toString();
                    };
                    // Fills the preview from the shared fields rather than from the list ticks, so
                    // it also shows values such as gender or ranges loaded from an edited post.
                    mPreviewButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            readRanges.run();
                            tv_pre_jobcat.setText(jobrole);
                            tv_pre_jobtype.setText(jobcate);
                            tv_pre_jobqua.setText(qualification);
                            tv_pre_jobgen.setText(gender);
                            // Each range shows as min-max, so 18 and 30 read "18-30", while two
                            // empty fields read just "-".
                            tv_pre_jobage.setText(agemin+"-"+agemax);

                            tv_pre_jobexp.setText(expmin+"-"+expmax);
                            tv_pre_jobsal.setText(salmin+"-"+salmax);
                            mdialog.show();
                        }
                    });
                    // Clears the shared selection and range values, the range fields and most
                    // preview labels. The ListView ticks, the gender radio and the section buffers
                    // keep what they hold until their section is used again.
                    btnJobsReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_pre_jobtype.setText("");
                            tv_pre_jobqua.setText("");
                            tv_pre_jobgen.setText("");
                            tv_pre_jobage.setText("");
                            tv_pre_jobexp.setText("");
                            tv_pre_jobsal.setText("");
                            jobrole="";
                            jobcate="";
                            jobetype="";
                            jobtypeoption="";
                            qualificationtype="";
                            qualification="";
                            gender="";
                            agemin="";
                            agemax="";
                            expmin="";
                            expmax="";
                            salmin="";
                            salmax="";
                            et_agemax.setText("");
                            et_agemin.setText("");
                            et_expmax.setText("");
                            et_expmin.setText("");
                            et_salmax.setText("");
                            et_salmin.setText("");
                                Toast.makeText(getActivity(), "All applied details are cleared",Toast.LENGTH_SHORT).show();
                        }
                    });

                    btnJobApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            readRanges.run();
                            // The description becomes the three section buffers followed by the
                            // four lines appended here. An untouched section adds nothing, while
                            // an untouched range still adds a line such as "Age :-".
                            sb.append("Gender :"+gender+"\n\n");
                            sb.append("Age :"+agemin+"-"+agemax+"\n\n");
                            sb.append("Experience :"+expmin+"-"+expmax+"\n\n");
                            sb.append("Salary :"+salmin+"-"+salmax);
                            et_description.setText(sb_job_cotegary.toString()+sb_job_type.toString()+sb_job_qualification.toString()+sb.toString());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
                else if(numbervaloptions==4){
                    // Property detail dialog with five sections listed from propertySubCategories:
                    // type, category, posted by, area and price. Apply needs a category and builds
                    // the description from the type and category buffers plus the lines it
                    // appends.
                    sb.delete( 0, sb.length() );
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    deleteDialogView = inflater.inflate(R.layout.property_subcat_view,null);
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    final AlertDialog dialog = alertDialogBuilder.create();
                    dialog.setView(deleteDialogView);
                    dialog.setCanceledOnTouchOutside(false);
                    // Type rows come from the qualification endpoint with classi_type 4, and
                    // category rows come from the sub-category endpoint. They fill adapter and
                    // adaptermainsubcategory respectively.
                    new Asycjobqualification().execute("4");
                    new getsubcategory().execute("4");
                    RelativeLayout mRl_listView=(RelativeLayout) deleteDialogView.findViewById(R.id.listview_rl);
                    RelativeLayout mRl_postedBy=(RelativeLayout) deleteDialogView.findViewById(R.id.postedby_rl);
                    RelativeLayout mRl_area=(RelativeLayout) deleteDialogView.findViewById(R.id.area_rl);
                    RelativeLayout mRl_price=(RelativeLayout) deleteDialogView.findViewById(R.id.price_rl);
                    LinearLayout mPlot_ll=(LinearLayout) deleteDialogView.findViewById(R.id.plotothers_ll);
                    EditText et_areamin=(EditText) deleteDialogView.findViewById(R.id.plot_min);
                    EditText et_areamax=(EditText)deleteDialogView.findViewById(R.id.plot_max);
                    et_areasqft=(EditText) deleteDialogView.findViewById(R.id.area_sqft);
                    // Refills the square-feet and price fields from the shared values, so
                    // reopening the dialog or editing a post shows what was entered before. The
                    // watchers below keep those values current as the user types.
                    et_areasqft.setText(areamin);
                    prop_price = deleteDialogView.findViewById(R.id.prop_price);
                    prop_price.setText(pricemax);
                    mPlot_ll.setVisibility(View.GONE);
                    mRl_sqfeet =(RelativeLayout) deleteDialogView.findViewById(R.id.sqfeet_rl);
                    mRl_plotgroup =(RelativeLayout) deleteDialogView.findViewById(R.id.plotgroup_rl);
                    RadioGroup plotGroup=(RadioGroup)deleteDialogView.findViewById(R.id.plotGroup);
                    RadioGroup postedByGroup=(RadioGroup)deleteDialogView.findViewById(R.id.postedbyGroup);
                    btnPropApply = deleteDialogView.findViewById(R.id.propDetailsApply);
                    btnPropReset = deleteDialogView.findViewById(R.id.propDetailsReset);
                    ImageView closePropDialog=(ImageView)deleteDialogView.findViewById(R.id.closeProp);
                    mPreviewPropertyButton = deleteDialogView.findViewById(R.id.btnPreview);
                    mdialog = new Dialog(getActivity());
                    mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mdialog.setCancelable(true);
                    mdialog.setContentView(R.layout.property_preview);
                     TextView tv_pre_protype=mdialog.findViewById(R.id.pre_protype);
                     TextView tv_pre_procat=mdialog.findViewById(R.id.pre_procat);
                     TextView tv_pre_proposted=mdialog.findViewById(R.id.pre_proposted);
                     tv_preproarea=mdialog.findViewById(R.id.pre_proarea);
                     TextView tv_pre_proprice=mdialog.findViewById(R.id.pre_proprice);
                    propRecyclerView = deleteDialogView.findViewById(R.id.propcat_rv);
                    mJobCatAdapter = new JobCatAdapter(getActivity(),propertySubCategories);
                    propRecyclerView.setHasFixedSize(true);
                    propRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
                    propRecyclerView.setAdapter(mJobCatAdapter);
                    // Area units. The chosen unit becomes areameasure through this fragment's
                    // onItemSelected, and "Plot" swaps the square-feet field for the plot radio
                    // group.
                    String[] item={"Sq. Ft.","Cents","Area","Plot"};
                    Spinner area_spinner=(Spinner) deleteDialogView.findViewById(R.id.area_option);
                    area_spinner.setOnItemSelectedListener(TabFragment1.this);
                    ArrayAdapter aa = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_item,item);
                    aa.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    area_spinner.setAdapter(aa);


                    text=(ListView) deleteDialogView.findViewById(R.id.job_cat_details);
                    text.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    mRl_listView.setVisibility(View.VISIBLE);
                    mRl_postedBy.setVisibility(View.GONE);
                    mRl_area.setVisibility(View.GONE);
                    mRl_price.setVisibility(View.GONE);
                    // The list first shows adapter, the property type rows. Tapping section 0 or 1
                    // rebinds it to the type or category adapter.
                    text.setAdapter(adapter);
                    mJobCatAdapter.setOnItemClickListner(new JobCatAdapter.onItemClickListner() {
                        @Override
                        public void onClick(int position) {
                            if (position==0){
                                mRl_listView.setVisibility(View.VISIBLE);
                                mRl_postedBy.setVisibility(View.GONE);
                                mRl_area.setVisibility(View.GONE);
                                mRl_price.setVisibility(View.GONE);
                                sb_prop_typ.delete( 0, sb_prop_typ.length() );
                                // Refetches types while rebinding the adapter that exists now. New
                                // rows appear only on a later tap of this section.
                                new Asycjobqualification().execute("4");
                                text.setAdapter(adapter);
                                text.setOnItemClickListener((parent, view, position1, id) -> {
                                    SparseBooleanArray checked = text.getCheckedItemPositions();
                                    int w = text.getCheckedItemCount();
                                    // w >= 3 is the same two-tick limit that the other lists write
                                    // as w > 2.
                                    if (w >= 3) {
                                        text.clearChoices();
                                        Toast.makeText(getActivity(), "You can select only two fields", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        //code on selected items...
                                        ArrayList<String> selectedItems = new ArrayList<String>();
                                        String order="";
                                        for (int i = 0; i < checked.size(); i++) {
                                            int positions = checked.keyAt(i);
                                            if (checked.valueAt(i)) {
                                                order =String.valueOf(positions+1)+", "+order;
                                                selectedItems.add(String.valueOf(adapter.getItem(positions)));
                                            }
                                        }
                                        String cat=selectedItems.toString().replace("[", "").replace("]", "");
                                        sb_prop_typ.replace(0, sb_prop_typ.length(), "Property Type :"+cat+"\n\n");
                                        if (cat.equals("")){
                                            proptype="";
                                            tv_pre_protype.setText("");
                                            propertytype="";
                                        }
                                        else {
                                            // proptype holds positions and is sent as
                                            // property_type. propertytype holds names and only
                                            // feeds the preview.
                                            proptype=order.toString();
                                            propertytype=selectedItems.toString().replace("[", "").replace("]", "");
                                            tv_pre_protype.setText(propertytype);
                                        }
                                        String[] outputStrArr = new String[selectedItems.size()];
                                        for (int i = 0; i < selectedItems.size(); i++) {
                                            outputStrArr[i] = String.valueOf(selectedItems.get(i));
                                        }

                                    }

                                });


                    }
                            else if(position==1){
                                mRl_listView.setVisibility(View.VISIBLE);
                                mRl_postedBy.setVisibility(View.GONE);
                                mRl_area.setVisibility(View.GONE);
                                mRl_price.setVisibility(View.GONE);
                                sb_prop_cotegary.delete( 0, sb_prop_cotegary.length() );
                                // The category section reuses the same ListView as the type
                                // section, so switching sections replaces both its adapter and its
                                // click listener.
                                new getsubcategory().execute("4");
                                text.setAdapter(adaptermainsubcategory);
                                text.setOnItemClickListener((parent, view, position1, id) -> {
                                    SparseBooleanArray checked = text.getCheckedItemPositions();
                                    int w = text.getCheckedItemCount();
                                    if (w > 2) {
                                        text.clearChoices();
                                        Toast.makeText(getActivity(), "You can select only two fields", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        //code on selected items...
                                        ArrayList<String> selectedItems = new ArrayList<String>();
                                        String order="";
                                        for (int i = 0; i < checked.size(); i++) {
                                            int positions = checked.keyAt(i);
                                            if (checked.valueAt(i)) {
                                                order =String.valueOf(positions+1)+", "+order;
                                                selectedItems.add(String.valueOf(adaptermainsubcategory.getItem(positions)));
                                            }
                                        }
                                        String cat=selectedItems.toString().replace("[", "").replace("]", "");
                                        sb_prop_cotegary.replace(0, sb_prop_cotegary.length(), "Property Category :"+cat+"\n\n");
                                        if (cat.equals("")){
                                            propertycate="";
                                            propertycategory="";
                                            tv_pre_procat.setText("");
                                        }
                                        else {
                                            // propertycate holds positions and is sent as
                                            // property_category. propertycategory holds names and
                                            // is the value Apply checks before it accepts.
                                            propertycate=order.toString();
                                            propertycategory=selectedItems.toString().replace("[", "").replace("]", "");
                                            tv_pre_procat.setText(propertycategory);
                                        }
                                        String[] outputStrArr = new String[selectedItems.size()];
                                        for (int i = 0; i < selectedItems.size(); i++) {
                                            outputStrArr[i] = String.valueOf(selectedItems.get(i));
                                        }

                                    }

                                });

                            }
                            else if(position==2) {
                                mRl_listView.setVisibility(View.GONE);
                                mRl_postedBy.setVisibility(View.VISIBLE);
                                mRl_area.setVisibility(View.GONE);
                                mRl_price.setVisibility(View.GONE);
                                // postedby is sent as property_postedby. It keeps its earlier or
                                // loaded value until one of the three buttons is checked.
                                postedByGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        switch (checkedId) {
                                            case R.id.posted_builder:
                                                postedby = "Builder";
                                                tv_pre_proposted.setText(postedby);
                                                break;

                                            case R.id.posted_dealer:
                                                postedby = "Dealer";
                                                tv_pre_proposted.setText(postedby);
                                                break;
                                            case R.id.posted_owner:
                                                postedby = "Owner";
                                                tv_pre_proposted.setText(postedby);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                            }
                            else if(position==3) {
                                mRl_listView.setVisibility(View.GONE);
                                mRl_postedBy.setVisibility(View.GONE);
                                mRl_area.setVisibility(View.VISIBLE);
                                mRl_price.setVisibility(View.GONE);
                                // Fixed plot sizes store their two sides as areamin and areamax,
                                // so the first button gives 30 and 40, previewed as "30x40".
                                // "Others" shows two free fields whose watchers write the same two
                                // values.
                                plotGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        switch (checkedId) {
                                            case R.id.plot30:
                                                mPlot_ll.setVisibility(View.INVISIBLE);
                                                areamin="30";
                                                areamax="40";
                                                tv_preproarea.setText(areamin+"x"+areamax);
                                                break;

                                            case R.id.plot40:
                                                mPlot_ll.setVisibility(View.INVISIBLE);
                                                areamin="40";
                                                areamax="60";
                                                tv_preproarea.setText(areamin+"x"+areamax);
                                                break;
                                            case R.id.plot60:
                                                mPlot_ll.setVisibility(View.INVISIBLE);
                                                areamin="60";
                                                areamax="90";
                                                tv_preproarea.setText(areamin+"x"+areamax);
                                                break;
                                            case R.id.plotothers:
                                                mPlot_ll.setVisibility(View.VISIBLE);
                                                break;
                                            default:
                                                mPlot_ll.setVisibility(View.INVISIBLE);
                                                break;
                                        }
                                    }

                                });
                            }
                            else if (position==4){
                                mRl_listView.setVisibility(View.GONE);
                                mRl_postedBy.setVisibility(View.GONE);
                                mRl_area.setVisibility(View.GONE);
                                mRl_price.setVisibility(View.VISIBLE);
                                // The form has a single price field, so pricemin and pricemax both
                                // take it and are sent equal.
                                pricemin=prop_price.getText().toString();
                                pricemax=prop_price.getText().toString();
                                tv_pre_proprice.setText(pricemax);

                            }

                            else {
                                // Any position past the five sections falls back to showing the
                                // list layout.
                                mRl_listView.setVisibility(View.VISIBLE);
                                mRl_postedBy.setVisibility(View.GONE);
                                mRl_area.setVisibility(View.GONE);
                                mRl_price.setVisibility(View.GONE);
                            }

                        }
                    });

                    closePropDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // The watchers write each keystroke straight into the shared fields that
                    // submit sends. The square-feet field and the plot minimum both write areamin,
                    // so whichever was edited last wins.
                    et_areamin.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.length()!=0){
                                System.out.println("//sdssdssd//=="+s.toString());
                            }
                           areamin=s.toString();

                        }
                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    et_areamax.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.length()!=0){
                                System.out.println("//sds//=="+s.toString());
                            }
                            areamax=s.toString();

                        }
                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    et_areasqft.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.length()!=0){
                                System.out.println("//sdssdssd//=="+s.toString());
                            }
                            areamin=s.toString();

                        }
                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    // Keeps pricemax in step with the price field. Apply and Preview then copy the
                    // same text into pricemin.
                    prop_price.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.length()!=0){
                                System.out.println("//sdssdssd//=="+s.toString());
                            }
                            pricemax=s.toString();

                        }
                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    // Apply needs a category name chosen in this dialog session. An edited post's
                    // loaded category positions do not count, because only the category list sets
                    // propertycategory.
                    btnPropApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(propertycategory=="")
                            {
                                Toast.makeText(getActivity(), "Please Select Atleast 1 Category",Toast.LENGTH_SHORT).show();

                            }
                            else {
                            pricemin=prop_price.getText().toString();
                            sb.append("Posted By :" + postedby + "\n\n");
                            // The area line uses the unit last reported by the area spinner. With
                            // pricemesure still empty, the price line reads "Price ():" followed
                            // by the two equal values.
                            sb.append("Area (" + areameasure + "):" + areamin + "-" + areamax + "\n\n");
                            sb.append("Price (" + pricemesure + "):" + pricemin + "-" + pricemax);
                            et_description.setText(sb_prop_typ.toString()+sb_prop_cotegary.toString()+sb.toString());
                            dialog.hide();
                        }
                        }
                    });
                    // Clears the shared property values, their preview labels and the price field.
                    // The area fields, the radio groups and the list ticks keep what they show.
                    btnPropReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_pre_procat.setText("");
                            tv_pre_protype.setText("");
                            tv_pre_proposted.setText("");
                            tv_preproarea.setText("");
                            tv_pre_proprice.setText("");
                            propertytype="";
                            propertycategory="";
                            proptype="";
                            propertycate="";
                            postedby="";
                            pricemax="";
                            pricemin="";
                            areamin="";
                            areamax="";
                            prop_price.setText("");
                            Toast.makeText(getActivity(), "All applied details are cleared",Toast.LENGTH_SHORT).show();

                        }
                    });
                    mPreviewPropertyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // item_plot is null until the area spinner reports a choice, and null
                            // counts as not Plot here. With Plot, the area shows as two sides such
                            // as "40x60".
                            if(item_plot!="Plot") {
                                tv_preproarea.setText(areamin);
                            }else {
                                tv_preproarea.setText(areamin+"x"+areamax);
                            }
                            pricemin=prop_price.getText().toString();
                            pricemax=prop_price.getText().toString();
                            tv_pre_proprice.setText(pricemax);
                            tv_pre_proposted.setText(postedby);
                            tv_pre_procat.setText(propertycategory);
                            tv_pre_protype.setText(propertytype);
                            mdialog.show();
                        }
                    });

                    dialog.show();

                }
            }
        });
        // Opens Places autocomplete full screen. onActivityResult geocodes the chosen address
        // again to get coordinates, then stores and shows them.
        et_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the fields to specify which types of place data to
                // return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,Place.Field.ADDRESS);

                // Build the intent.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(getContext());

                // Start the autocomplete intent.
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
            }
        });
         iv_fraturedimage.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Without storage permission, the request goes out and onRequestPermissionsResult
                 // opens the chooser once it is granted. With permission, the chooser opens at
                 // once.
                 int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                 boolean hasPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);
                 if (!hasPermission) {
                     requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_STORAGE_TAB);
                 }
                 else
                 {
                     // This local 100 hides the field of the same name. 100 is the code
                     // onActivityResult handles as the featured image.
                     int IMG_REQUEST_GLR_1 = 100;
                     Intent intent = new Intent();
                     intent.setType("image/*");
                     intent.setAction(Intent.ACTION_GET_CONTENT);
                     startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMG_REQUEST_GLR_1);
                 }

             }
         });

        iv_galleryicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // myList and myList2 back the thumbnail strip and are emptied before each pick.
                // encodedImageList is cleared only when a pick comes back successfully.
                myList.clear();
                myList2.clear();
                int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean hasPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);
                if (hasPermission) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), OPEN_MEDIA_PICKER);
                }
                else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_STORAGE_TAB_MORE);
                }
            }
        });

        iv_where.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reapplies the saved place with the same lookup as at start, without opening the
                // autocomplete screen.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String lati=prefs.getString("mylatitude", "");
                String longi=prefs.getString("mylongitude", "");
                if (!lati.isEmpty() && !longi.isEmpty()) {
                    getAddressFromLatLng(Double.parseDouble(lati),Double.parseDouble(longi));
                    latitudeval=String.valueOf(Double.parseDouble(lati));
                    longitudeval=String.valueOf(Double.parseDouble(longi));
                }
            }
        });

        btm_sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: placeholders fill a missing featured image and an empty
                // gallery first, then image_array is built, and only then do the checks run.
                JSONArray array = new JSONArray();
                // Without a picked or loaded featured image, a bundled placeholder is scaled to
                // 800 px on its long side, compressed as JPEG at quality 100 and Base64-encoded,
                // the same as a real pick.
                if (image1==null){
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.sorry_no_image);
                    Bitmap resized = getResizedBitmap(icon,800);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    resized.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream .toByteArray();
                    image1 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    System.out.println("ddddddghghghg ererre"+image1);
                }
                else {
                    System.out.println("ddddddghghghg ererr image1");
                }
                // With no gallery images, the featured image is sent as the only element of
                // image_array.
                if (encodedImageList.isEmpty()){
                    System.out.println("ddddddghghghg inside11"+image1);
                    if (image1==null){
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.sorry_no_image);
                        Bitmap resized = getResizedBitmap(icon,800);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        resized.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream .toByteArray();
                        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        encodedImageList.add(encodedImage);
                        System.out.println("ddddddghghghg if "+image1);
                    }
                    else {
                        System.out.println("ddddddghghghg "+image1);
                        encodedImageList.add(image1);
                    }
                }
                for (String s : encodedImageList)
                {
                    array.put(s);
                }
                // the price is sent in rupees; the fields keep what was typed, so a refused send
                // does not add the zeros twice
                String zeros = zeros(pricemesure);
                // Every text field, the location text and both coordinates must be non-empty. A
                // missing one only shows a toast, and all entered state is kept for another try.
                // number is turned into text first, so a null number reads "null" and does not
                // block.
                if (encodedImageList.isEmpty()||String.valueOf(number).equals("1")||et_title.getText().toString().equals("")||et_host.getText().toString().equals("")||et_mobileno.getText().toString().equals("")||et_whatsappno.getText().toString().equals("")||et_description.getText().toString().equals("")||image1.equals("")||et_location.getText().toString().equals("")||latitudeval.equals("")||longitudeval.equals("")){
                    Toast.makeText(getContext(),"Fill all the details !!",Toast.LENGTH_SHORT).show();
                }
                else {
                    try{
                        // The price ends get the measure's zeros here only, so 15 with Lakh is
                        // sent as 1500000. Anything thrown while queuing the request is swallowed,
                        // and no message is shown in that case.
                        AsyncFetch2(String.valueOf(numbervaloptions),et_title.getText().toString(),et_host.getText().toString(),et_mobileno.getText().toString(),et_whatsappno.getText().toString(),et_description.getText().toString(),array.toString(),image1,et_location.getText().toString(),latitudeval,longitudeval,offettype,eventstype,jobetype,qualificationtype,jobtypeoption,gender,expmin,expmax,salmin,salmax,agemin,agemax,propertycate,proptype,postedby,areamin, areamax,pricemin + zeros, pricemax + zeros,currentDate,pricemesure,areameasure);

                    }catch (Exception ignored){

                    }
                }
            }
        });





        // Edit (EditClassifieds): the form filled from the post of My posts named by argument
        // classiId; AsyncFetch2 sends that id with it, which updates the post.
        for (final Item post : MyPosts.bannnerlistitemList) {
            // getArguments is checked for each post, so without arguments no post matches and the
            // form stays new. If several posts share the id, the last one's values remain.
            if (getArguments() != null && post.getClassiID().equals(getArguments().getString("classiId"))) {
                et_title.setText(post.getClassi_title());
                et_host.setText(post.getClassi_host());
                et_location.setText(post.getClassi_address());
                et_whatsappno.setText(post.getClassi_whatsappno());
                // A show flag is on only when the post holds exactly "1". Any other value, null
                // included, leaves the box unticked.
                mCheck_Loc.setChecked("1".equals(post.getShowAddress()));
                mCheck_Phone.setChecked("1".equals(post.getShowphone()));
                mCheck_Whatsapp.setChecked("1".equals(post.getShowWhatsapp()));
                mCheckWebsite.setChecked("1".equals(post.getShowWeb()));
                mCheckEmail.setChecked("1".equals(post.getShowEmail()));
                // Loads the post's images in the background. They fill image1 and the gallery list
                // only where nothing was picked before the download finished.
                new getpostimages().execute(post.getFeatured_image(), post.getImage_array());
                latitudeval = post.getClassi_latitude();
                longitudeval = post.getClassi_longitude();
                offettype = post.getOffer_subcategory();
                eventstype = post.getEvents_subcategory();
                jobetype = post.getJob_role();
                qualificationtype = post.getJob_qualification();
                jobtypeoption = post.getJob_type();
                gender = post.getJob_gender();
                expmin = post.getJob_expmin();
                expmax = post.getJob_expmax();
                salmin = post.getJob_salmin();
                salmax = post.getJob_salmax();
                agemin = post.getJob_agemin();
                agemax = post.getJob_agemax();
                propertycate = post.getProperty_category();
                proptype = post.getProperty_type();
                postedby = post.getProperty_postedby();
                areamin = post.getProperty_areamin();
                areamax = post.getProperty_areamax();
                pricemesure = post.getPricemeasure();
                // stored in rupees: the form holds it in the measure, as typed
                pricemin = post.getProperty_pricemin().replaceAll(zeros(pricemesure) + "$", "");
                // The zeros act as a regular expression anchored at the end, so with Lakh
                // "1500000" becomes "15". A value that does not end in five zeros is kept as it
                // is, and an empty measure leaves it unchanged.
                pricemax = post.getProperty_pricemax().replaceAll(zeros(pricemesure) + "$", "");
                areameasure = post.getAreameasure();
                // classi_type is the 1-based category number, so minus one gives the spinner
                // position. A value that is not a number throws NumberFormatException.
                spinnerchoose.setSelection(Integer.parseInt(post.getClassi_type()) - 1);
                // the category's first selection clears the description: it is filled after it
                final AdapterView.OnItemSelectedListener chosen = spinnerchoose.getOnItemSelectedListener();
                // The wrapper runs once. It lets the normal listener switch the layout and clear
                // the description, writes the post's description back, and then puts the normal
                // listener back in place.
                spinnerchoose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        chosen.onItemSelected(parent, view, pos, id);
                        et_description.setText(post.getClassi_description());
                        spinnerchoose.setOnItemSelectedListener(chosen);
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        }
        return v;
    }

    /** The zeros that make a price in measure (Thousand, Lakh, Crore) a price in rupees. */
    static String zeros(String measure) {
        // Any other measure, the empty one included, gives "", so the price is sent as typed.
        // Crore, for example, adds seven zeros and turns 2 into 20000000.
        return measure.equals("Thousand") ? "000" : measure.equals("Lakh") ? "00000" : measure.equals("Crore") ? "0000000" : "";
    }

    /**
     * Runs on every return to the fragment, including the first start, when both numbers already
     * match and nothing changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // back from PhoneChangeAvtivity: the new number, for WhatsApp too where it was the old one
        String old = et_mobileno.getText().toString();
        // Suppose the account number changed from A to B while WhatsApp still showed A: both
        // fields become B. A WhatsApp number that differs from A, such as one verified separately,
        // is kept.
        if (!old.equals(MainActivity.phonenumberval)) {
            if (et_whatsappno.getText().toString().equals(old)) {
                et_whatsappno.setText(MainActivity.phonenumberval);
            }
            et_mobileno.setText(MainActivity.phonenumberval);
        }
    }

    /**
     * Request code for the Places autocomplete activity, checked first in onActivityResult.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 1121;
    /**
     * Three independent checks handle the results, told apart by request code: the autocomplete
     * place, the featured image under 100 and the multi-image chooser under OPEN_MEDIA_PICKER.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                System.out.println("Place : "+place.getAddress());
                String address = place.getAddress();
                String name = place.getName();
                Geocoder geocoder = new Geocoder(getContext());
                try {
                    // The place's address is geocoded again, and the first of up to five matches
                    // gives the coordinates. With no match the whole method returns, leaving the
                    // location text and coordinates as they were.
                    List<Address> addresses = geocoder.getFromLocationName(address, 5);
                    if(addresses == null || addresses.isEmpty()) {
                        return;
                    }
                    Address loc = addresses.get(0);
                    Double latitude = loc.getLatitude();
                    Double longitude = loc.getLongitude();
                    System.out.println("gggggg "+String.valueOf(latitude));
                    System.out.println("fffff "+latitude+"   "+longitude);

                    // Both key pairs get the same coordinates. The mylatitude and mylongitude pair
                    // is the one this fragment reads at start and from the pin icon.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                    editor.putString("mylatitude", String.valueOf(latitude));
                    editor.putString("mylongitude", String.valueOf(longitude));
                    editor.putString("mylatitudeval", String.valueOf(latitude));
                    editor.putString("mylongitudeval", String.valueOf(longitude));
                    editor.commit();
                    editor.apply();

                    // The field shows the place name, a comma and then the full address. The
                    // coordinates saved alongside come from the geocoder, not from the place
                    // itself.
                    String totaladdress = name+", "+address;
                    et_location.setText(totaladdress);
                    latitudeval = String.valueOf(latitude);
                    longitudeval = String.valueOf(longitude);
                }catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                System.out.println("Place: "+status);

            }
        }

        // Featured image picked from the gallery
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            Uri path = data.getData();
            System.out.println("fggggggg1 "+path);
            if (path != null) {
                InputStream imageStream = null;
                try {
                    imageStream = getActivity().getContentResolver().openInputStream(
                            path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }

                // decodeStream returns null for content it cannot decode, and getResizedBitmap
                // reads the size of what it receives.
                final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                try {
                    imageStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Bitmap resized = getResizedBitmap(selectedImage,800);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                resized.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                // image1 becomes the featured_image that submit sends. Glide shows the original
                // picture from its Uri, not the scaled copy.
                image1 = encodeImage(resized);
                Glide.with(this).load(path).into(iv_fraturedimagedisplay);
            }

        }


        // encodedImageList and the thumbnails are rebuilt from this pick alone, so images from
        // earlier picks are dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == OPEN_MEDIA_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    System.out.println("fggggggg2 "+data.getData());
                    System.out.println("fggggggg3 "+data.getClipData());
                    encodedImageList.clear();
                    simpleGrid.setVisibility(View.VISIBLE);
                    // A multi-selection arrives as ClipData. A single pick may arrive only through
                    // getData, which is handled next.
                    if(data.getClipData()!=null) {
                        //Multiple Files Selected
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            ListData listData = new ListData();
                            System.out.println("vvvvvvvv====== "+data.getClipData().getItemAt(i).getUri());
                            Bitmap bm = null;
                            try {
                                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getClipData().getItemAt(i).getUri());
                            } catch (IOException e) {
                                e.printStackTrace();
                                // An item that cannot be read is skipped, so neither the encoded
                                // list nor the thumbnails get an entry for it.
                                continue;
                            }
                            Bitmap resized = getResizedBitmap(bm,800);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            resized.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                            byte[] byteArray = byteArrayOutputStream .toByteArray();
                            String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            encodedImageList.add(encodedImage);
                            listData.setImgpath(String.valueOf(data.getClipData().getItemAt(i).getUri()));
                            myList2.add(listData);
                            myList.add(listData);
                        }
                    }
                    else if(data.getData() != null) {

                        // Single File Selected
                        Uri imagePath = data.getData();
                        ListData addFavGridData=new ListData();
                        addFavGridData.setImgpath(String.valueOf(imagePath));
                        try {
                            // If reading fails, the thumbnail entry below is still added while
                            // encodedImageList gets nothing for this image.
                            encodedImageList.add(encodeImage(getResizedBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imagePath),800)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        myList2.add(addFavGridData);
                        myList.add(addFavGridData);

                    }

                    // A new adapter and layout manager are set on each pick. myList2 is the list
                    // the strip shows.
                    Postclassifide_imageadapter postclassifide_imageadapter = new Postclassifide_imageadapter(getActivity(), myList2);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
                    simpleGrid.setLayoutManager(layoutManager);
                    simpleGrid.setAdapter(postclassifide_imageadapter);
                }
            }
        }

    }


    /**
     * Asks the content resolver for the file-path column of the first row. It returns null when
     * the query gives no cursor, no row or no such column, and the cursor is closed in every case.
     */
    public String getPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        if(cursor != null && cursor.moveToFirst()){
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0) res = cursor.getString(column_index);
        }
        if (cursor != null) cursor.close();
        return res;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The two storage codes repeat the chooser launch their click handlers would have made. A
        // denial simply returns, with no message.
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE_TAB: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 100);
                }
                return;
            }
            case REQUEST_WRITE_STORAGE_TAB_MORE:{
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), OPEN_MEDIA_PICKER);
                }
                return;
            }
            // Code 1 only reports a denial with a toast.
            case 1:{
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Permission denied!!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }



    /**
     * Reads a file path into a full-size JPEG at quality 100 and returns it as Base64 text.
     * Base64.DEFAULT breaks the text into lines, the same format every other encoding in this
     * class produces.
     */
    private String encodeImage(String path)
    {
        File imagefile = new File(path);
        FileInputStream fis = null;
        try{
            fis = new FileInputStream(imagefile);

        }catch(FileNotFoundException e){
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }
    /**
     * Same encoding for a bitmap already in memory. The callers here scale it with
     * getResizedBitmap first.
     */
    private String encodeImage(Bitmap bm)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encImage;
    }
    /**
     * Only choose 1 shows the source dialog. The camera writes temp.jpg at the external storage
     * root through a file Uri, and its request code 100 is the one onActivityResult handles as the
     * featured image.
     */
    private void selectImage(int choose) {
        final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Upload Photo !!");
        if (choose==1){
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item)
                {
                    if (options[item].equals("Take Photo"))
                    {
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                        startActivityForResult(takePicture, IMG_REQUEST_CMR_1);
                    }
                    else if (options[item].equals("Choose from Gallery"))
                    {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto ,IMG_REQUEST_GLR_1);
                    }
                    else if (options[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }

    }
    /**
     * Reverses the Base64 encoding used in this class. BitmapFactory returns null when the bytes
     * are not an image.
     */
    public static Bitmap decodeBase64(String input)
    {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);

        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
    ////// resend otp /////////
    private class resendotp extends AsyncTask<String, String, String> {
        /**
         * Asks the server to send the OTP for userphonenum again. Each task has its own progress
         * dialog, shown in onPreExecute and dismissed in onPostExecute.
         */
        TransparentProgressDialog pd = new TransparentProgressDialog(getActivity());
        URL url = null;
        HttpURLConnection conn;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("https://classifieds.example/admin_banner/appclassifieds/whatsapp_resentotp.php");
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "exception";
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                // Allows 10 s to read and 15 s to connect.
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Build the form-encoded request body
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("phoneno", params[0]);
                String query = builder.build().getEncodedQuery();
                // Open connection for sending data
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();
            } catch (IOException e1) {
                e1.printStackTrace();
                return "exception";
            }
            try {
                // Read data sent from server
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        input));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                // Pass data to onPostExecute method
                return (result1.toString());
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                // Runs after both the return and the catch, so the connection is released on every
                // path through this block.
                conn.disconnect();
            }
        }
        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
            try {
                // Expects an object whose "resenotp" array holds entries with an OTP field. The
                // last entry wins, and an empty array leaves veriffyotpval as it was.
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("resenotp");
                for (int i=0; i<jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    veriffyotpval= jsonobject.getString("OTP");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                veriffyotpval="Failed";   // the request failed
            }
            // The text "Failed" serves as the error marker, so a reply whose OTP is literally that
            // text is treated as a failure as well.
            if (veriffyotpval.equals("Failed")){
                Toast.makeText(getActivity(),veriffyotpval,Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(getActivity(),"OTP set to your Mobile Number",Toast.LENGTH_SHORT).show();
            }



        }
    }
    ////// verify otp /////////
    private class verifyotp extends AsyncTask<String, String, String> {
        /**
         * Sends the typed OTP together with userphonenum. On success it closes the OTP dialog and
         * puts the verified number into et_whatsappno.
         */
        TransparentProgressDialog pd = new TransparentProgressDialog(getActivity());
        URL url = null;
        HttpURLConnection conn;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("https://classifieds.example/admin_banner/appclassifieds/whatsapp_verifyotp.php");
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "exception";
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Build the form-encoded request body
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("otp", params[0])
                        .appendQueryParameter("phoneno", params[1]);
                String query = builder.build().getEncodedQuery();
                // Open connection for sending data
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();
            } catch (IOException e1) {
                e1.printStackTrace();
                return "exception";
            }
            try {
                // Read data sent from server
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        input));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                 }

                // Pass data to onPostExecute method
                return (result1.toString());
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                conn.disconnect();
            }
        }
        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("verifyotp");
                for (int i=0; i<jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    veriffyotpval= jsonobject.getString("OTP");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                veriffyotpval="Failed";   // the request failed
            }
            if (veriffyotpval.equals("Failed")){
                Toast.makeText(getActivity(),veriffyotpval,Toast.LENGTH_SHORT).show();
            }
            else {
                // dialogotpverify was built by getotp, and verify runs only from that dialog's
                // button, so the field is set by this point.
                dialogotpverify.dismiss();
                Toast.makeText(getActivity(),"Whatsapp Number Verified",Toast.LENGTH_SHORT).show();
                et_whatsappno.setText(userphonenum);
            }



        }
    }
    /**
     * An edited post's images (the featured one first, then its image_array), fetched from where
     * My posts shows them and kept as Send posts them, unless others are picked meanwhile.
     */
    private class getpostimages extends AsyncTask<String, String, List<byte[]>> {
        @Override
        protected List<byte[]> doInBackground(String... params) {
            List<byte[]> images = new ArrayList<>();
            try {
                JSONArray names = new JSONArray(params[1]);
                for (int i = -1; i < names.length(); i++) {
                    InputStream in = new URL("https://classifieds.example/admin_banner/appclassifieds/featuredimages/"
                            + (i < 0 ? params[0] : names.getString(i))).openStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    images.add(bytes.toByteArray());
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            return images;
        }

        @Override
        protected void onPostExecute(List<byte[]> images) {
            // image1 is replaced only while it is still null, so a featured image picked before
            // the download finished is kept.
            if (image1 == null && !images.isEmpty()) {
                image1 = Base64.encodeToString(images.get(0), Base64.DEFAULT);
                iv_fraturedimagedisplay.setImageBitmap(BitmapFactory.decodeByteArray(images.get(0), 0, images.get(0).length));
            }
            // Index 0 is the featured image, so the gallery list takes entries from 1 onwards:
            // with [f, a, b] it receives a and b. The thumbnail strip is not updated; only what
            // submit sends changes.
            if (encodedImageList.isEmpty()) {
                for (int i = 1; i < images.size(); i++) {
                    encodedImageList.add(Base64.encodeToString(images.get(i), Base64.DEFAULT));
                }
            }
        }
    }

    ////// get otp /////////
    private class getotp extends AsyncTask<String, String, String> {
        /**
         * Requests an OTP for the new WhatsApp number. The reply decides between a toast for an
         * already verified number and the OTP entry dialog.
         */
        TransparentProgressDialog pd = new TransparentProgressDialog(getActivity());
        URL url = null;
        HttpURLConnection conn;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("https://classifieds.example/admin_banner/appclassifieds/whatsapp_getotp.php");
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "exception";
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Build the form-encoded request body
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("phoneno", params[0]);
                String query = builder.build().getEncodedQuery();
                // Open connection for sending data
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();
            } catch (IOException e1) {
                e1.printStackTrace();
                return "exception";
            }
            try {
                // Read data sent from server
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        input));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                // Pass data to onPostExecute method
                return (result1.toString());
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                conn.disconnect();
            }
        }
        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Only the last entry's OTP is kept. With an empty array, otpval keeps its earlier
                // value.
                JSONArray jsonArray = jsonObject.getJSONArray("getotp");
                for (int i=0; i<jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    otpval= jsonobject.getString("OTP");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(),"Failed",Toast.LENGTH_SHORT).show();   // no OTP was sent
                return;
            }
            // This exact text is the reply for a number already verified. Any other text opens the
            // entry dialog, which never compares the code itself: verifyotp sends the typed code
            // to the server for checking.
            if (otpval.equals("Number Already Verified")){
                Toast.makeText(getActivity(),otpval,Toast.LENGTH_SHORT).show();
            }
            else {
                dialogotpverify = new Dialog(getActivity());
                dialogotpverify.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogotpverify.setCancelable(true);
                dialogotpverify.setContentView(R.layout.enterotppage);
                et_enterotp = dialogotpverify.findViewById(R.id.et_enterotp);
                Button btn_verify =  dialogotpverify.findViewById(R.id.btn_verify);
                ImageView iv_open_otp =  dialogotpverify.findViewById(R.id.iv_open_otp);
                ImageView iv_close_otp =  dialogotpverify.findViewById(R.id.iv_close_otp);
                iv_open_otp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the code as plain text. The other icon switches back to a masked
                        // password field, and only one of the two icons is visible at a time.
                        et_enterotp.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        iv_close_otp.setVisibility(View.VISIBLE);
                        iv_open_otp.setVisibility(View.GONE);
                    }
                });
                iv_close_otp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_enterotp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        iv_close_otp.setVisibility(View.GONE);
                        iv_open_otp.setVisibility(View.VISIBLE);
                    }
                });
                TextView tv_resendotp = dialogotpverify.findViewById(R.id.tv_resendotp);
                tv_resendotp.setVisibility(View.GONE);
                // Resend stays hidden for 15000 ms after the dialog opens. The Handler uses the
                // main looper because onPostExecute runs on the main thread.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_resendotp.setVisibility(View.VISIBLE);
                    }
                };
                handler.postDelayed(runnable,15000);
                tv_resendotp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resend uses userphonenum, the number the first request was made for, not
                        // whatever is in the WhatsApp field.
                        new resendotp().execute(userphonenum);
                    }
                });
                btn_verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the empty check, so an empty code only
                        // shows a toast. verifyotp dismisses the same dialog again when the code
                        // is accepted.
                        dialogotpverify.dismiss();
                        if (et_enterotp.getText().toString().equals("")){
                            Toast.makeText(getActivity(),"Enter valid OTP!!",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            new verifyotp().execute(et_enterotp.getText().toString(),userphonenum);

                        }
                    }
                });
                dialogotpverify.show();
            }



        }
    }

    /////// Get job type /////////
    private class getjobtype extends AsyncTask<String, String, String> {
        /**
         * Fetches the job types for a classi_type and rebuilds adapterjobtype from the jobtype
         * field of each row in the "getjobtype" array.
         */
        TransparentProgressDialog pd = new TransparentProgressDialog(getActivity());
        URL url = null;
        HttpURLConnection conn;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("https://classifieds.example/admin_banner/appclassifieds/get_jobtype.php");
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "exception";
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(10000);
                // Connect timeout of 5 s, shorter than the 15 s used by the OTP tasks.
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Build the form-encoded request body
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("classi_type", params[0]);
                String query = builder.build().getEncodedQuery();
                // Open connection for sending data
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();
            } catch (IOException e1) {
                e1.printStackTrace();
                return "exception";
            }
            try {
                // Read data sent from server
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        input));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                // Pass data to onPostExecute method
                return (result1.toString());
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                conn.disconnect();
            }
        }
        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
            // The list is cleared before parsing, so a failed request, whose "exception" text
            // fails the parse, leaves an empty list and an empty adapter.
            jobtypelist.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray array = jsonObject.getJSONArray("getjobtype");

                for (int i = 0; i < array.length(); ++i) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    jsonObject1.put("isChecked", false);
                    // getString throws JSONException when a row lacks "id". That ends the loop,
                    // keeping the rows added so far.
                    jsonObject1.getString("id");
                    jobtypelist.add(jsonObject1.getString("jobtype"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String[] outputStrArr = new String[jobtypelist.size()];
            for (int i = 0; i < jobtypelist.size(); i++) {
                outputStrArr[i] = jobtypelist.get(i);
            }
            // Each run creates a new adapter object. ListViews bound to the old one keep it, so
            // the type list shows these rows only after the Type section is tapped again.
            adapterjobtype = new ArrayAdapter<String>(getActivity(), R.layout.text_list_view, outputStrArr);
            adapterjobtype.notifyDataSetChanged();


        }
    }
    /////// Get job qualification /////////
    private class Asycjobqualification extends AsyncTask<String, String, String> {
        /**
         * Fetches the "getqualification" list for a classi_type. The Jobs dialog asks with 3 for
         * qualifications, and the Property dialog asks with 4 for its type list; both results go
         * into the same adapter field.
         */
        TransparentProgressDialog pd = new TransparentProgressDialog(getActivity());
        URL url = null;
        HttpURLConnection conn;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("https://classifieds.example/admin_banner/appclassifieds/get_job_qualification.php");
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
                // Build the form-encoded request body
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("classi_type", params[0]);
                String query = builder.build().getEncodedQuery();
                // Open connection for sending data
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();
            } catch (IOException e1) {
                e1.printStackTrace();
                return "exception";
            }
            try {
                // Read data sent from server
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        input));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                // Pass data to onPostExecute method
                return (result1.toString());
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                conn.disconnect();
            }
        }
        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
            jobqualifaction.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray array = jsonObject.getJSONArray("getqualification");

                for (int i = 0; i < array.length(); ++i) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    jsonObject1.put("isChecked", false);
                    // Each row must carry qualificationid, or getString throws and the remaining
                    // rows are skipped.
                    jsonObject1.getString("qualificationid");
                    jobqualifaction.add(jsonObject1.getString("qualificationname"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String[] outputStrArr = new String[jobqualifaction.size()];
            for (int i = 0; i < jobqualifaction.size(); i++) {
                outputStrArr[i] = jobqualifaction.get(i);
            }
            // Replaces adapter, so whichever run finishes last decides what the qualification list
            // and the property type list bind next.
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.text_list_view, outputStrArr);
            adapter.notifyDataSetChanged();


        }
    }

    /////// Get Sub Category /////////
    private class getsubcategory extends AsyncTask<String, String, String> {
        /**
         * Fetches sub-category names for a classi_type from 1 to 4 into adaptermainsubcategory.
         * That adapter serves the Offers and Events picker, the Jobs category section and the
         * Property category section.
         */
        TransparentProgressDialog pd = new TransparentProgressDialog(getActivity());
        URL url = null;
        HttpURLConnection conn;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("https://classifieds.example/admin_banner/appclassifieds/get_classi_subcategory.php");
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
                // Build the form-encoded request body
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("classi_type", params[0]);
                String query = builder.build().getEncodedQuery();
                // Open connection for sending data
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();
            } catch (IOException e1) {
                e1.printStackTrace();
                return "exception";
            }
            try {
                // Read data sent from server
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        input));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                     // Pass data to onPostExecute method
                return (result1.toString());
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                conn.disconnect();
            }
        }
        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
            subcategorylist.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray array = jsonObject.getJSONArray("getsubcategory");

                for (int i = 0; i < array.length(); ++i) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    jsonObject1.put("isChecked", false);
                    System.out.println("//ddfjhsjf==="+jsonObject1.toString());
                    // The name is added before subclassifideid is read, so a row missing only the
                    // id still adds its name before the loop stops.
                    subcategorylist.add(jsonObject1.getString("subclassifide"));
                    jsonObject1.getString("subclassifideid");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Converted straight to an array for the adapter. An empty or failed reply gives an
            // adapter with no rows, not a null one.
            String[] outputStrArr = subcategorylist.toArray(new String[subcategorylist.size()]);
            adaptermainsubcategory = new ArrayAdapter<String>(getActivity(), R.layout.text_list_view, outputStrArr);
            adaptermainsubcategory.notifyDataSetChanged();


        }
    }

    /**
     * Posts the whole form as one Volley form request. The parameters are positional, so the
     * submit call must keep this exact order, and each call builds its own RequestQueue.
     */
    public void AsyncFetch2(String classi_subcat, String classi_title, String classi_host, String classi_mobileno,String classi_whatsappno,String classi_description,String jsonArray,String featuredimage,String location,String latitude,String longitude,
                            String offertype ,String eventstype ,String job_role,String job_qualification ,String job_type,String job_gender,String job_expmin,String job_expmax ,String job_salmin,String job_salmax
            ,String job_agemin,String job_agemax,String property_category,String property_type,String property_postedby,String property_areamin, String property_areamax,String property_pricemin, String property_pricemax,
                            String currentDate,String pricemesure,String areameasure){
        TransparentProgressDialog pd = new TransparentProgressDialog(getActivity());
        pd.show();
        RequestQueue requestQueue;
        // On API 16 to 19 the queue uses a HurlStack built on the app's TLSSocketFactory. If that
        // factory cannot be created, it falls back to a plain HurlStack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack =  new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack =  new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(getContext(), (HttpStack) hurlStack);
        }else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Clears the new queue's cache before the request is added.
        requestQueue.getCache().clear();
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://classifieds.example/admin_banner/appclassifieds/post_classifieds.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any reply body counts as success: the custom toast shows and ClassifidesPage
                // starts. Failures inside this block are swallowed, so no navigation happens if,
                // for example, the activity is gone.
                pd.dismiss();
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View toastLayout = inflater.inflate(R.layout.toast_layout,
                            (ViewGroup) getActivity().findViewById(R.id.toast_layout_root));
                    TextView text = toastLayout.findViewById(R.id.text);
                    int duration= Toast.LENGTH_LONG;
                    Toast toast=new Toast(getActivity());
                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    toast.setDuration(duration);
                    toast.setView(toastLayout);
                    toast.show();
                    Intent i = new Intent(getActivity(),
                            ClassifidesPage.class);
                    startActivity(i);
                } catch (Exception e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError){
                // Network or HTTP errors only close the progress dialog and log the error. The
                // form keeps its state, so the user can press submit again.
                pd.dismiss();
                Log.d("Error.Response", String.valueOf(volleyError));
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Volley calls this when it builds the body, so the five show flags are read at
                // that moment. Each show flag is sent as "1" or "0".
                Map<String, String> params = new HashMap<String, String>();
                params.put("classi_type",classi_subcat);
                params.put("classi_title",classi_title);
                params.put("classi_host",classi_host);
                params.put("classi_mobileno",classi_mobileno);
                params.put("classi_whatsappno",classi_whatsappno);
                params.put("classi_description",classi_description);
                params.put("image_array",jsonArray);
                params.put("featuredimage",featuredimage);
                params.put("address",location);
                params.put("latitude",latitude);
                params.put("longitude",longitude);
                params.put("offer_subcategory",offertype);
                params.put("events_subcategory",eventstype);
                params.put("job_role",job_role);
                params.put("job_qualification",job_qualification);
                params.put("job_type",job_type);
                params.put("job_gender",job_gender);
                params.put("job_expmin",job_expmin);
                params.put("job_expmax",job_expmax);
                params.put("job_salmin",job_salmin);
                params.put("job_salmax",job_salmax);
                params.put("job_agemin",job_agemin);
                params.put("job_agemax",job_agemax);
                params.put("property_category",property_category);
                params.put("property_type",property_type);
                params.put("property_postedby",property_postedby);
                params.put("property_areamin",property_areamin);
                params.put("property_areamax",property_areamax);
                params.put("property_pricemin",property_pricemin);
                params.put("property_pricemax",property_pricemax);
                params.put("currentDate",currentDate);
                params.put("pricemeasure",pricemesure);
                params.put("areameasure",areameasure);
                // classified_id is added whenever the fragment has arguments, carrying the
                // classiId argument for the post being edited.
                if (getArguments() != null) {
                    params.put("classified_id", getArguments().getString("classiId"));
                }
                params.put("address_show", mCheck_Loc.isChecked() ? "1" : "0");
                params.put("mobile_number_show", mCheck_Phone.isChecked() ? "1" : "0");
                params.put("whatsup_number_show", mCheck_Whatsapp.isChecked() ? "1" : "0");
                params.put("web_url_show", mCheckWebsite.isChecked() ? "1" : "0");
                params.put("email_show", mCheckEmail.isChecked() ? "1" : "0");
                // The paid features are always sent as off, and every amount below is a fixed
                // string in this request.
                params.put("paymentgateway_show","0");
                params.put("pin_top_show","0");
                params.put("trending_lists_show","0");
                params.put("share_show","0");


                params.put("call_paid_amnt", "25");
                params.put("whatsapp_paid_amnt", "25");
                params.put("location_paid_amnt", "25");
                params.put("website_paid_amnt", "25");
                params.put("email_paid_amnt", "25");

                String paymentGateWayAmnt = "25";
                String pinOnTopAmnt = "52";
                String trendingListAmnt = "25";
                String shareAmnt = "0";

                params.put("paymentgateway_paid_amnt", paymentGateWayAmnt);
                params.put("pin_on_top_paid_amnt", pinOnTopAmnt);
                params.put("tending_list_paid_amnt", trendingListAmnt);
                params.put("share_paid_amnt", shareAmnt);
                return params;
            }
        };

        // Each attempt gets 10 s, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    /**
     * Reverse-geocodes one result, writes its first address line into et_location and items, and
     * returns items. With no result or an IOException it returns the previous items, which is ""
     * at first. The longer multi-line string only goes to the log.
     */
    public String getAddressFromLatLng(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return items;
            }
            Address obj = addresses.get(0);
             items=  obj.getAddressLine(0);
            String add = obj.getAddressLine(0);
            add = add + "\n" + obj.getCountryName();
            add = add + "\n" + obj.getCountryCode();
            add = add + "\n" + obj.getAdminArea();
            add = add + "\n" + obj.getPostalCode();
            add = add + "\n" + obj.getSubAdminArea();
            add = add + "\n" + obj.getLocality();
            add = add + "\n" + obj.getSubThoroughfare();

            Log.v("IGA", "Address" + add);
            et_location.setText(obj.getAddressLine(0));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return items;
    }
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        // Only the Property dialog's area spinner uses this listener; the category spinner has its
        // own. The chosen label becomes areameasure, which is sent with the post and printed in
        // the area line.
        item_plot = arg0.getItemAtPosition(position).toString();
        areameasure = item_plot;
       // mRl_sqfeet and mRl_plotgroup are set when the Property dialog is built. Any failure here
       // is dropped.
       try {
            // The identity test holds because the item is the "Plot" literal from the array built
            // in the Property dialog, and equal string literals share one instance.
            if (item_plot=="Plot"){

                mRl_sqfeet.setVisibility(View.GONE);
                mRl_plotgroup.setVisibility(View.VISIBLE);
            }
            else {

                mRl_sqfeet.setVisibility(View.VISIBLE);
                mRl_plotgroup.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Scales the image so its longer side equals maxSize, keeping the aspect ratio; smaller images
     * are scaled up. With 800, 1600x1200 gives a ratio of 1.33 and 800x600, 600x1200 gives 0.5 and
     * 400x800, and a square gives 800x800.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Thumbnail entries of the last multi-image pick. myList2 is the list the strip adapter shows.
     */
    ArrayList myList = new ArrayList<>();
    ArrayList myListmyListfeatured = new ArrayList<>();
    ArrayList myJobCatList = new ArrayList<>();
    RecyclerView recyclertwo;
    ArrayList myList2 = new ArrayList<>();
    ArrayList myListfeatured = new ArrayList<>();
    /**
     * Last address line found by getAddressFromLatLng. It is returned again when a lookup finds
     * nothing.
     */
    String items="";
    /**
     * text is reassigned by each picker dialog, so its listeners always read the list of the
     * dialog opened last.
     */
    ListView text,jobtype_lv,jobqua_lv;
    public RecyclerView catRecyclerview,propRecyclerView;
    /**
     * sb collects the lines that the Jobs or Property Apply button appends. Each of the other
     * buffers holds one "Label :names" line plus a blank line, rewritten whole by its section's
     * list.
     */
    StringBuffer sb = new StringBuffer();
    StringBuffer sb_job_type = new StringBuffer();
    StringBuffer sb_job_cotegary = new StringBuffer();
    StringBuffer sb_job_qualification = new StringBuffer();
    StringBuffer sb_prop_cotegary = new StringBuffer();
    StringBuffer sb_prop_typ = new StringBuffer();
    private Button mPreviewButton,mPreviewPropertyButton;
    private RelativeLayout mRl_sqfeet,mRl_plotgroup;
    /**
     * Section labels of the Jobs dialog. The index is the case number in its click switch, so 4 is
     * age and 6 is salary.
     */
    ArrayList personNames = new ArrayList<>(Arrays.asList(
            R.string.job_cat,
            R.string.job_type,
            R.string.qualification,
            R.string.gender,
            R.string.age,
            R.string.experience,
            R.string.salary
    ));

    /**
     * Section labels of the Property dialog, from type at 0 to price at 4, matching the positions
     * tested in its click listener.
     */
    ArrayList propertySubCategories = new ArrayList<>(Arrays.asList(
            R.string.type,
            R.string.category,
            R.string.postedby,
            R.string.area,
            R.string.price
    ));

    MySpinnerAdapterClassifides adapter2;

    private Dialog mdialog;
    Spinner spinnerchoose;
    String currentDate;
    /**
     * Base64 JPEG of the featured image. It is set by a pick, by a loaded post, or by the
     * placeholder at submit.
     */
    String image1;
    TransparentProgressDialog pd;
    RelativeLayout rl_jobcate,rl_ofercate;
    private View deleteDialogView;
    SharedPreferences pref;
    /**
     * The 1-based category set by the category spinner and sent as classi_type.
     */
    public Integer numbervaloptions;
    public Integer number;
    /**
     * Base64 gallery images that submit sends as image_array. Each successful pick replaces them,
     * and getpostimages fills them only while the list is empty.
     */
    ArrayList<String> encodedImageList;

    private Button btnJobApply,btnJobsReset;

    /**
     * Area unit last reported by the area spinner. It stays null until that spinner reports a
     * choice.
     */
    private String item_plot;

    /**
     * The values the pickers leave for submit. offettype, eventstype, jobetype, qualificationtype
     * and jobtypeoption hold 1-based positions with the newest tick first. jobcate, jobrole and
     * qualification hold names for labels and previews.
     */
    private String offettype="";
    private String eventstype="";
    private String jobetype="";
    private String qualificationtype="";
    private String jobcate="";
    private String jobrole="";
    private String qualification="";
    private String jobtypeoption="";
    private String gender="";
    private CheckedTextView mCheck_Loc,mCheck_Phone,mCheck_Whatsapp,mCheckWebsite,mCheckEmail;
    /**
     * Range ends exactly as typed, sent as strings. Empty means the range was not given.
     */
    private String expmin="";
    private String expmax="";
    private String salmin="";
    private String salmax="";
    private String agemin="";
    private String agemax="";
    /**
     * Price unit word passed to zeros(). It is assigned only when an edited post is loaded, so a
     * new post's prices are sent as typed.
     */
    private String pricemesure="";
    /**
     * Area unit sent as areameasure. It is set by the area spinner or by an edited post.
     */
    private String areameasure="";
    /**
     * propertycate and proptype hold the positions sent for category and type. propertycategory
     * and propertytype hold the matching names.
     */
    private String propertycate="";
    private String proptype="";
    private String propertycategory="";
    private String propertytype="";
    private String postedby="";
    /**
     * Area and price ends sent with the post. The Property dialog's watchers, its radio buttons
     * and edit mode all write them.
     */
    private String areamin="";
    private String areamax="";
    private String pricemin="";
    private String pricemax="";
    private EditText prop_price;
    private RecyclerView resultRecyclerView;
    private TextView tv_preproarea;
    private JSONObject jsonObject;
}
