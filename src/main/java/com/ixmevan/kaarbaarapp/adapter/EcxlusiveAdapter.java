/*
 * Binds a list of rental_title entries to rows inflated from exc_iconview, each showing the
 * entry's name and an icon drawn over a tinted card background. Both the colour and the icon are
 * Android resource ids stored as decimal text in the entry. The list is held by reference, so the
 * count and every bind read it as it stands, and this adapter never changes it.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixmevan.kaarbaarapp.R;

import java.util.List;

public class EcxlusiveAdapter extends RecyclerView.Adapter<EcxlusiveAdapter.MyViewHolder> {
    /**
     * Count and bind read this list directly; it must be non-null, since the constructor already
     * calls toString on it.
     */
    private List<rental_title> items;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewItemName;
        LinearLayout mlv_item;
        ImageView imageViewItemImage;

        /**
         * Looks up the row's views once per inflated row, so later binds reuse them instead of
         * searching the view tree again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            textViewItemName = (TextView) itemView.findViewById(R.id.category_text);
            imageViewItemImage = (ImageView) itemView.findViewById(R.id.category_icon);
            mlv_item = (LinearLayout) itemView.findViewById(R.id.ll_category);


        }
    }

    public EcxlusiveAdapter(Context context, List<rental_title> items) {
        this.context = context;
        this.items = items;
        System.out.println("////new serivce list"+this.items.toString());
    }

    @Override
    public EcxlusiveAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exc_iconview, parent, false);

        return new EcxlusiveAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EcxlusiveAdapter.MyViewHolder holder, final int position) {

        holder.textViewItemName.setText(items.get(position).name);
        // The cast below needs exc_card to inflate as a GradientDrawable (a shape drawable); any
        // other drawable type makes binding throw ClassCastException.
        holder.imageViewItemImage.setBackgroundResource(R.drawable.exc_card);

        GradientDrawable bgShape = (GradientDrawable)holder.imageViewItemImage.getBackground();
        // getBgColor holds a colour resource id as decimal text; parseInt turns it back into the
        // int that getColor resolves, so text that is not a number throws NumberFormatException.
        bgShape.setColor(ContextCompat.getColor(context,Integer.parseInt(items.get(position).getBgColor())));

        // getImg likewise holds a drawable resource id; Glide sets it as the image content, which
        // sits over the tinted background set above.
        Glide.with(context).load(Integer.parseInt(items.get(position).getImg())).into(holder.imageViewItemImage);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
