/*
 * Supplies the pages of a ViewPager image slider, one page per Item in the given list. For each
 * position, instantiateItem inflates the slide layout and attaches Zoomy pinch-to-zoom to its
 * image view. Picasso then fetches the picture named by the item's banner image field, and the
 * page is added to the pager's container. destroyItem later removes that same view. The inflated
 * view doubles as the page key that the pager passes back, so isViewFromObject compares views
 * directly.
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

public class Sliding_image_list_Adapter_classifides
        extends PagerAdapter {


    /**
     * Held by reference, not copied, so the list's size at each getCount call decides how many
     * pages exist.
     */
    private List<Item> IMAGES;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The context must be an Activity, because instantiateItem casts it when building the zoom
     * helper; any other Context fails there with a ClassCastException.
     */
    public Sliding_image_list_Adapter_classifides(Context context,List<Item> Imagelist ) {
        this.context=context;
        this.IMAGES=Imagelist;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * A null list throws here; an empty list yields a pager with no pages.
     */
    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.sliding_image_list, view, false);

        Item list_item = IMAGES.get(position);

        final ImageView imageView = imageLayout.findViewById(R.id.image);
        // Zoomy is registered per page on this page's own image view, so each newly instantiated
        // page gets its own zoom handling.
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

        // Picasso loads asynchronously, so the page is returned at once and the image shows when
        // the download ends; the address is a fixed base path plus the item's file name.
        Picasso.with(context)
                .load("https://media.app.example/admin_banner/appclassifieds/featuredimages/" + list_item.getList_banner_images())
                .into(imageView);
        // The page must be attached here before it is returned, because the pager only keeps the
        // returned object and does not add the view itself.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Nothing is restored and saveState below returns null, so the adapter keeps no state when the
     * pager is recreated.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    @Override
    public Parcelable saveState() {
        return null;
    }

}
