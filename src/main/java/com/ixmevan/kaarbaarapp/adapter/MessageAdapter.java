/*
 * Lists Message rows with sender and host names, time, distance, message text and an image. Each
 * row's layout opens a screen chosen from the message's time and msg fields. A time of "time_kk"
 * opens ClassifidesPage. A time of "time_ll" opens MainActivity or ClassifidesPage with banner
 * extras, and any other time opens LogPrepareActivity for the message id. updateList swaps in new
 * data and redraws.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixmevan.kaarbaarapp.ClassifidesPage;
import com.ixmevan.kaarbaarapp.LogPrepareActivity;
import com.ixmevan.kaarbaarapp.MainActivity;
import com.ixmevan.kaarbaarapp.Pojo.Message;
import com.ixmevan.kaarbaarapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {

    String str;
    public static final int CONNECTION_TIMEOUT = 5000;
    public static final int READ_TIMEOUT = 10000;
    private Context mContext;
    private List<Message> moviesList;
    public int flag = 0;
    public String cart_id = "-1";
    public static final String mypreference = "mypref";
    public static final String qty = "qty";
    public static final String product_id = "product_id";

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView msg;
        public TextView name;
        public TextView name_host;
        public TextView distance;
        CircleImageView image;
        CircleImageView img2;
        RelativeLayout relative;

        public MyViewHolder(View view) {
            super(view);

            relative = view.findViewById(R.id.relative);
            image= view.findViewById(R.id.img);
            name=view.findViewById(R.id.txtname);
            name_host=view.findViewById(R.id.txtname_host);
            img2=view.findViewById(R.id.img2);
            distance=view.findViewById(R.id.txtdistance);
            time=view.findViewById(R.id.txttime);
            msg=view.findViewById(R.id.txtmsg);
        }
    }

    public MessageAdapter(Context mContext, List<Message> moviesList) {
        this.mContext = mContext;
        this.moviesList = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Message movie= moviesList.get(position);

        String msg = movie.getMsg();
        // keep only the text part of a "text_||_id" message
        if(msg.contains("_||_")){
            // Example: "Hello_||_42" shows as "Hello", and a message that starts with the
            // separator shows as empty.
            msg = msg.substring(0, msg.indexOf("_||_"));
        }

        holder.name.setText(movie.getName());
        holder.name_host.setText(movie.getName_host());
        String time = movie.getTime();
       holder.time.setText(time);


        // An empty distance shows as "0 km away"; a null distance would throw here because equals
        // is called on it.
        if(movie.getDistancenew().equals("")){
            holder.distance.setText("0" + " km away");
        }else{
            holder.distance.setText("" + movie.getDistancenew() + " km away");
        }


        holder.msg.setText(msg);

        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                System.out.println("kkkkkkkkkkk====  "+movie.getTime()+"    "+movie.getMsg());
                // time doubles as a routing marker, and the raw msg is passed on here rather than
                // the trimmed text shown in the row.
                if(movie.getTime().equals("time_kk")){

                    Intent intent = new Intent(mContext, ClassifidesPage.class);
                    intent.putExtra("noti_id",movie.getId());
                    intent.putExtra("classi_type",movie.getMsg());
                    mContext.startActivity(intent);
                }else if(movie.getTime().equals("time_ll")){

                    // For banner rows, msg "1" opens MainActivity and any other value opens
                    // ClassifidesPage; both get the same three extras, with check_banner set to
                    // the string "true".
                    if(movie.getMsg().equals("1")){
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("noti_id_b",movie.getId());
                        intent.putExtra("classi_type_b",movie.getMsg());
                        intent.putExtra("check_banner","true");
                        mContext.startActivity(intent);
                    }else{
                        Intent intent = new Intent(mContext, ClassifidesPage.class);
                        intent.putExtra("noti_id_b",movie.getId());
                        intent.putExtra("classi_type_b",movie.getMsg());
                        intent.putExtra("check_banner","true");
                        mContext.startActivity(intent);
                    }

                }else{
                    // Any row without a marker is treated as a log message and opens the log
                    // screen with its id under "data".
                    Intent intent = new Intent(mContext, LogPrepareActivity.class);
                    intent.putExtra("data",movie.getId());
                    mContext.startActivity(intent);
                }
            }
        });

        // Every text view here gets the regular font.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaRegular.otf");
        Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaBold.otf");

        holder.name.setTypeface(font);
        holder.time.setTypeface(font);
        holder.distance.setTypeface(font);
        holder.msg.setTypeface(font);
        holder.name_host.setTypeface(font);
        // getImage() is used as the full image address as given, whereas LogsheetAdapter builds
        // one from a server path.
        Glide.with(mContext).load(movie.getImage()).into(holder.img2);
        Glide.with(mContext).load(movie.getImage()).into(holder.img2);


    }


    @Override
    public int getItemCount() {
        return moviesList.size();
    }


    /**
     * Takes the new list by reference and redraws all rows at once.
     */
    public void updateList(List<Message> moviesList) {
        this.moviesList = moviesList;
        notifyDataSetChanged();
    }

}
