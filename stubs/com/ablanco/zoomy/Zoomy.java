package com.ablanco.zoomy;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * STAND-IN for the zoomy library (not served here): register() makes the target react to
 * touches, scaling it with a pinch (and back, through the interpolator, on release) and
 * reporting taps, long presses and double taps to the listeners that were set.
 */
public class Zoomy {

    public static class Builder {
        private final Activity activity;
        private View target;
        private Interpolator interpolator;
        private TapListener tapListener;
        private LongPressListener longPressListener;
        private DoubleTapListener doubleTapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder tapListener(TapListener listener) {
            this.tapListener = listener;
            return this;
        }

        public Builder longPressListener(LongPressListener listener) {
            this.longPressListener = listener;
            return this;
        }

        public Builder doubleTapListener(DoubleTapListener listener) {
            this.doubleTapListener = listener;
            return this;
        }

        public void register() {
            final View view = target;
            final GestureDetector gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (tapListener != null) tapListener.onTap(view);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (longPressListener != null) longPressListener.onLongPress(view);
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (doubleTapListener != null) doubleTapListener.onDoubleTap(view);
                    return true;
                }
            });
            final ScaleGestureDetector scale = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // This stub scales the target itself in its place and never moves it, unlike
                    // Zoomy, which zooms and pans a copy of the target drawn over the activity so
                    // that it can grow past its parent's bounds.
                    float s = Math.max(1f, view.getScaleX() * detector.getScaleFactor());
                    view.setScaleX(s);
                    view.setScaleY(s);
                    return true;
                }
            });
            view.setOnTouchListener((v, event) -> {
                scale.onTouchEvent(event);
                gestures.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(1f).scaleY(1f).setInterpolator(interpolator).start();
                }
                return true;
            });
        }
    }
}
