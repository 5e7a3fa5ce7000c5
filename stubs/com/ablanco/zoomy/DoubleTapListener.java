package com.ablanco.zoomy;

import android.view.View;

/** STAND-IN for the zoomy library (not served here): told of a double tap on a target. */
public interface DoubleTapListener {
    void onDoubleTap(View view);
}
