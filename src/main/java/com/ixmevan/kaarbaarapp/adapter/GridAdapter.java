/*
 * Shows a grid of cells from two parallel string lists: the first gives each cell's label and the
 * second its image address at the same index. Binding draws the label in a regular asset font, red
 * for the one selected position and black otherwise, and loads the image with Glide. Tapping a
 * cell saves its label under the preference key "what", makes that position the selection and
 * rebinds every cell so the highlight moves. The item count follows the label list, so the image
 * list must be at least as long.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixmevan.kaarbaarapp.R;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.MyViewHolder> {

   public static final String mypreference = "mypref";
    public static final String qty = "qty";
    public static final String product_id = "product_id";
    public static final int CONNECTION_TIMEOUT = 5000;
    public static final int READ_TIMEOUT = 10000;
    private Context mContext;
    private List<String> moviesList;
    private List<String> moviesList1;
    public String cart_id = "-1";
    public int flag = 0;
    KeyEvent event;

    public void passName(String frag){

    }
    /**
     * Holds -1 until the first tap, so no cell is highlighted until then; onBindViewHolder
     * compares it with each bound position.
     */
    int selectedPosition = -1;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        ImageView thumbnail;
        RelativeLayout relativegrid;


        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.grid_text);
            thumbnail = (ImageView) view.findViewById(R.id.grid_image);
            relativegrid = (RelativeLayout) view.findViewById(R.id.relativegrid);


        }
    }
    public GridAdapter()
    {

    }
    /**
     * Both lists are kept by reference, and index i of each must describe the same cell.
     */
    public GridAdapter(Context mContext, List<String> moviesList, List<String> moviesList1) {
        this.mContext = mContext;
        this.moviesList = moviesList;
        this.moviesList1 = moviesList1;

    }

    @Override
    public GridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_single, parent, false);

        return new GridAdapter.MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final GridAdapter.MyViewHolder holder, int position) {
        final int pos = position;
        String title = moviesList.get(pos);
        // Indexed by the same position as the label, so an image list shorter than the label list
        // throws IndexOutOfBoundsException here.
        String image = moviesList1.get(pos);

        holder.name.setText(title + "");
        // Both faces are created from assets on every bind, and only the regular one is applied
        // below.
        Typeface pnb = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaRegular.otf");
        Typeface pnb_semibold = Typeface.createFromAsset(mContext.getAssets(), "ProximaNovaBold.otf");
        // Recycled holders may still show red from an earlier binding, so both branches set a
        // colour explicitly.
        if (selectedPosition == position) {
            holder.name.setTextColor(Color.parseColor("#e53935"));
        }
        else
        {
            holder.name.setTextColor(Color.parseColor("#000000"));
        }
        holder.name.setTypeface(pnb);



        holder.relativegrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is saved before the selection changes, so whatever reads "what" sees
                // the tapped cell's text.
                SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                ed.putString("what", holder.name.getText().toString());
                ed.apply();
                selectedPosition = position;
                // A full rebind is needed because the old selection must turn back to black;
                // tapping cell 3 while cell 1 is selected redraws both.
                notifyDataSetChanged();
                passName(holder.name.getText().toString());


            }
        });
        // An address equal to this fixed placeholder image is replaced by the bundled launcher
        // icon instead of being fetched.
        if (image.toString().equals("https://service-host.example/uploads/service/original/default.png")) {
            Glide.with(mContext).load(R.drawable.ic_launcher).into(holder.thumbnail);
            Glide.with(mContext).load(R.drawable.ic_launcher).into(holder.thumbnail);
        } else {
            // Appending "" turns a null entry into the text "null" rather than passing null to
            // Glide.
            Glide.with(mContext).load(image + "").into(holder.thumbnail);
            Glide.with(mContext).load(image + "").into(holder.thumbnail);
        }

    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * Only the label list is replaced; the image list keeps its old contents, so the new labels
     * must line up with it by index.
     */
    public void updateList(List<String> list){
        moviesList = list;
        notifyDataSetChanged();
    }

}
