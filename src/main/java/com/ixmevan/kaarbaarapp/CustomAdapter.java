/*
 * Binds a list of ListData to grid cells, each showing one ImageView. The cell's image comes from
 * decoding getImgpath as Base64 and then decoding those bytes as a bitmap. Inflated cells are
 * reused through a holder kept in the view tag.
 */
package com.ixmevan.kaarbaarapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's reference, so the caller's later
     * changes show here once the adapter is notified.
     */
    ArrayList<ListData> myList2 = new ArrayList<ListData>();
    LayoutInflater inflater;
    Context context;

    public CustomAdapter(Context context, ArrayList<ListData> myList2) {
        this.myList2 = myList2;
        this.context = context;
        inflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {
        return myList2.size();
    }

    @Override
    public ListData getItem(int position) {
        return myList2.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder mViewHolder;

        // A null convertView means no recycled cell is available. Only then is the layout inflated
        // and the ImageView looked up once; reused cells get their holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_gridview, parent, false);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        ListData currentListData = getItem(position);

        // Decoding runs on every bind. A null bitmap from undecodable bytes clears the image
        // instead of failing.
        mViewHolder.ivIcon.setImageBitmap(decodeBase64(currentListData.getImgpath()));

        return convertView;
    }

    /**
     * Bad Base64 throws IllegalArgumentException; bytes that are not an
     * image make decodeByteArray return null.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    private class MyViewHolder {
        ImageView ivIcon;

        public MyViewHolder(View item) {
            ivIcon = (ImageView) item.findViewById(R.id.selectedImage);
        }
    }

}
