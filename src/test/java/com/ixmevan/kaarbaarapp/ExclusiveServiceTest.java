/*
 * Drives the exclusive services screen under Robolectric, opened through the home list's entry. It
 * checks the two item lists and the category strip through their adapters, then follows a category
 * tap into the select activity. There it checks that the pager and the stepper indicator stay in
 * step whether the user swipes the pager or taps a step. Last, it checks that the search entry and
 * the back key start their screens.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.badoualy.stepperindicator.StepperIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExclusiveServiceTest {

    /** The row the list shows at position, bound by its adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int position) {
        // Binding through the adapter gives a filled row without a layout pass, so rows off screen
        // can be read too. View type 0 is always passed, so this fits only adapters whose rows
        // share that one type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.category_text)).getText().toString();
    }

    @Test
    public void showsBothListsAndATapOpensTheStepperWhoseStepsFollowSwipesAndTaps() throws Exception {
        exclusive_service screen = HomeEntry.open("Exclusive services", exclusive_service.class);
        RecyclerView trend = screen.findViewById(R.id.excservtrend_rv);
        RecyclerView grid = screen.findViewById(R.id.excserv_rv);
        RecyclerView categories = screen.findViewById(R.id.excserv_title);
        assertEquals(10, trend.getAdapter().getItemCount());
        // The trend list and the grid share one adapter instance, so both show the same ten items.
        assertSame(trend.getAdapter(), grid.getAdapter());
        assertEquals(8, categories.getAdapter().getItemCount());
        assertEquals("Laptop Service", name(grid, 1));
        assertEquals("Quick Service", name(categories, 1));

        // Row 3 is bound fresh for this tap. The started intent is then read back from the shadow
        // activity, since Robolectric records it instead of launching it.
        row(categories, 3).findViewById(R.id.category_icon).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(exclusiveselectactivity.class.getName(), started.getComponent().getClassName());

        // The select activity is built from the captured intent, so it gets whatever extras the
        // category tap put in it.
        exclusiveselectactivity select = Robolectric.buildActivity(exclusiveselectactivity.class, started).setup().get();
        ViewPager pager = select.findViewById(R.id.pager_excselect);
        StepperIndicator stepper = select.findViewById(R.id.stepper_exc);
        assertEquals(3, stepper.getStepCount());   // 4 pages, the last one kept as the finishing page

        pager.beginFakeDrag();                     // a swipe to the left
        // Ten drags of one fifteenth of the width each move the pager two thirds of a page to the
        // left. That is past the halfway point, so the pager settles on page 1 when the drag ends.
        for (int i = 1; i <= 10; i++) {
            pager.fakeDragBy(-pager.getWidth() / 15f);
        }
        pager.endFakeDrag();
        Net.idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, stepper.getCurrentStep());

        long now = SystemClock.uptimeMillis();     // a tap on the third step
        // If the three steps share the width equally, they span 0 to 1/3, 1/3 to 2/3 and 2/3 to 1.
        // Five sixths is then the centre of the third step, and y is the vertical middle.
        float x = stepper.getWidth() * 5 / 6f, y = stepper.getHeight() / 2f;
        stepper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, at the same point, so the indicator sees a tap
        // and not a drag.
        stepper.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, stepper.getCurrentStep());
        // withText searches the pager's attached pages for the label, so this passes only once the
        // page showing that text is in the view tree.
        assertEquals("Step 3", ((TextView) HomeEntry.withText(pager, "Step 3")).getText().toString());

        HomeEntry.withText(screen.getWindow().getDecorView(), "Search exclusive services").performClick();
        assertEquals(Search_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Back is expected to start MainActivity explicitly, and the test reads that start from
        // the recorded intents.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
