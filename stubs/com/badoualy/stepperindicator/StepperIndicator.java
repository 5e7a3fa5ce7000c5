package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for com.badoualy.stepperindicator.StepperIndicator (not served here): a row of step
 * circles joined by a line. It follows a ViewPager (one step per page; with keepLastPage the last
 * page is the "finished" page and has no step), shows the steps done, the current step and the
 * steps to come in three colours (done steps get a white mark when the done icon is on), and
 * reports a tap on a step to the step click listeners.
 */
public class StepperIndicator extends View implements ViewPager.OnPageChangeListener {

    public interface OnStepClickListener {
        void onStepClicked(int step);
    }

    private final List<OnStepClickListener> onStepClickListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepCount;
    private int currentStep;
    private boolean showDoneIcon;

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager, boolean keepLastPage) {
        stepCount = pager.getAdapter().getCount() - (keepLastPage ? 1 : 0);
        currentStep = pager.getCurrentItem();
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    public void addOnStepClickListener(OnStepClickListener listener) {
        onStepClickListeners.add(listener);
    }

    public void setShowDoneIcon(boolean showDoneIcon) {
        this.showDoneIcon = showDoneIcon;
        invalidate();
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    public void onPageSelected(int position) {
        currentStep = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stepCount > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            int step = Math.min(stepCount - 1, Math.max(0, (int) (event.getX() * stepCount / getWidth())));
            for (OnStepClickListener listener : onStepClickListeners) {
                listener.onStepClicked(step);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepCount <= 0) {
            return;
        }
        float cell = getWidth() / (float) stepCount;
        float cy = getHeight() / 2f;
        float radius = Math.min(cy, cell / 2) * 0.6f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius / 4);
        canvas.drawLine(cell / 2, cy, getWidth() - cell / 2, cy, paint);
        for (int i = 0; i < stepCount; i++) {
            float cx = cell * i + cell / 2;
            paint.setColor(i < currentStep ? 0xFF2E7D32 : i == currentStep ? 0xFF1565C0 : Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
            if (i < currentStep && showDoneIcon) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radius / 3, paint);
            }
        }
    }
}
