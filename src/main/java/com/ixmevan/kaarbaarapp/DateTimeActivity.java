/*
 * Hosts a horizontal ruler picker over the range 0 to 100. When scrolling stops, the picker snaps
 * to the nearest mark and a toast shows the picked value. The touch listener starts the scroll
 * view's scroller task when the finger lifts. continue1 closes the screen.
 */
package com.ixmevan.kaarbaarapp;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tistory.dwfox.dwrulerviewlibrary.utils.DWUtils;
import com.tistory.dwfox.dwrulerviewlibrary.view.ObservableHorizontalScrollView;
import com.tistory.dwfox.dwrulerviewlibrary.view.ScrollingValuePicker;

public class DateTimeActivity extends AppCompatActivity {

    TimePicker simpleTimePicker;

    private static final float MIN_VALUE = 0.0f;
    private static final float MAX_VALUE = 100.0f;
    /**
     * Set on the picker here and read back through getViewMultipleSize when converting a stop
     * position into a value.
     */
    private static final float LINE_RULER_MULTIPLE_SIZE = 4.5f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_time);

        final ScrollingValuePicker myScrollingValuePicker = (ScrollingValuePicker) this.findViewById(R.id.myScrollingValuePicker);
        myScrollingValuePicker.setViewMultipleSize(LINE_RULER_MULTIPLE_SIZE);
        myScrollingValuePicker.setMaxValue(MIN_VALUE, MAX_VALUE);
        myScrollingValuePicker.setValueTypeMultiple(4);
        myScrollingValuePicker.setOnScrollChangedListener(new ObservableHorizontalScrollView.OnScrollChangedListener () {

            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y) {
            }

            @Override
            public void onScrollStopped(int x, int y) {
                // The library takes the maximum first here, the reverse of the order of setMaxValue.
                Toast.makeText(DateTimeActivity.this, "Value STOP : " + DWUtils.getValueAndScrollItemToCenter(myScrollingValuePicker.getScrollView(), x, y, MAX_VALUE, MIN_VALUE, myScrollingValuePicker.getViewMultipleSize()), Toast.LENGTH_LONG).show();
            }
        });

        myScrollingValuePicker.getScrollView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Only a finger lift starts the scroller task; other touch actions pass through
                // untouched.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    myScrollingValuePicker.getScrollView().startScrollerTask();
                }

                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // with the finger.
                return false;
            }
        });

    }

    /**
     * Has the public void method taking a View that an XML onClick attribute requires, and simply
     * closes this screen.
     */
    public void continue1(View v)
    {
        finish();
    }
}
