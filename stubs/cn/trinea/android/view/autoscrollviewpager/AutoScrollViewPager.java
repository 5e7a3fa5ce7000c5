package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * STAND-IN for the auto-scroll-view-pager library (not served here): a ViewPager that, while
 * started, turns to the next page every interval and wraps round after the last.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (scrolling && adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            if (scrolling) {
                postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Touching the pager does not pause the scrolling in this stub, unlike the library, which by
     * default stops auto scroll while the pager is touched and resumes it afterwards.
     */
    public void startAutoScroll() {
        scrolling = true;
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        scrolling = false;
        removeCallbacks(next);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
