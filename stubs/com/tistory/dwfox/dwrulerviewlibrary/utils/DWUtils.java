/* STAND-IN for com.github.dwfox:DWRulerView's DWUtils (not served here). */
package com.tistory.dwfox.dwrulerviewlibrary.utils;

import com.tistory.dwfox.dwrulerviewlibrary.view.ObservableHorizontalScrollView;

public class DWUtils {

    /**
     * The value under the picker's centre mark at scroll position l (maximum first, as the
     * library takes it), rounded to the nearest whole value; the ruler is scrolled so that this
     * value sits exactly under the mark.
     */
    public static int getValueAndScrollItemToCenter(ObservableHorizontalScrollView view, int l, int t, float MAX_VALUE, float MIN_VALUE, float multipleSize) {
        float oneValue = view.getWidth() * multipleSize / (MAX_VALUE - MIN_VALUE);
        int value = (int) (l / oneValue) + (int) MIN_VALUE;
        int offset = (int) (l % oneValue);
        if (offset > oneValue / 2) {
            value += 1;
            view.smoothScrollBy((int) oneValue - offset, 0);
        } else {
            view.smoothScrollBy(-offset, 0);
        }
        return (int) Math.min(value, MAX_VALUE);
    }
}
