package com.ablanco.zoomy;

import android.view.View;

/** STAND-IN for the zoomy library (not served here): told of a long press on a target. */
public interface LongPressListener {
    void onLongPress(View view);
}
