/*
 * Four standalone Robolectric checks of small screens that need no backend. They cover the status
 * notification raised and removed by ShowNotificationIntentService, the ruler value picker in
 * DateTimeActivity, the seven-row SimpleRecyclerview list, and the designations dialog opened from
 * the home list. Each test builds its own activity, so no state passes between them.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tistory.dwfox.dwrulerviewlibrary.view.ObservableHorizontalScrollView;
import com.tistory.dwfox.dwrulerviewlibrary.view.ScrollingValuePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The status icon, the ruler picker, the simple list and the designations dialog. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @Test
    public void homeShowsTheStatusIconAndHideTakesItDown() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShowNotificationIntentService service = Robolectric.buildService(ShowNotificationIntentService.class).create().get();
        // Robolectric records started services instead of running them. The test therefore builds
        // the service itself and hands it the intent that MainActivity started.
        service.onHandleIntent(shadowOf(home).getNextStartedService());

        NotificationManager nm = home.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(nm).getNotification(ShowNotificationIntentService.STATUS_ICON_REQUEST_CODE);
        assertEquals("Kaarbaar is running", shadowOf(shown).getContentTitle());
        assertNotNull(nm.getNotificationChannel(shown.getChannelId()));
        // An ongoing notification cannot be swiped away by the user.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        ShowNotificationIntentService.startActionHide(home);
        // The hide request is also only recorded, so it is passed to the service by hand.
        // Afterwards the manager must hold no notifications.
        service.onHandleIntent(shadowOf(home).getNextStartedService());
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void valuePickerToastsTheValueWhereTheScrollStopsAndContinueCloses() {
        DateTimeActivity picker = Robolectric.buildActivity(DateTimeActivity.class).setup().get();
        ScrollingValuePicker ruler = picker.findViewById(R.id.myScrollingValuePicker);
        ObservableHorizontalScrollView scroll = ruler.getScrollView();
        // oneValue is the pixel width the test expects per ruler value. For example, a 400 px
        // scroll view gives 18 px, so the scroll goes to round(37.3 × 18) = 671 px.
        float oneValue = scroll.getWidth() * 4.5f / 100;
        // Guards against a view that was never measured, where every value would collapse onto
        // zero pixels.
        assertTrue(oneValue > 1);

        scroll.scrollTo(Math.round(37.3f * oneValue), 0);
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // No toast is shown on lifting the finger. It appears only after 300 ms of main-looper
        // time, once the scroll is treated as stopped.
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Value STOP : 37", ShadowToast.getTextOfLatestToast());
        // The scroll is expected to snap to whole value 37, within 1 px. In the 18 px example that
        // is 666 px.
        assertEquals(Math.round(37 * oneValue), scroll.getScrollX(), 1);

        ((ViewGroup) ruler.getParent()).getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void simpleListShowsSevenNamesAndATapSelectsOne() {
        SimpleRecyclerview list = Robolectric.buildActivity(SimpleRecyclerview.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.sim_recyler);
        assertEquals(7, rows.getAdapter().getItemCount());
        // Names are numbered from 1, so adapter position 2 shows "Person 3".
        assertEquals("Person 3", text(rows, 2));
        assertEquals(Color.WHITE, ((TextView) rows.getChildAt(0).findViewById(R.id.job_cat_tv)).getCurrentTextColor());

        rows.getChildAt(2).performClick();
        // The looper is idled so the click's rebinding of rows is applied before colours are read.
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap, the selected row turns red and row 0's text changes from white to black.
        assertEquals(Color.RED, ((ColorDrawable) rows.findViewHolderForAdapterPosition(2).itemView.getBackground()).getColor());
        assertEquals(Color.BLACK, ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.job_cat_tv)).getCurrentTextColor());
    }

    @Test
    public void designationsOpenTheServicesListWithOneToThreeTicked() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The row is located by the "Designations" index in ENTRIES, not by a fixed position.
        shadowOf((ListView) home.findViewById(R.id.lv_home)).performItemClick(Arrays.asList(MainActivity.ENTRIES).indexOf("Designations"));
        Choosebacklogodialog dialog = (Choosebacklogodialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView names = dialog.findViewById(R.id.listView);

        dialog.findViewById(R.id.button).performClick();                       // none ticked
        assertRefused(home);
        // Ticks four positions, one more than the allowed three.
        for (int position : new int[] {0, 2, 5, 7}) {
            names.performItemClick(null, position, position);
        }
        dialog.findViewById(R.id.button).performClick();                       // four ticked
        assertRefused(home);

        names.performItemClick(null, 5, 5);                                    // untick one
        dialog.findViewById(R.id.button).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonListActivity.class.getName(), started.getComponent().getClassName());
        // Positions 0, 2 and 7 remain ticked and arrive in list order.
        assertArrayEquals(new String[] {"Junior Reporter", "TV Anchor", "Youth Correspondent"}, started.getStringArrayExtra("selectedItems"));
    }

    /**
     * A refused choice starts no activity and shows the same short toast, whether none or four are
     * ticked.
     */
    private static void assertRefused(MainActivity home) {
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("You can choose only three designations!!", ShadowToast.getTextOfLatestToast());
    }

    private static String text(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // helper only suits visible positions.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.job_cat_tv)).getText().toString();
    }
}
