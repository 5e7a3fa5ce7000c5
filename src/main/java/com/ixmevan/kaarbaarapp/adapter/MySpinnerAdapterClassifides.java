/*
 * Wraps ArrayAdapter for a spinner of strings so that the selected view and every drop-down row
 * use the regular font from assets. Both overrides cast the superclass view to TextView, so the
 * resource passed in must inflate to a TextView.
 */
package com.ixmevan.kaarbaarapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class MySpinnerAdapterClassifides extends ArrayAdapter<String> {

   /**
    * Set after the superclass constructor runs, so getContext() already returns the context passed
    * in.
    */
   Typeface font = Typeface.createFromAsset(getContext().getAssets(), "ProximaNovaRegular.otf");

    public MySpinnerAdapterClassifides(Context context, int resource, List<String> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);
        ((TextView) view).setTypeface(font);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View view = super.getDropDownView(position, convertView, parent);
        ((TextView) view).setTypeface(font);
        return view;
    }
}
