/*
 * Builds zoomable image pages for a ViewPager banner, one per Item. When the pager asks for a
 * position, instantiateItem inflates the slide layout and registers Zoomy on its image view.
 * Picasso loads the banner file named by the item from a fixed banner-images path, and the page is
 * attached to the container. That same view is returned as the page key, which destroyItem removes
 * and isViewFromObject compares against. No adapter state survives pager recreation.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ablanco.zoomy.DoubleTapListener;
import com.ablanco.zoomy.LongPressListener;
import com.ablanco.zoomy.TapListener;
import com.ablanco.zoomy.Zoomy;
import com.ixmevan.kaarbaarapp.Pojo.Item;
import com.ixmevan.kaarbaarapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Sliding_image_list_Adapter_mi
        extends PagerAdapter {


    /**
     * Kept by reference from the constructor, so later changes to the caller's list change the
     * page count.
     */
    private List<Item> IMAGES;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The context is cast to Activity when each page is built, so it must be an Activity or page
     * creation throws.
     */
    public Sliding_image_list_Adapter_mi(Context context,List<Item> Imagelist ) {
        this.context=context;
        this.IMAGES=Imagelist;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Throws on a null list; returns 0 for an empty one, leaving the slider blank.
     */
    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.sliding_image_list_mi, view, false);

        Item list_item = IMAGES.get(position);

        final ImageView imageView = imageLayout.findViewById(R.id.image);

        // Zoom handling is registered separately for every page's image view as the page is
        // created.
        Zoomy.Builder builder = new Zoomy.Builder((Activity)context)
                .target(imageView)
                .interpolator(new OvershootInterpolator())
                .tapListener(new TapListener() {
                    @Override public void onTap(View view) {
                    }
                })
                .longPressListener(new LongPressListener() {
                    @Override public void onLongPress(View view) {
                    }
                })
                .doubleTapListener(new DoubleTapListener() {
                    @Override public void onDoubleTap(View view) {
                    }
                });

// notice that listeners are not mandatory, only the ones that the user wants to set
        builder.register();

        System.out.println("sdsdsdsdsd111 "+list_item.getList_banner_images());

        // Picasso fills the image asynchronously; the page is usable before the download
        // completes. The URL is the fixed banner path plus the item's file name.
        Picasso.with(context)
                .load("https://media.app.example/admin_banner/bannerimages/" + list_item.getList_banner_images())
                .into(imageView);
        // The pager relies on this call to put the page on screen; it only stores the returned
        // object.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    /**
     * The key is the page view itself, so equality with the child view identifies the page.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    @Override
    public Parcelable saveState() {
        return null;
    }

}
