package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixmevan.kaarbaarapp.model.SearchListModel;
import com.ixmevan.kaarbaarapp.service.ServiceSort;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    Search_Activity search;
    ListView list;
    Backend backend;

    @Before
    public void start() throws Exception {
        // Backend.start creates the server only once, but it clears and re-registers every route
        // and reloads the data on each call. A route that one test replaces therefore does not
        // carry into the next test.
        backend = Backend.start();
        Net.signIn();
    }

    private void open() throws Exception {
        search = HomeEntry.open("Search", Search_Activity.class);
        list = search.findViewById(R.id.lvServices);
        // The assert fails if Net.await returns false, so a test stops here when the category list
        // never arrives.
        assertTrue(Net.await(() -> list.getAdapter() != null));
    }

    /**
     * Static, so the one server stays up across every test in the class and is stopped only after
     * the last one.
     */
    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * Reads the names in adapter order, so comparisons against these lists also check the sort
     * order. It assumes every item is a SearchListModel.
     */
    private List<String> shown() {
        ListAdapter a = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            names.add(((SearchListModel) a.getItem(i)).getName());
        }
        return names;
    }

    private List<String> type(String text) throws Exception {
        ((EditText) search.findViewById(R.id.etSearch)).setText(text);
        // The idle call comes before reading the adapter, so the list reflects the typed text.
        Net.idle();
        return shown();
    }

    /** Taps the row at position; returns the screen it starts, after checking the place extras. */
    private Intent tap(int position) {
        list.getAdapter().getView(position, null, list).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals("MG Road, Bengaluru", started.getStringExtra("where"));
        assertEquals("12.9716", started.getStringExtra("latitude"));
        assertEquals("77.5946", started.getStringExtra("longitude"));
        // Only the presence of "when" is checked; the other place extras are compared against
        // fixed values.
        assertNotNull(started.getStringExtra("when"));
        return started;
    }

    private String flagRental() {
        // Returns null when the screen has never written the flag.
        return PreferenceManager.getDefaultSharedPreferences(search).getString("flagRental", null);
    }

    @Test
    public void listsAllCategoriesSortedNarrowsAsYouTypeAndATapOpensTheirList() throws Exception {
        open();
        List<String> all = shown();
        assertEquals(17, all.size());
        assertEquals(Arrays.asList("Auto", "Bus", "Car", "Carpenter"), all.subList(0, 4));
        assertEquals("Van", all.get(16));

        assertEquals(Arrays.asList("Car", "Carpenter"), type("car"));

        // Positions are counted in the filtered list: typing "car" leaves Car at row 0, which
        // opens the rental list with flag "0". Carpenter at row 1 opens the services list with
        // flag "1".
        Intent rentals = tap(0);
        assertEquals(PersonListActivity_rental.class.getName(), rentals.getComponent().getClassName());
        assertEquals("Car", rentals.getStringExtra("what"));
        assertEquals("0", flagRental());

        Intent services = tap(1);
        assertEquals(PersonListActivity.class.getName(), services.getComponent().getClassName());
        assertEquals("Carpenter", services.getStringExtra("what"));
        assertEquals("1", flagRental());
    }

    @Test
    public void filterIgnoresCaseMatchesInsideNamesAndClearingShowsAll() throws Exception {
        open();
        // "SERV" is upper case yet matches the lower-case "serv" in the middle of each name.
        assertEquals(Arrays.asList("Cleaning Service", "Laptop Service", "Mobile Service"), type("SERV"));
        assertEquals(Arrays.asList(), type("xyz"));
        assertEquals(17, type("").size());
    }

    @Test
    public void aListWithoutAGroupOpensTheErrorScreen() throws Exception {
        // With the Object cast, the null goes to put(String, Object), and org.json removes the
        // key. The category list is then served without its "Rentals" group.
        backend.route("/category-list/api", r -> new JSONObject(Backend.data("categories.json").toString()).put("Rentals", (Object) null));
        open();
        assertEquals(ErrorActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    @Test
    public void sortIgnoresCase() {
        List<SearchListModel> items = new ArrayList<>();
        for (String name : new String[] {"plumber", "Bus", "auto", "Carpenter"}) {
            items.add(new SearchListModel(name, name, "service"));
        }
        items.sort(new ServiceSort());
        List<String> names = new ArrayList<>();
        items.forEach(i -> names.add(i.getName()));
        // Case is ignored because "auto" sorts before "Bus". A case-sensitive sort would put all
        // capitalised names first: Bus, Carpenter, auto, plumber.
        assertEquals(Arrays.asList("auto", "Bus", "Carpenter", "plumber"), names);
    }
}
