/* STAND-IN for com.github.dwfox:DWRulerView's ScrollingValuePicker (not served here). */
package com.tistory.dwfox.dwrulerviewlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A horizontal ruler from the minimum to the maximum value, viewMultipleSize times as wide as
 * the picker, scrolled under a centre mark: the value under the mark is the one picked. Half a
 * picker's width of space before and after the ruler lets both ends reach the mark.
 */
public class ScrollingValuePicker extends FrameLayout {

    private final ObservableHorizontalScrollView scrollView;
    private final View before;
    private final View after;
    private final Ruler ruler;
    private float viewMultipleSize = 3f;
    private float minValue = 0f;
    private float maxValue = 100f;
    private int valueTypeMultiple = 5;

    public ScrollingValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ObservableHorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout strip = new LinearLayout(context);
        strip.addView(before = new View(context), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        strip.addView(ruler = new Ruler(context), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        strip.addView(after = new View(context), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        scrollView.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View mark = new View(context);
        mark.setBackgroundColor(Color.RED);
        addView(mark, new LayoutParams(Math.round(2 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        before.getLayoutParams().width = width / 2;
        after.getLayoutParams().width = width - width / 2;
        ruler.getLayoutParams().width = Math.round(width * viewMultipleSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewMultipleSize(float viewMultipleSize) {
        this.viewMultipleSize = viewMultipleSize;
        requestLayout();
    }

    public float getViewMultipleSize() {
        return viewMultipleSize;
    }

    /** Sets both ends of the range, minimum first. */
    public void setMaxValue(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        ruler.invalidate();
    }

    /** Every how many values a long, numbered line is drawn. */
    public void setValueTypeMultiple(int valueTypeMultiple) {
        this.valueTypeMultiple = valueTypeMultiple;
        ruler.invalidate();
    }

    public void setOnScrollChangedListener(ObservableHorizontalScrollView.OnScrollChangedListener listener) {
        scrollView.setOnScrollChangedListener(listener);
    }

    public ObservableHorizontalScrollView getScrollView() {
        return scrollView;
    }

    /** One line per value; every valueTypeMultiple-th line is long and carries its value. */
    private class Ruler extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Ruler(Context context) {
            super(context);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int steps = Math.round(maxValue - minValue);
            float gap = (float) getWidth() / Math.max(steps, 1);
            for (int i = 0; i <= steps; i++) {
                float x = Math.min(i * gap, getWidth() - 1);
                boolean major = valueTypeMultiple > 0 && i % valueTypeMultiple == 0;
                canvas.drawLine(x, 0, x, getHeight() * (major ? 0.5f : 0.25f), paint);
                if (major) {
                    canvas.drawText(String.valueOf(Math.round(minValue + i)), x, getHeight() * 0.8f, paint);
                }
            }
        }
    }
}
