/*
 * Feeds a ViewPager with one zoomable image page per Item. instantiateItem inflates the slide
 * layout and registers Zoomy on its image view. It asks Picasso to load the file named by the
 * item's banner image field from a fixed featured-images path, and attaches the page to the
 * container. The returned view serves as the page key, so destroyItem removes it and
 * isViewFromObject matches on it. Adapter state is neither saved nor restored.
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

public class Sliding_image_list_Adapter_classifides_mi
        extends PagerAdapter {


    /**
     * The caller's own list is stored, so page count follows whatever that list holds when
     * getCount is called.
     */
    private List<Item> IMAGES;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Pass an Activity here: instantiateItem casts this context to Activity for Zoomy, and any
     * other Context type throws at that cast.
     */
    public Sliding_image_list_Adapter_classifides_mi(Context context, List<Item> Imagelist ) {
        this.context=context;
        this.IMAGES=Imagelist;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * A null list makes this throw; an empty list means the pager shows nothing.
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
        // Each page registers its own Zoomy instance on its own image view when the page is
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

        System.out.println("sdsdsdsdsd2222 "+list_item.getList_banner_images());

        // The load runs in the background, so the method returns before the image arrives; the URL
        // is a fixed base path with the item's file name appended.
        Picasso.with(context)
                .load("https://media.app.example/admin_banner/appclassifieds/featuredimages/" + list_item.getList_banner_images())
                .into(imageView);
        // Attaching the page is this method's job; the pager only records the returned object as
        // the page key.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    /**
     * Matches only the exact view instantiateItem returned for a page.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    /**
     * Returning null reports no adapter state to keep, matching the empty restoreState above.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

}
