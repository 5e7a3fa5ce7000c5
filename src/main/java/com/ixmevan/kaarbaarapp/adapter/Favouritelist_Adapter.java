/*
 * Shows the user's favourite classifieds from the static list Favouritelist.bannnerlistitemList,
 * which this adapter reads for count, binding and clicks but does not own. Each row shows title,
 * host, address, distance, a featured image and a premium or plain border chosen by payment
 * status. Tapping the row, or the "view" text in the full-screen image dialog, opens Bannershome
 * with the item's fields as extras. The delete icon starts postfavdelete, which posts the removal
 * to the server in the background, while the row is taken out of the list at once without waiting
 * for the server's answer.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevan.kaarbaarapp.Bannershome;
import com.ixmevan.kaarbaarapp.Favouritelist;
import com.ixmevan.kaarbaarapp.MainActivity;
import com.ixmevan.kaarbaarapp.Pojo.Item;
import com.ixmevan.kaarbaarapp.R;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Favouritelist_Adapter extends RecyclerView.Adapter<Favouritelist_Adapter.MyViewHolder>{
    /**
     * Static fields shared by every instance; this adapter writes only table, which ends up
     * holding the item bound most recently.
     */
    public static String studentname,schoolname,studentclass,name,firstletter,student_profilephoto,p;
    public static String email, category;
    public static Item table;
    Context context;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_host,tv_address,tv_distance;
        LinearLayout ll_onclick;
        ImageView iv_featuredimage,iv_premuum,delete;
        RelativeLayout firsttext;
        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView)view.findViewById(R.id.tv_title);
            tv_host = (TextView)view.findViewById(R.id.tv_host);
            tv_address = (TextView)view.findViewById(R.id.tv_address);
            tv_distance = (TextView)view.findViewById(R.id.tv_distance);
            ll_onclick = (LinearLayout)view.findViewById(R.id.ll_onclick);
            iv_featuredimage = (ImageView)view.findViewById(R.id.iv_featuredimage);
            iv_premuum = (ImageView)view.findViewById(R.id.iv_premuum);
            firsttext = (RelativeLayout)view.findViewById(R.id.firsttext);
            delete = (ImageView)view.findViewById(R.id.iv_delete);

        }
    }
    public Favouritelist_Adapter(Context context) {

        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favouritelistitem,parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // getItem returns the list entry at this position as Object, so it is cast back to Item.
        table = (Item) getItem(position);
        // Every view that can be tapped carries the bound item as its tag.
        holder.tv_title.setTag(table);
        holder.tv_host.setTag(table);
        holder.tv_address.setTag(table);
        holder.tv_distance.setTag(table);
        holder.iv_premuum.setTag(table);
        holder.firsttext.setTag(table);
        holder.iv_featuredimage.setTag(table);
        holder.ll_onclick.setTag(table);
        holder.delete.setTag(table);

        holder.tv_title.setText(String.valueOf(table.getClassi_title()));
        holder.tv_host.setText(String.valueOf(table.getClassi_host()));
        holder.tv_address.setText(String.valueOf(table.getClassi_address()));
        // The value is followed by fixed text, so a distance of 5 shows as "5.00 kms".
        holder.tv_distance.setText(table.getDistanceval()+".00 kms");

        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The row's current position: NO_POSITION for a tap before the list is laid out
                // again after a change, which deletes nothing.
                int pos = holder.getAdapterPosition();
                // The null and size checks keep get(pos) from running on a missing or emptied
                // list.
                if (pos != RecyclerView.NO_POSITION && Favouritelist.bannnerlistitemList != null
                        && Favouritelist.bannnerlistitemList.size() != 0) {

                    // The server delete and the local removal below use the same position.
                    new postfavdelete().execute(String.valueOf(Favouritelist.bannnerlistitemList.get(pos)
                            .getClassiID()), String.valueOf(MainActivity.phonenumberval));

                    // Arguments to execute were already evaluated, so the request sends the id of
                    // the item removed here; if the request fails, only the toast in onPostExecute
                    // reports it, and the row stays removed from this list.
                    Favouritelist.bannnerlistitemList.remove(pos);

                    // Rebinding the visible rows rebuilds their listeners, so each one again
                    // captures the row's current position.
                    notifyDataSetChanged();
                    notifyItemRangeChanged(pos, Favouritelist.bannnerlistitemList.size());
                }
            }
        });

        // The featured image is loaded by appending its file name to the server's featured-images
        // path; the dialog and the intent extras below use the same path.
        Picasso.with(context).load("https://app-backend.example/admin_banner/appclassifieds/featuredimages/"+table.getFeatured_image()).into(holder.iv_featuredimage);
        holder.iv_featuredimage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens a full-screen dialog showing the featured image, with a "view" text that
                // leads to the detail screen.
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.recycler_itemimage);
                dialog.setTitle("Position");
                dialog.setCancelable(true);
                ImageView iv_item = (ImageView) dialog.findViewById(R.id.iv_item);
                TextView iv_view = (TextView) dialog.findViewById(R.id.tv_view);
                iv_view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The dialog is closed before the detail screen starts, so pressing back
                        // there returns to the list rather than to the dialog.
                        dialog.dismiss();

                        Intent intent = new Intent(context, Bannershome.class);
                        // position is the value from the last bind, so it indexes the list as it
                        // stood when this row was bound.
                        intent.putExtra("title", Favouritelist.bannnerlistitemList.get(position).getClassi_title());

                        // typevalpos is always "1" from this screen.
                        intent.putExtra("id", Favouritelist.bannnerlistitemList.get(position).getRandom_no());
                        intent.putExtra("typevalpos","1");

                        intent.putExtra("email", Favouritelist.bannnerlistitemList.get(position).getClassi_host());
                        intent.putExtra("address",Favouritelist.bannnerlistitemList.get(position).getClassi_address());
                        intent.putExtra("description", Favouritelist.bannnerlistitemList.get(position).getClassi_description());
                        intent.putExtra("phoneno", Favouritelist.bannnerlistitemList.get(position).getClassi_mobileno());
                        intent.putExtra("latitude", Favouritelist.bannnerlistitemList.get(position).getClassi_latitude());
                        intent.putExtra("longitude", Favouritelist.bannnerlistitemList.get(position).getClassi_longitude());
                        // random_banner_id carries the same getRandom_no value as id.
                        intent.putExtra("random_banner_id", Favouritelist.bannnerlistitemList.get(position).getRandom_no());

                        intent.putExtra("link1", Favouritelist.bannnerlistitemList.get(position).getLink_name1());
                        intent.putExtra("url1", Favouritelist.bannnerlistitemList.get(position).getClassi_link1());
                        intent.putExtra("link2", Favouritelist.bannnerlistitemList.get(position).getLink_name2());
                        intent.putExtra("url2", Favouritelist.bannnerlistitemList.get(position).getClassi_link2());
                        intent.putExtra("whatsappnumber", Favouritelist.bannnerlistitemList.get(position).getClassi_whatsappno());
                        // image and image2 both carry the featured image.
                        intent.putExtra("image", "https://app-backend.example/admin_banner/appclassifieds/featuredimages/" + Favouritelist.bannnerlistitemList.get(position).getFeatured_image());
                        intent.putExtra("image2", "https://app-backend.example/admin_banner/appclassifieds/featuredimages/" + Favouritelist.bannnerlistitemList.get(position).getFeatured_image());
                        context.startActivity(intent);
                    }

                });
                // Shows the same featured image as the row, loaded again into the dialog's own
                // ImageView.
                Picasso.with(context).load("https://app-backend.example/admin_banner/appclassifieds/featuredimages/"+Favouritelist.bannnerlistitemList.get(position).getFeatured_image()).into(iv_item);

                dialog.show();


            }

        });
        // Tapping the row opens the same detail screen with the same extras as the dialog's "view"
        // text.
        holder.ll_onclick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, Bannershome.class);
                intent.putExtra("title", Favouritelist.bannnerlistitemList.get(position).getClassi_title());

                intent.putExtra("id", Favouritelist.bannnerlistitemList.get(position).getRandom_no());
                intent.putExtra("typevalpos","1");

                intent.putExtra("email", Favouritelist.bannnerlistitemList.get(position).getClassi_host());
                intent.putExtra("address",Favouritelist.bannnerlistitemList.get(position).getClassi_address());
                intent.putExtra("description", Favouritelist.bannnerlistitemList.get(position).getClassi_description());
                intent.putExtra("phoneno", Favouritelist.bannnerlistitemList.get(position).getClassi_mobileno());
                intent.putExtra("latitude", Favouritelist.bannnerlistitemList.get(position).getClassi_latitude());
                intent.putExtra("longitude", Favouritelist.bannnerlistitemList.get(position).getClassi_longitude());
                intent.putExtra("random_banner_id", Favouritelist.bannnerlistitemList.get(position).getRandom_no());

                // A failure while reading the link fields is swallowed, so the screen still opens,
                // without whichever link extras had not yet been added.
                try {
                    intent.putExtra("link1", Favouritelist.bannnerlistitemList.get(position).getLink_name1());
                    intent.putExtra("url1", Favouritelist.bannnerlistitemList.get(position).getClassi_link1());
                    intent.putExtra("link2", Favouritelist.bannnerlistitemList.get(position).getLink_name2());
                    intent.putExtra("url2", Favouritelist.bannnerlistitemList.get(position).getClassi_link2());
                }catch (Exception e)
                {

                }

                intent.putExtra("whatsappnumber",Favouritelist.bannnerlistitemList.get(position).getClassi_whatsappno());
                intent.putExtra("image", "https://app-backend.example/admin_banner/appclassifieds/featuredimages/" + Favouritelist.bannnerlistitemList.get(position).getFeatured_image());
                intent.putExtra("image2", "https://app-backend.example/admin_banner/appclassifieds/featuredimages/" + Favouritelist.bannnerlistitemList.get(position).getFeatured_image());
                context.startActivity(intent);
            }

        });

        // String.valueOf turns a null status into "null", which is not "0" and so takes the
        // premium branch; only "0" gets the plain border and hidden badge.
        if(String.valueOf(table.getPayment_status()).equals("0")) {
            holder.iv_premuum.setVisibility(View.GONE);

            // setBackground exists from API 16 (JELLY_BEAN) on; older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.firsttext.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.otherpremium_borderr));
            } else {
                /* do what for phone version up 4.1 */

                holder.firsttext.setBackground(ContextCompat.getDrawable(context,R.drawable.otherpremium_borderr));


            }

        }else{
            // Any status other than "0" shows the premium badge and the gold border.
            holder.iv_premuum.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.firsttext.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.premium_border_gold));
            } else {
                /* do what for phone version up 4.1 */

                holder.firsttext.setBackground(ContextCompat.getDrawable(context,R.drawable.premium_border_gold));


            }
        }

    }
    @Override
    public int getItemCount() {
        // The count comes from the static list, which must be non-null whenever RecyclerView asks
        // for it.
        return Favouritelist.bannnerlistitemList.size();
    }
    public Object getItem(int position) {
        return Favouritelist.bannnerlistitemList.get(position);
    }
    public long getItemId(int position) {
        // Ids are plain positions, so every row after a removed one gets a new id.
        return position;
    }

    /**
     * Expects params[0] as the classified id and params[1] as the phone number; pd is shown in
     * onPreExecute and dismissed in onPostExecute, both on the main thread, so it covers the whole
     * request.
     */
    private class postfavdelete extends AsyncTask<String, String, String> {
        HttpURLConnection conn;
        URL url = null;
        /**
         * Created when the task object is built, with the adapter's context.
         */
        TransparentProgressDialog pd = new TransparentProgressDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
        }
        @Override
        protected String doInBackground(String... params) {

            try {

                // Enter URL address where your php file resides
                url = new URL("https://app-backend.example/admin_banner/appclassifieds/post_deletefavourite.php");

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Every failure path returns the same "exception" text, which onPostExecute checks
                // for.
                return "exception";
            }


            try {
                // Setup HttpURLConnection class to send and receive data from php
                conn = (HttpURLConnection) url.openConnection();
                // Waits up to 5 seconds to connect and 10 seconds for each read before an
                // IOException ends the request.
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("POST");

                // setDoInput and setDoOutput method depict handling of both send and receive
                conn.setDoInput(true);
                conn.setDoOutput(true);

                // Append parameters to URL
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("classiID", params[0])
                        .appendQueryParameter("phonenumber", params[1]);
                // Gives a form-encoded body such as "classiID=12&phonenumber=5550100", which is
                // written below as the POST body.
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
                // The connection may already be open when a write fails, so it is closed here
                // before returning.
                e1.printStackTrace();
                if (conn != null) {
                    conn.disconnect();
                }
                return "exception";
            }

            try {

                // Read data sent from server
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                StringBuilder result = new StringBuilder();
                String line;

                // Lines are appended without separators, so a multi-line reply arrives as one
                // joined string.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }

                // Pass data to onPostExecute method
                return (result.toString());

            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                // Runs after both a successful read and a failed one; the write-failure path above
                // closes the connection itself.
                conn.disconnect();
            }


        }

        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
            // "exception" means the request failed and the server still keeps the favourite.
            if (result.equals("exception")) {
                Toast.makeText(context,"Could not remove from Favourite List",Toast.LENGTH_SHORT).show();
            } else {
                // Any other response text, whatever it says, shows the success toast.
                Toast.makeText(context,"Removed from Favourite List!!!!",Toast.LENGTH_SHORT).show();
            }
        }

    }
}
