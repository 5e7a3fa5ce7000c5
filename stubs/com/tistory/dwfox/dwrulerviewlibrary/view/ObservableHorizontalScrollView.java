/* STAND-IN for com.github.dwfox:DWRulerView's ObservableHorizontalScrollView (not served here). */
package com.tistory.dwfox.dwrulerviewlibrary.view;

import android.content.Context;
import android.widget.HorizontalScrollView;

/** A HorizontalScrollView that reports its scrolling and, once started, the moment it stops. */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableHorizontalScrollView view, int l, int t);

        void onScrollStopped(int l, int t);
    }

    private static final int CHECK_MS = 100;
    private OnScrollChangedListener listener;
    private int lastX;

    /** Reports a stop when the position has not moved since the last check, else checks again. */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            if (lastX != getScrollX()) {
                lastX = getScrollX();
                postDelayed(this, CHECK_MS);
            } else if (listener != null) {
                listener.onScrollStopped(getScrollX(), getScrollY());
            }
        }
    };

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t);
        }
    }

    /** Watches the scroll position until it settles, then calls onScrollStopped. */
    public void startScrollerTask() {
        lastX = getScrollX();
        postDelayed(scrollerTask, CHECK_MS);
    }
}
