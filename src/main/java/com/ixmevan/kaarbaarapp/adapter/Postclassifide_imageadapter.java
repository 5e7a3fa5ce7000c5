/*
 * Backs a RecyclerView with a caller-owned list whose entries are cast to ListData only at bind
 * time. onCreateViewHolder inflates postclassifide_imageitem and caches its ImageView in the
 * holder, and onBindViewHolder turns the stored path text back into a Uri for Glide. The list is
 * read on every count and bind, so the caller must notify the adapter after changing it.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixmevan.kaarbaarapp.ListData;
import com.ixmevan.kaarbaarapp.R;

import java.util.ArrayList;

/**
 * Shows the further images picked in the post form, one thumbnail per ListData, loaded from the
 * content URI it holds as text.
 */
public class Postclassifide_imageadapter extends RecyclerView.Adapter<Postclassifide_imageadapter.MyViewHolder> {

    private final Activity context;
    /**
     * Raw list: an entry that is not a ListData fails with ClassCastException when its row is
     * bound.
     */
    private final ArrayList myList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_postimage;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_postimage = itemView.findViewById(R.id.iv_postimage);
        }
    }

    public Postclassifide_imageadapter(Activity context, ArrayList myList) {
        this.context = context;
        this.myList = myList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.postclassifide_imageitem, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ListData listData = (ListData) myList.get(position);
        Glide.with(context).load(Uri.parse(listData.getImgpath())).into(holder.iv_postimage);
    }

    @Override
    public int getItemCount() {
        return myList.size();
    }
}
