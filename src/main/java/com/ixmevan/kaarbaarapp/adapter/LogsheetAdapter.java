/*
 * Lists LogSheet entries, one row per entry, showing name, time, service and a status with its
 * first letter capitalised, plus a profile image loaded by Glide. Each row's view button opens
 * LogPrepareActivity with the entry's id in the "data" extra. The Context from the constructor is
 * used for that launch, for reading the two font assets and for the Glide loads. Only the list
 * passed in at construction is shown, since nothing here replaces it.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixmevan.kaarbaarapp.LogPrepareActivity;
import com.ixmevan.kaarbaarapp.Pojo.LogSheet;
import com.ixmevan.kaarbaarapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LogsheetAdapter extends RecyclerView.Adapter<LogsheetAdapter.MyViewHolder> {

    String str;
    public static final int CONNECTION_TIMEOUT = 5000;
    public static final int READ_TIMEOUT = 10000;
    private Context mContext;
    private List<LogSheet> moviesList;
    public int flag = 0;
    public String cart_id = "-1";
    public static final String mypreference = "mypref";
    public static final String qty = "qty";
    public static final String product_id = "product_id";

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id;
        public TextView name;
        public TextView time;
        public TextView service;
        public TextView status;
        TextView txt;
        TextView txt1;
        TextView txt2;
        Button btnview;
        CircleImageView image;


        public MyViewHolder(View view) {
            super(view);

            // Views are looked up once per holder, so binding only sets their contents.
            btnview = view.findViewById(R.id.btnview);
            txt = view.findViewById(R.id.txt);
            txt1 = view.findViewById(R.id.txt1);
            txt2 = view.findViewById(R.id.txt2);
            image= view.findViewById(R.id.img);
            name=view.findViewById(R.id.txtname);
            service=view.findViewById(R.id.txtservice);
            time=view.findViewById(R.id.txttime);
            status=view.findViewById(R.id.txtstatus);
        }
    }

    /**
     * The list is kept by reference, so changes the caller makes to it appear only after the
     * adapter is notified.
     */
    public LogsheetAdapter(Context mContext, List<LogSheet> moviesList) {
        this.mContext = mContext;
        this.moviesList = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.logsheet_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final LogSheet movie= moviesList.get(position);
        holder.name.setText(movie.getName());
        holder.time.setText(movie.getTime());
        // Uppercases the first letter and lowercases the rest, so "PENDING" shows as "Pending"; an
        // empty status throws StringIndexOutOfBoundsException from substring(0,1).
        holder.status.setText(movie.getStatus().substring(0,1).toUpperCase() + movie.getStatus().substring(1).toLowerCase());
        // The concatenation turns any service value into text, so a null service shows as "null".
        holder.service.setText("" +movie.getService() + "");

        holder.btnview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // LogPrepareActivity receives the entry id under "data", the same key
                // MessageAdapter uses for ordinary messages.
                Intent intent = new Intent(mContext, LogPrepareActivity.class);
                intent.putExtra("data",movie.getId());
                mContext.startActivity(intent);
            }
        });

        // Both fonts are read from assets on each bind; the bold one goes on the name and button,
        // the regular one on the other text views.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaRegular.otf");
        Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaBold.otf");

        holder.name.setTypeface(font1);
        holder.time.setTypeface(font);
        holder.status.setTypeface(font);
        holder.txt.setTypeface(font);
        holder.txt1.setTypeface(font);
        holder.txt2.setTypeface(font);
        holder.btnview.setTypeface(font1);
        // The image address is a fixed server path followed by the entry's own path.
        Glide.with(mContext).load("https://appserver.example//uploads//profile//original/"+ movie.getPath()).into(holder.image);
        Glide.with(mContext).load("https://appserver.example//uploads//profile//original/"+ movie.getPath()).into(holder.image);


    }



    @Override
    public int getItemCount() {
        return moviesList.size();
    }

}
