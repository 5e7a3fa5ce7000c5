/*
 * Lets the user change their password. Each of the three password fields has a pair of eye icons
 * that switch it between masked and visible text. The reset handler first checks that the new and
 * confirm entries match, then posts the API key saved under "data" in default shared preferences
 * together with the old and new passwords. A progress dialog covers the request and is dismissed
 * on every reply or error. A "success" of "false" shows the server's message, "true" shows a
 * confirmation and opens MainActivity, and errors or unparseable bodies show a retry message.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixmevan.kaarbaarapp.adapter.TransparentProgressDialog;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends AppCompatActivity{

    EditText txtoldpassword;
    EditText txtnewpassword;
    EditText txtconfirmpassword;
    /**
     * Each field has an open/close icon pair and only one of a pair is visible at a time: the open
     * icon shows while the text is masked, the close icon while it is visible.
     */
    ImageView iv_open;
    ImageView iv_close;
    ImageView iv_open2;
    ImageView iv_close2;
    ImageView iv_open3;
    ImageView iv_close3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        txtoldpassword = findViewById(R.id.txtcurrentpassword);
        txtnewpassword = findViewById(R.id.txtnewpassword);
        txtconfirmpassword = findViewById(R.id.txtconfirmpassword);

        iv_open = findViewById(R.id.iv_open);
        iv_close = findViewById(R.id.iv_close);
        iv_open2 = findViewById(R.id.iv_open2);
        iv_close2 = findViewById(R.id.iv_close2);
        iv_open3 = findViewById(R.id.iv_open3);
        iv_close3 = findViewById(R.id.iv_close3);

        // Start in the masked state, with only the icon that reveals the text showing.
        iv_open.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.GONE);


        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setInputType replaces the whole type, so TYPE_CLASS_TEXT is combined back in;
                // VISIBLE_PASSWORD shows the characters, and swapping the icons keeps the pair in
                // step so the next tap masks them again.
                txtoldpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv_close.setVisibility(View.VISIBLE);
                iv_open.setVisibility(View.GONE);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns the field to a masked password and shows the reveal icon again.
                txtoldpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_close.setVisibility(View.GONE);
                iv_open.setVisibility(View.VISIBLE);
            }
        });

        // Same toggle as for the current-password field, applied to the new-password field through
        // the second icon pair.
        iv_open2.setVisibility(View.VISIBLE);
        iv_close2.setVisibility(View.GONE);

        iv_open2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                txtnewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv_close2.setVisibility(View.VISIBLE);
                iv_open2.setVisibility(View.GONE);
            }
        });

        iv_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                txtnewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_close2.setVisibility(View.GONE);
                iv_open2.setVisibility(View.VISIBLE);
            }
        });

        // Same toggle again, for the confirm field through the third icon pair.
        iv_open3.setVisibility(View.VISIBLE);
        iv_close3.setVisibility(View.GONE);

        iv_open3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                txtconfirmpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv_close3.setVisibility(View.VISIBLE);
                iv_open3.setVisibility(View.GONE);
            }
        });

        iv_close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                txtconfirmpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_close3.setVisibility(View.GONE);
                iv_open3.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Has the public View-argument signature Android uses for layout click handlers; it only
     * closes this screen.
     */
    public void goBack(View v){
        finish();
    }


    /**
     * Compares the new and confirm entries as exact strings. On a match the current fields are
     * sent; otherwise both new-password fields are cleared so the user retypes them, while the
     * current password is kept. Two empty entries also match and are sent.
     */
    public void reset(View view){

        if(txtnewpassword.getText().toString().equals(txtconfirmpassword.getText().toString())){

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ResetPasswordActivity.this);
            // Falls back to an empty string when nothing is stored under "data", so the request is
            // still sent.
            String data = pref.getString("data", "");

            AsyncReset2(data.toString(),txtoldpassword.getText().toString(),txtnewpassword.getText().toString());

        }else {
            Toast.makeText(this, "Password Doesnt match",Toast.LENGTH_SHORT).show();
            txtconfirmpassword.setText("");
            txtnewpassword.setText("");
        }

    }

    /**
     * Builds a new Volley queue for this one request, empties its cache and posts the three values
     * as form parameters; Volley delivers the result on the main thread through the two listeners
     * below.
     */
    public void AsyncReset2(final String apiKey, final String oldpassword, final String newpassword ){

        // Shown before the request is queued and dismissed first in both listeners, so it stays up
        // until a reply or an error arrives.
        final TransparentProgressDialog pd = new TransparentProgressDialog(ResetPasswordActivity.this);
        pd.show();
        RequestQueue requestQueue;

        // API 16-19 use a custom socket factory for HTTPS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {

            HurlStack hurlStack = null;

            // If building the TLS factory throws either exception, a default HurlStack is used so
            // the request still goes out.
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                hurlStack = new HurlStack();
            }
            // The cast makes the call use the HttpStack overload of newRequestQueue.
            requestQueue = Volley.newRequestQueue(ResetPasswordActivity.this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(ResetPasswordActivity.this);
        }

        Cache cache = requestQueue.getCache();
        cache.clear();

        String url = "https://api.service.example/api/call-for-data/response/reset-password/api";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                pd.dismiss();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // Android's getString also turns a JSON boolean into "true" or "false", so
                    // either form works; any other value matches neither branch and nothing is
                    // shown.
                    if (jsonObject.getString("success").equals("false")) {

                        // A missing "data" key throws here and ends in the catch below.
                        Toast.makeText(ResetPasswordActivity.this, jsonObject.getString("data").toString(), Toast.LENGTH_SHORT).show();

                    } else if (jsonObject.getString("success").equals("true")) {


                        Toast.makeText(ResetPasswordActivity.this, "Your Password has been Changed!", Toast.LENGTH_SHORT).show();


                        // MainActivity is started without finishing this screen, so this screen
                        // stays on the back stack.
                        Intent intent = new Intent(ResetPasswordActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                } catch (JSONException e) {
                    // A body that is not JSON, or that has no "success" key, changed nothing.
                    e.printStackTrace();
                    Toast.makeText(ResetPasswordActivity.this, "Password not changed. Please try again", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Log.d("Error.Response", String.valueOf(error));
                Toast.makeText(ResetPasswordActivity.this, "Password not changed. Please try again", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the body and form-encodes these three
                // pairs as the POST body; the HashMap fixes no order for them.
                Map<String, String> map = new HashMap<String, String>();
                map.put("apiKey", apiKey);
                map.put("oldPassword", oldpassword);
                map.put("newPassword", newpassword);

                return map;
            }
        };


        // Queuing starts the request asynchronously, so this method returns at once.
        requestQueue.add(stringRequest);

    }


}
