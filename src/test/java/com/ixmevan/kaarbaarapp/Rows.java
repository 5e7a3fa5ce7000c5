package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the classifieds lists' tests: the home, a list's rows, the screen a tap started. */
class Rows {

    /** Signs in and opens the home, where every path of the app begins (it sets MainActivity's statics). */
    static void home() {
        Net.signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Opens the classifieds home from MainActivity and taps its entry to the screen (My posts, Favourites). */
    static <T extends Activity> T fromClassifieds(int entry, Class<T> screen) throws Exception {
        ClassifidesPage page = HomeEntry.open("Classifieds", ClassifidesPage.class);
        page.findViewById(entry).performClick();
        return open(screen, shadowOf(page).getNextStartedActivity());
    }

    /** Opens the screen with the intent its entry started, and waits for its list or empty image. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue(Net.await(() -> a.findViewById(R.id.iv_noservive).getVisibility() == View.VISIBLE || count(a) > 0));
        return a;
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    static int count(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The view of row i of the screen's list, laid out. */
    static View row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The screen the last tap in from started: checks its class and opens it with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Installs a browser, so links and web pages resolve. */
    static void browser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
    }
}
