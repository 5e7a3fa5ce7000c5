/*
 * Binds rental_title entries to exc_trendview rows that show the entry's name and a circle-cropped
 * image loaded from a drawable resource id. The adapter reads the list it was given by reference
 * for count and binding, and never changes it. Tapping any row's image opens
 * exclusiveselectactivity, and the same screen opens for every row.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixmevan.kaarbaarapp.R;
import com.ixmevan.kaarbaarapp.exclusiveselectactivity;

import java.util.List;

public class ExclusiveHeaderAdapter extends RecyclerView.Adapter<ExclusiveHeaderAdapter.MyViewHolder> {
    /**
     * Read directly on every count and bind; it must be non-null because the constructor calls
     * toString on it.
     */
    private List<rental_title> items;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewItemName;
        LinearLayout mlv_item;
        ImageView imageViewItemImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewItemName = (TextView) itemView.findViewById(R.id.category_text);
            imageViewItemImage = (ImageView) itemView.findViewById(R.id.category_icon);
            mlv_item = (LinearLayout) itemView.findViewById(R.id.ll_category);


        }
    }

    public ExclusiveHeaderAdapter(Context context, List<rental_title> items) {
        this.context = context;
        this.items = items;
        System.out.println("////new serivce list"+this.items.toString());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exc_trendview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.textViewItemName.setText(items.get(position).name);

        GradientDrawable bgShape = (GradientDrawable)holder.imageViewItemImage.getBackground();
        // getImg holds a drawable resource id as decimal text, so text that is not a number throws
        // NumberFormatException; circleCropTransform crops the loaded image to a circle before it
        // is shown.
        Glide.with(context).load(Integer.parseInt(items.get(position).getImg()))
                .apply(RequestOptions.circleCropTransform()).into(holder.imageViewItemImage);

        // A new listener replaces the old one on each bind, so a recycled holder never keeps the
        // previous row's handler.
        holder.imageViewItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are put on the intent, so the opened screen cannot tell which entry
                // was tapped.
                Intent intent = new Intent(context, exclusiveselectactivity.class);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
