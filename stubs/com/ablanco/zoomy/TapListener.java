package com.ablanco.zoomy;

import android.view.View;

/** STAND-IN for the zoomy library (not served here): told of a single tap on a target. */
public interface TapListener {
    void onTap(View view);
}
