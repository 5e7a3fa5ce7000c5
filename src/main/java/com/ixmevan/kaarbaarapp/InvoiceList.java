/*
 * Lists the invoices of one classified. onCreate binds an empty list to the adapter, then
 * AsyncFetchInvoices posts the id and refills that same list when the reply arrives. It then
 * notifies the adapter and shows either the list or the empty image.
 */
package com.ixmevan.kaarbaarapp;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixmevan.kaarbaarapp.adapter.InvoiceViewAdapter;
import com.ixmevan.kaarbaarapp.model.InvoiceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The invoices of the classified named by the "classified_id" extra (opened from My posts),
 * fetched from the server and listed with InvoiceViewAdapter, or the empty image when there are
 * none.
 */
public class InvoiceList extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView iv_noservive;
    /**
     * Handed to the adapter once in onCreate and afterwards changed only in place, never replaced.
     */
    final List<InvoiceModel> invoiceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        recyclerView = findViewById(R.id.recyclerView);
        iv_noservive = findViewById(R.id.iv_noservive);
        // Kept hidden until a reply arrives; a network error never changes it, so it stays hidden.
        iv_noservive.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new InvoiceViewAdapter(this, invoiceList));
        // A missing extra gives null, which getParams sends as the text "null" through
        // String.valueOf.
        AsyncFetchInvoices(getIntent().getStringExtra("classified_id"));
    }

    /**
     * Posts classiID and lists the answer's getinvoicelist; a malformed answer lists nothing and
     * network errors are only logged.
     */
    public void AsyncFetchInvoices(final String classiID) {
        RequestQueue queue = Volley.newRequestQueue(this);
        // Clears the queue's cache before the request, so an earlier stored reply is not reused.
        queue.getCache().clear();
        StringRequest request = new StringRequest(Request.Method.POST, "https://classifieds.example/admin_banner/appclassifieds/get_invoices.php",
                response -> {
                    // Clearing first makes a repeat reply replace the rows instead of appending.
                    // If parsing stops partway, the rows added before the bad entry stay. For
                    // example, with three entries where the second lacks "view_link", only the
                    // first is listed.
                    invoiceList.clear();
                    try {
                        JSONArray arr = new JSONObject(response).getJSONArray("getinvoicelist");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject result = arr.getJSONObject(i);
                            invoiceList.add(new InvoiceModel(result.getString("invoice_serialno"), result.getString("invoice_date"),
                                    result.getString("invoice_description"), result.getString("invoice_url"), result.getString("view_link")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after the catch, so even a malformed reply refreshes the view and can
                    // show the empty image.
                    recyclerView.getAdapter().notifyDataSetChanged();
                    iv_noservive.setVisibility(invoiceList.isEmpty() ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(invoiceList.isEmpty() ? View.GONE : View.VISIBLE);
                }, error -> Log.d("Error.Response", String.valueOf(error))) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("classiID", String.valueOf(classiID));
                return params;
            }
        };
        queue.add(request);
    }
}
