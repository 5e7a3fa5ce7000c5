/*
 * Shows the user's own classified posts as RecyclerView rows and offers actions on each one. The
 * data is the static list MyPosts.bannnerlistitemList, which this adapter reads and edits in
 * place; it keeps no copy of its own. onBindViewHolder fills a row's title, host, address and
 * distance. It also sets an approval label, premium styling and a trending button, and wires up
 * taps. Those taps open the details, edit and invoice screens or a full-screen image dialog, start
 * a UPI payment intent, or confirm a delete. A delete removes the row locally and posts the
 * removal in the background through postdelete.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixmevan.kaarbaarapp.ClassifidesPage;
import com.ixmevan.kaarbaarapp.ClassifiedsDetails;
import com.ixmevan.kaarbaarapp.EditClassifieds;
import com.ixmevan.kaarbaarapp.InvoiceList;
import com.ixmevan.kaarbaarapp.MainActivity;
import com.ixmevan.kaarbaarapp.MyPosts;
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

/**
 * Holds two references: context is used to inflate views, build dialogs and start screens, and
 * mActivity is used where an Activity is required, for startActivityForResult and finish in the
 * payment flow.
 */
public class MyPostAdapter extends RecyclerView.Adapter<MyPostAdapter.MyViewHolder> {
    private String TAG = MyPostAdapter.class.getSimpleName();
    Context context;
    /**
     * Static, so every adapter instance shares it; each onBindViewHolder call overwrites it, so it
     * holds whichever row was bound last rather than any particular row.
     */
    public static Item table;
    public static String studentname, studentclass, student_profilephoto, schoolname, category, name, email, p, firstletter;

    /**
     * The Activity that receives the payment result and is finished when the user picks OK on the
     * no-payment-app alert.
     */
    Activity mActivity;

    /**
     * These five fields are joined as they stand into the pa, pn, tn, am and cu parameters of the
     * UPI deep link built in the trending dialog, so the request is for 250 in INR.
     */
    String payeeAddress = "examplepayee@upi";
    String payeeName = "Example Classifieds";
    String transactionNote = "Classified Payment";
    String amount = "250";
    String currencyUnit = "INR";


    /**
     * Callers pass both a Context and an Activity because the payment flow needs Activity-only
     * calls while the rest only needs a Context.
     */
    public MyPostAdapter(Context context, Activity activity) {
        this.context=context;
        mActivity = activity;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The third argument is false because RecyclerView attaches the row itself; inflating
        // against the parent still applies the layout's size parameters.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mypostsitem,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,final int position) {

        // getItem returns Object, so the cast to Item is needed; it fails with an
        // IndexOutOfBoundsException if position is beyond the static list.
        table = (Item)getItem(position);

        // Every view gets the bound Item as its tag; the listeners below look up the row in
        // MyPosts.bannnerlistitemList by index, not through these tags.
        holder.tv_title.setTag(table);
        holder.tv_host.setTag(table);
        holder.tv_address.setTag(table);
        holder.tv_distance.setTag(table);
        holder.iv_premuum.setTag(table);
        holder.firsttext.setTag(table);
        holder.iv_featuredimage.setTag(table);
        holder.ll_onclick.setTag(table);
        holder.tv_delete.setTag(table);

        holder.tv_status.setTag(table);
        holder.tv_gotrending.setTag(table);

        // String.valueOf turns a null field into the text "null" instead of throwing.
        holder.tv_title.setText(String.valueOf(table.getClassi_title()));
        holder.tv_host.setText(String.valueOf(table.getClassi_host()));
        holder.tv_address.setText(String.valueOf(table.getClassi_address()));
        // The suffix is appended to whatever getDistanceval returns, so a distance of 12 is shown
        // as "12.00 kms".
        holder.tv_distance.setText(table.getDistanceval()+".00 kms");

        // Approval status picks the label, colour and trending button: "0" gives orange PENDING
        // with trending hidden, "1" gives green APPROVED with trending shown, and "2" gives red
        // CANCELLED with trending hidden. Any other value matches no branch, so a recycled holder
        // keeps the label and visibility of the row it showed before. The payment block further
        // down can hide trending again, so it stays visible only for posts that are approved and
        // have payment status "0".
        if (String.valueOf(table.getApproval_status()).equals("0")) {
            System.out.println("fffffffff33333 ");
            holder.tv_gotrending.setEnabled(false);
            holder.tv_gotrending.setVisibility(View.GONE);
            holder.tv_status.setText("PENDING");
            holder.tv_status.setTextColor(Color.parseColor("#FF8C00"));
        }else if (String.valueOf(table.getApproval_status()).equals("1")) {
            System.out.println("fffffffff44444 ");
            holder.tv_gotrending.setVisibility(View.VISIBLE);
            holder.tv_gotrending.setEnabled(true);
            holder.tv_status.setText("APPROVED");
            holder.tv_status.setTextColor(Color.parseColor("#32CD32"));
        }else if (String.valueOf(table.getApproval_status()).equals("2")) {
            System.out.println("fffffffff5555 ");
            holder.tv_gotrending.setVisibility(View.GONE);
            holder.tv_gotrending.setEnabled(false);
            holder.tv_status.setText("CANCELLED");
            holder.tv_status.setTextColor(Color.parseColor("#FF0000"));
        }

        // Delete asks for confirmation first; the index is read when the row is tapped, not when
        // it was bound.
        holder.ll_removeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's current index: NO_POSITION for a tap before the list is laid out again
                // after a change, and then "Yes" deletes nothing.
                final int pos = holder.getAdapterPosition();
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Confirm");
                alert.setMessage("Are you sure you want to delete?");
                alert.setCancelable(true);
                alert.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The checks mean that pressing "Yes" on an empty list, or for a row without
                        // a position, does nothing.
                        if(pos != RecyclerView.NO_POSITION && MyPosts.bannnerlistitemList!=null && MyPosts.bannnerlistitemList.size()!=0) {
                            // The id is read before the list entry is removed so the request names
                            // the post that was tapped.
                            String itemname = String.valueOf(MyPosts.bannnerlistitemList.get(pos).getClassiID());
                            // The request gets the post id and MainActivity.phonenumberval. It
                            // runs in the background while the row is removed locally at once,
                            // without waiting for the server's answer.
                            new postdelete().execute(itemname, String.valueOf(MainActivity.phonenumberval));
                            MyPosts.bannnerlistitemList.remove(pos);
                            // A full rebind also refreshes the position values captured by the
                            // other listeners in each row, which would otherwise point one row too
                            // far for every row below the deleted one.
                            notifyDataSetChanged();
                            notifyItemRangeChanged(pos, MyPosts.bannnerlistitemList.size());
                        }
                    }
                });
                alert.setNegativeButton("No",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });


        // Opens the invoice list for this post. It uses position as captured at bind time, which
        // stays correct only because every list change in this adapter is followed by a full
        // rebind.
        holder.ll_invoiceview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int pos = position;
                Intent intent =new Intent(context, InvoiceList.class);
                // The post's ClassiID is passed under "classified_id"; the edit screen uses the
                // same key.
                intent.putExtra("classified_id",MyPosts.bannnerlistitemList.get(pos).getClassiID());
                context.startActivity(intent);
            }
        });


        // Trending shows a dialog with an image; tapping the image starts the payment.
        holder.tv_gotrending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.go_trending);

                ImageView img = (ImageView) dialog.findViewById(R.id.img);

                // Glide loads a local drawable resource here, while the featured images from the
                // network are loaded with Picasso.
                Glide.with(context).load(R.drawable.gotrending).into(img);

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is closed before the payment app is launched, so it is not
                        // left open behind it.
                        dialog.dismiss();
                        try {

                            // UPI deep link for the trending payment
                            Uri uri = Uri.parse("upi://pay?pa=" + payeeAddress + "&pn=" + payeeName
                                    + "&tn=" + transactionNote + "&am=" + amount + "&cu=" + currencyUnit);

                            // ACTION_VIEW on a upi: URI lets any installed app that handles the
                            // scheme respond. With none installed, startActivityForResult throws
                            // ActivityNotFoundException, and the catch below handles it.
                            Intent upiPayIntent = new Intent(Intent.ACTION_VIEW, uri);

                            // The payment result goes to mActivity's onActivityResult under
                            // request code 1, not to this adapter.
                            mActivity.startActivityForResult(upiPayIntent,1);

                        } catch (Exception ex) {
                            // On the no-app path, OK opens ClassifidesPage and finishes the
                            // current activity, and CANCEL only closes the alert.
                            AlertDialog.Builder builder=new AlertDialog.Builder(mActivity);
                            builder.setTitle("Alert");
                            builder.setMessage("There is no Payment App in your device");
                            builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent =new Intent(mActivity, ClassifidesPage.class);
                                    mActivity.startActivity(intent);
                                    mActivity.finish();
                                }
                            });
                            builder.setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog=builder.create();
                            alertDialog.show();

                            Toast.makeText(mActivity, "", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
                dialog.show();

            }
        });


        System.out.println("fffffffff5555=== "+table.getFeatured_image());
        // The featured image file name is appended to a fixed server folder; the same URL is built
        // again for the image dialog and the details extras.
        Picasso.with(context).load("https://classifieds.example/admin_banner/appclassifieds/featuredimages/"+table.getFeatured_image())
                .into(holder.iv_featuredimage);

        // A tap on the thumbnail opens a full-screen dialog with the large image and a link,
        // tv_view, to the details screen.
        holder.iv_featuredimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int pos = position;
                // The dialog uses the platform's black full-screen theme with no title bar.
                final Dialog dialog = new Dialog(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.recycler_itemimage);
                dialog.setTitle("Position");
                dialog.setCancelable(true);
                ImageView iv_item = (ImageView)dialog.findViewById(R.id.iv_item);
                TextView tv_view =(TextView)dialog.findViewById(R.id.tv_view);

                tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Builds the same set of extras as the ll_onclick listener, so
                        // ClassifiedsDetails gets the same data from either entry point; a key
                        // changed in one place must also change in the other.
                        int i = position;
                        Intent intent = new Intent(context,ClassifiedsDetails.class);
                        intent.putExtra("title", MyPosts.bannnerlistitemList.get(i).getClassi_title());
                        // Both "id" and "random_banner_id" carry getRandom_no, not getClassiID.
                        intent.putExtra("id", MyPosts.bannnerlistitemList.get(i).getRandom_no());
                        // Every post opened from this screen sends the fixed value "2" under
                        // "typevalpos".
                        intent.putExtra("typevalpos", "2");
                        // The "email" extra takes its value from getClassi_host.
                        intent.putExtra("email", MyPosts.bannnerlistitemList.get(i).getClassi_host());
                        intent.putExtra("address", MyPosts.bannnerlistitemList.get(i).getClassi_address());
                        intent.putExtra("description", MyPosts.bannnerlistitemList.get(i).getClassi_description());
                        intent.putExtra("phoneno", MyPosts.bannnerlistitemList.get(i).getClassi_mobileno());
                        intent.putExtra("contact_no", MyPosts.bannnerlistitemList.get(i).getContactNumber());
                        intent.putExtra("latitude", MyPosts.bannnerlistitemList.get(i).getClassi_latitude());
                        intent.putExtra("longitude", MyPosts.bannnerlistitemList.get(i).getClassi_longitude());
                        intent.putExtra("random_banner_id", MyPosts.bannnerlistitemList.get(i).getRandom_no());
                        intent.putExtra("link1", MyPosts.bannnerlistitemList.get(i).getLink_name1());
                        intent.putExtra("url1", MyPosts.bannnerlistitemList.get(i).getClassi_link1());
                        intent.putExtra("link2", MyPosts.bannnerlistitemList.get(i).getLink_name2());
                        intent.putExtra("url2", MyPosts.bannnerlistitemList.get(i).getClassi_link2());
                        intent.putExtra("whatsappnumber", MyPosts.bannnerlistitemList.get(i).getClassi_whatsappno());
                        // The image extras are the featured image.
                        // "image" and "image2" get the same value.
                        intent.putExtra("image", "https://classifieds.example/admin_banner/appclassifieds/featuredimages/" + MyPosts.bannnerlistitemList.get(i).getFeatured_image());
                        intent.putExtra("image2", "https://classifieds.example/admin_banner/appclassifieds/featuredimages/" + MyPosts.bannnerlistitemList.get(i).getFeatured_image());

                        intent.putExtra("enableLoc", MyPosts.bannnerlistitemList.get(i).getShowAddress());
                        intent.putExtra("enableEmail", MyPosts.bannnerlistitemList.get(i).getShowEmail());
                        intent.putExtra("enableCall", MyPosts.bannnerlistitemList.get(i).getShowphone());
                        intent.putExtra("enableWeb", MyPosts.bannnerlistitemList.get(i).getShowWeb());
                        intent.putExtra("enableWhatsapp", MyPosts.bannnerlistitemList.get(i).getShowWhatsapp());
                        intent.putExtra("enableShare", MyPosts.bannnerlistitemList.get(i).getShareEnableDisable());
                        intent.putExtra("enablePayment", MyPosts.bannnerlistitemList.get(i).getPaymentgateEnableDisable());
                        intent.putExtra("paymentAddress", MyPosts.bannnerlistitemList.get(i).getPayment_gateway_info());

                        intent.putExtra("offercat", MyPosts.bannnerlistitemList.get(i).getOffer_subcategory());
                        intent.putExtra("eventcat", MyPosts.bannnerlistitemList.get(i).getEvents_subcategory());

                        intent.putExtra("jobcat", MyPosts.bannnerlistitemList.get(i).getJob_role());
                        intent.putExtra("jobtype", MyPosts.bannnerlistitemList.get(i).getJob_type());
                        intent.putExtra("jobqua", MyPosts.bannnerlistitemList.get(i).getJob_qualification());
                        intent.putExtra("jobgen", MyPosts.bannnerlistitemList.get(i).getJob_gender());
                        // Ranges are sent as min, a dash, then max, so a minimum of 18 and a
                        // maximum of 30 give "18-30"; a null end becomes the text "null" through
                        // string concatenation.
                        intent.putExtra("jobage", MyPosts.bannnerlistitemList.get(i).getJob_agemin() + "-" + MyPosts.bannnerlistitemList.get(i).getJob_agemax());
                        intent.putExtra("jobexp", MyPosts.bannnerlistitemList.get(i).getJob_expmin() + "-" + MyPosts.bannnerlistitemList.get(i).getJob_expmax());
                        intent.putExtra("jobsal", MyPosts.bannnerlistitemList.get(i).getJob_salmin() + "-" + MyPosts.bannnerlistitemList.get(i).getJob_salmax());

                        intent.putExtra("propcat", MyPosts.bannnerlistitemList.get(i).getProperty_category());
                        intent.putExtra("proptype", MyPosts.bannnerlistitemList.get(i).getProperty_type());
                        intent.putExtra("proppos", MyPosts.bannnerlistitemList.get(i).getProperty_postedby());
                        intent.putExtra("proparea", MyPosts.bannnerlistitemList.get(i).getProperty_areamin() + "-" + MyPosts.bannnerlistitemList.get(i).getProperty_areamax());
                        intent.putExtra("propprice", MyPosts.bannnerlistitemList.get(i).getProperty_pricemin() + "-" + MyPosts.bannnerlistitemList.get(i).getProperty_pricemax());
                        intent.putExtra("position_classi_type", MyPosts.bannnerlistitemList.get(i).getClassi_type());

                        context.startActivity(intent);
                    }
                });

                // The large image loads from the same URL as the row thumbnail, looked up by the
                // position captured at bind time.
                Picasso.with(context).load("https://classifieds.example/admin_banner/appclassifieds/featuredimages/"+MyPosts.bannnerlistitemList.get(pos).getFeatured_image()).into(iv_item);
                dialog.show();
            }
        });



        // Opens the editor for this post, keyed by ClassiID under "classified_id".
        holder.ll_editview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int pos = position;
                Intent intent=new Intent(context,EditClassifieds.class);
                intent.putExtra("classified_id",MyPosts.bannnerlistitemList.get(pos).getClassiID());
                context.startActivity(intent);
            }
        });


        // Tapping the row body opens the details screen directly, with the same extras as the
        // image dialog's link.
        holder.ll_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = position;
                Intent intent = new Intent(context,ClassifiedsDetails.class);
                intent.putExtra("title", MyPosts.bannnerlistitemList.get(i).getClassi_title());
                intent.putExtra("id", MyPosts.bannnerlistitemList.get(i).getRandom_no());
                intent.putExtra("typevalpos", "2");
                intent.putExtra("email", MyPosts.bannnerlistitemList.get(i).getClassi_host());
                intent.putExtra("address", MyPosts.bannnerlistitemList.get(i).getClassi_address());
                intent.putExtra("description", MyPosts.bannnerlistitemList.get(i).getClassi_description());
                intent.putExtra("phoneno", MyPosts.bannnerlistitemList.get(i).getClassi_mobileno());
                intent.putExtra("latitude", MyPosts.bannnerlistitemList.get(i).getClassi_latitude());
                intent.putExtra("longitude", MyPosts.bannnerlistitemList.get(i).getClassi_longitude());
                intent.putExtra("random_banner_id", MyPosts.bannnerlistitemList.get(i).getRandom_no());
                intent.putExtra("contact_no", MyPosts.bannnerlistitemList.get(i).getContactNumber());
                intent.putExtra("link1", MyPosts.bannnerlistitemList.get(i).getLink_name1());
                intent.putExtra("url1", MyPosts.bannnerlistitemList.get(i).getClassi_link1());
                intent.putExtra("link2", MyPosts.bannnerlistitemList.get(i).getLink_name2());
                intent.putExtra("url2", MyPosts.bannnerlistitemList.get(i).getClassi_link2());
                intent.putExtra("whatsappnumber", MyPosts.bannnerlistitemList.get(i).getClassi_whatsappno());

                intent.putExtra("image", "https://classifieds.example/admin_banner/appclassifieds/featuredimages/" + MyPosts.bannnerlistitemList.get(i).getFeatured_image());
                intent.putExtra("image2", "https://classifieds.example/admin_banner/appclassifieds/featuredimages/" + MyPosts.bannnerlistitemList.get(i).getFeatured_image());

                intent.putExtra("enableLoc", MyPosts.bannnerlistitemList.get(i).getShowAddress());
                intent.putExtra("enableEmail", MyPosts.bannnerlistitemList.get(i).getShowEmail());
                intent.putExtra("enableCall", MyPosts.bannnerlistitemList.get(i).getShowphone());
                intent.putExtra("enableWeb", MyPosts.bannnerlistitemList.get(i).getShowWeb());
                intent.putExtra("enableWhatsapp", MyPosts.bannnerlistitemList.get(i).getShowWhatsapp());
                intent.putExtra("enableShare", MyPosts.bannnerlistitemList.get(i).getShareEnableDisable());
                intent.putExtra("enablePayment", MyPosts.bannnerlistitemList.get(i).getPaymentgateEnableDisable());

                intent.putExtra("paymentAddress", MyPosts.bannnerlistitemList.get(i).getPayment_gateway_info());

                intent.putExtra("offercat", MyPosts.bannnerlistitemList.get(i).getOffer_subcategory());
                intent.putExtra("eventcat", MyPosts.bannnerlistitemList.get(i).getEvents_subcategory());


                intent.putExtra("jobcat", MyPosts.bannnerlistitemList.get(i).getJob_role());
                intent.putExtra("jobtype", MyPosts.bannnerlistitemList.get(i).getJob_type());
                intent.putExtra("jobqua", MyPosts.bannnerlistitemList.get(i).getJob_qualification());
                intent.putExtra("jobgen", MyPosts.bannnerlistitemList.get(i).getJob_gender());
                intent.putExtra("jobage", MyPosts.bannnerlistitemList.get(i).getJob_agemin() + "-" + MyPosts.bannnerlistitemList.get(i).getJob_agemax());
                intent.putExtra("jobexp", MyPosts.bannnerlistitemList.get(i).getJob_expmin() + "-" + MyPosts.bannnerlistitemList.get(i).getJob_expmax());
                intent.putExtra("jobsal", MyPosts.bannnerlistitemList.get(i).getJob_salmin() + "-" + MyPosts.bannnerlistitemList.get(i).getJob_salmax());

                intent.putExtra("propcat", MyPosts.bannnerlistitemList.get(i).getProperty_category());
                intent.putExtra("proptype", MyPosts.bannnerlistitemList.get(i).getProperty_type());
                intent.putExtra("proppos", MyPosts.bannnerlistitemList.get(i).getProperty_postedby());
                intent.putExtra("proparea", MyPosts.bannnerlistitemList.get(i).getProperty_areamin() + "-" + MyPosts.bannnerlistitemList.get(i).getProperty_areamax());
                intent.putExtra("propprice", MyPosts.bannnerlistitemList.get(i).getProperty_pricemin() + "-" + MyPosts.bannnerlistitemList.get(i).getProperty_pricemax());
                intent.putExtra("position_classi_type", MyPosts.bannnerlistitemList.get(i).getClassi_type());

                System.out.println("resultttt classitype" + MyPosts.bannnerlistitemList.get(i).getEvents_subcategory());

                System.out.println("resultttt classitype" + MyPosts.bannnerlistitemList.get(i).getEvents_subcategory());

                context.startActivity(intent);
            }
        });


        // Payment status "0" means not premium: the badge is hidden and the plain border is used.
        // Any other value, including a null shown as "null", counts as paid: the badge and gold
        // border are shown, and trending is hidden whatever the approval branch set.
        if (String.valueOf(table.getPayment_status()).equals("0")) {
            System.out.println("fffffffff1111 ");
            holder.iv_premuum.setVisibility(View.GONE);
            // setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable with the same drawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.firsttext.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.otherpremium_borderr));
            } else {
                holder.firsttext.setBackground(ContextCompat.getDrawable(context, R.drawable.otherpremium_borderr));
            }
        } else {
            System.out.println("fffffffff2222 ");
            holder.iv_premuum.setVisibility(View.VISIBLE);
            holder.tv_gotrending.setVisibility(View.GONE);


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.firsttext.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.premium_border_gold));
            } else {
                holder.firsttext.setBackground(ContextCompat.getDrawable(context, R.drawable.premium_border_gold));
            }

        }
    }

    /**
     * The count comes straight from the static list, so MyPosts.bannnerlistitemList must be
     * non-null whenever RecyclerView asks for it.
     */
    @Override
    public int getItemCount() {
        return MyPosts.bannnerlistitemList.size();
    }

    /**
     * Returns the raw entry from the shared list with no bounds check.
     */
    public Object getItem(int i) {
        return MyPosts.bannnerlistitemList.get(i);
    }
    /**
     * The id is just the position, so a post's id changes whenever rows shift, for example after a
     * delete.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Looks up each row's views once when the holder is created, so later binds for recycled rows
     * reuse the same references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout ll_onclick,ll_editview,ll_removeview,ll_invoiceview;
        TextView tv_title,tv_host,tv_address,tv_distance,tv_status,tv_delete, tv_datestatus, tv_gotrending;
        ImageView iv_premuum,iv_featuredimage;
        RelativeLayout firsttext;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_host=itemView.findViewById(R.id.tv_host);
            tv_address=itemView.findViewById(R.id.tv_address);
            tv_distance=itemView.findViewById(R.id.tv_distance);
            ll_onclick=itemView.findViewById(R.id.ll_onclick);
            iv_featuredimage=itemView.findViewById(R.id.iv_featuredimage);
            iv_premuum=itemView.findViewById(R.id.iv_premuum);
            firsttext=itemView.findViewById(R.id.firsttext);
            tv_status=itemView.findViewById(R.id.tv_status);
            tv_delete=itemView.findViewById(R.id.tv_delete);
            tv_gotrending=itemView.findViewById(R.id.tv_gotrending);


            ll_editview=itemView.findViewById(R.id.ll_editview);
            ll_removeview=itemView.findViewById(R.id.ll_removeview);
            ll_invoiceview=itemView.findViewById(R.id.ll_invoiceview);


        }
    }

    /**
     * Sends the delete request: params[0] is the post's ClassiID and params[1] the phone number.
     * It returns either the server's reply text or the sentinel "exception" on any failure.
     */
    private class postdelete extends AsyncTask<String, String, String> {
        URL url = null;
        /**
         * The progress dialog is built with the adapter's context when the task object is created,
         * on the main thread in the delete dialog's click handler.
         */
        TransparentProgressDialog pd = new TransparentProgressDialog(context);
        HttpURLConnection conn;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("https://classifieds.example/admin_banner/appclassifieds/delete_mypost.php");
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "exception";
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                // Waits up to 5 seconds to connect and 10 seconds for each read; a timeout is an
                // IOException and ends as "exception".
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // The body is form-encoded, so a post with id 42 and phone number 123 is sent as
                // classiID=42&phonenumber=123.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("classiID", params[0])
                        .appendQueryParameter("phonenumber", params[1]);
                // getEncodedQuery percent-encodes the values and returns the query without a
                // leading question mark.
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
                // For HTTP error statuses getInputStream throws an IOException, so those replies
                // also end as "exception". The reply lines are joined with their line breaks
                // dropped.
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
                // The connection is closed on both the success path and the read-failure path.
                conn.disconnect();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // "exception" means the request failed and the post is still on the server.
            pd.dismiss();
            // Any reply other than the sentinel, whatever its text, is treated as a successful
            // removal.
            if (result.equals("exception")) {
                Toast.makeText(context, "Your Post could not be removed", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Your Post has been removed!!!!", Toast.LENGTH_SHORT).show();
            }
        }


    }


}
