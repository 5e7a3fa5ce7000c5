/*
 * Builds ViewPager pages on demand from a list of image file names. instantiateItem inflates a
 * page, adds it to the container and returns that same view as the page key, so isViewFromObject
 * can match by equality and destroyItem can cast the key back to a View and detach it. getCount
 * reads the list's size on each call.
 */
package com.ixmevan.kaarbaarapp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ablanco.zoomy.Zoomy;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pager over a banner's gallery: each page loads one image by file name from the advertisement
 * uploads and can be zoomed with Zoomy.
 */
public class Slidingtopbannerdetails_Adapter extends PagerAdapter {

    private List<String> IMAGES;
    private LayoutInflater inflater;
    private Context context;

    public Slidingtopbannerdetails_Adapter(Context context, List<String> Imagelist) {
        this.context = context;
        this.IMAGES = Imagelist;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Not attached on inflate, because the page is added to the container explicitly further
        // down.
        View imageLayout = inflater.inflate(R.layout.sliding_image_list_mi, view, false);
        final ImageView imageView = imageLayout.findViewById(R.id.image);
        // The Context must be an Activity, or this cast fails with ClassCastException.
        new Zoomy.Builder((Activity) context).target(imageView).register();
        Picasso.with(context)
                .load("https://market.example/uploads/advertisement/original/" + IMAGES.get(position))
                .into(imageView);
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
