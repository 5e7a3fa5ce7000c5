/*
 * Drives the provider and rental lists against a local test backend. Before each test the backend
 * starts and a user is signed in. A test then opens a list, either from the home screen through a
 * category grid or straight from an intent, and waits on the main looper for the backend's rows.
 * It then checks ordering, filters, banners, place changes and the screens that taps start. Rows
 * are read by creating and binding view holders through the list's own adapter, so they can be
 * inspected whether or not the RecyclerView has laid them out; the backend is stopped once after
 * the whole class.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.ixmevan.kaarbaarapp.Pojo.Person;
import com.ixmevan.kaarbaarapp.adapter.PersonAdapter;
import com.ixmevan.kaarbaarapp.adapter.PersonRentalAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    /**
     * Handle returned by Backend.start; one test uses it to replace the answer of a route.
     */
    Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend starts before each test, and signIn then writes the preferences a signed-in
        // user has, including the saved place and its coordinates.
        backend = Backend.start();
        Net.signIn();
    }

    @AfterClass
    public static void tearDown() {
        // Static, as @AfterClass requires, so it runs once after every test of the class, not
        // after each.
        Backend.stop();
    }

    /** From the home entry (index in MainActivity.ENTRIES) to the list opened by the named tile. */
    private static PersonListActivity_rental openCategory(String entry, int grid, String tile) throws Exception {
        // The home list is tapped at the entry's index in MainActivity.ENTRIES, and the intent
        // that tap starts is built into the category screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) home.findViewById(R.id.lv_home)).performItemClick(null, Arrays.asList(MainActivity.ENTRIES).indexOf(entry), 0);
        Activity categories = start(shadowOf(home).getNextStartedActivity());
        GridView gv = categories.findViewById(grid);
        // The grid is filled from the backend's answer, which arrives off the main thread, so the
        // wait lasts until at least one tile is there.
        assertTrue(Net.await(() -> gv.getAdapter().getCount() > 0));
        // getView is called with no view to reuse, so each position gives a fresh tile to read and
        // click; every tile whose title equals the wanted one has its search button clicked.
        for (int i = 0; i < gv.getAdapter().getCount(); i++) {
            View v = gv.getAdapter().getView(i, null, gv);
            if (((TextView) v.findViewById(R.id.txt_rental_title)).getText().toString().equals(tile)) {
                v.findViewById(R.id.search_rental).performClick();
            }
        }
        // The started intent is built into an activity and cast; a ClassCastException here means
        // the tile started some other screen.
        return (PersonListActivity_rental) start(shadowOf(categories).getNextStartedActivity());
    }

    /**
     * Loads the class named by the intent's component and builds it with that intent through
     * Robolectric's full setup lifecycle, so any screen a tap started can be opened generically.
     */
    private static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The list as a tile opens it: rentals ("Car", "Tempo Traveller") with flagRental "0". */
    private static PersonListActivity_rental list(String what, int rows) throws Exception {
        // flagRental is written before the activity starts: Car and Tempo Traveller get "0", every
        // other kind "1", as a tile would have left it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("flagRental", what.equals("Car") || what.equals("Tempo Traveller") ? "0" : "1").commit();
        // The list is built directly with the extras what, where and when; where is the same place
        // text signIn saves.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonListActivity_rental.class)
                .putExtra("what", what).putExtra("where", "MG Road, Bengaluru").putExtra("when", "now");
        PersonListActivity_rental a = Robolectric.buildActivity(PersonListActivity_rental.class, i).setup().get();
        // Waits until the adapter holds exactly rows items, and fails once Net.await's ten-second
        // limit passes.
        assertTrue(Net.await(() -> a.recyclerView.getAdapter().getItemCount() == rows));
        return a;
    }

    /** The row at position as the list's adapter shows it. */
    private static View row(PersonListActivity_rental a, int position) {
        // A fresh holder of the position's view type is created and bound, so the row reads the
        // same whether or not the RecyclerView has it on screen; the holder is never attached to
        // the list.
        RecyclerView.Adapter adapter = a.recyclerView.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(a.recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return h.itemView;
    }

    private static List<String> names(PersonListActivity_rental a) {
        List<String> names = new ArrayList<>();
        // One freshly bound row per position, read in adapter order, so the list gives the order
        // the adapter presents.
        for (int i = 0; i < a.recyclerView.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(a, i).findViewById(R.id.txtname)).getText().toString());
        }
        return names;
    }

    /**
     * The h4000dp qualifier makes the screen very tall, so all five first-page rows get laid out
     * and findViewHolderForAdapterPosition finds holders for positions 2 and 4.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void serviceCategoryListsProvidersNearestFirstPageByPage() throws Exception {
        PersonListActivity_rental a = openCategory("Services", R.id.gv_service, "Plumber");
        assertTrue(a instanceof PersonListActivity);
        // The first page brings five rows; the adapter for a service category is PersonAdapter.
        assertTrue(Net.await(() -> a.recyclerView.getAdapter().getItemCount() == 5));
        assertTrue(a.recyclerView.getAdapter() instanceof PersonAdapter);
        assertEquals(Arrays.asList("Anil Fixit", "Ravi Plumbing", "Imran Plumbers", "Suresh Pipes", "Mohan Leaks"), names(a));
        // data is cast to a List of Person so the second provider's first comment can be read.
        assertEquals("Quick and neat", ((List<Person>) a.data).get(1).getComments().get(0));
        PersonAdapter.MyViewHolder third = (PersonAdapter.MyViewHolder) a.recyclerView.findViewHolderForAdapterPosition(2);
        ViewFlipper banner = third.viewFlipper;
        // Row 2's banner flipper fills from its own fetch and starts flipping, while row 4 gets no
        // banner and its flipper stays empty.
        assertTrue(Net.await(() -> banner.getChildCount() > 0) && banner.isFlipping());
        assertEquals(0, ((PersonAdapter.MyViewHolder) a.recyclerView.findViewHolderForAdapterPosition(4)).viewFlipper.getChildCount());
        // The first banner view is kept to tell, after rebinding, whether a new view replaced it.
        View first = banner.getChildAt(0);
        // A payload rebind of row 2 fetches the banner again; the wait passes once the last child
        // is a new view, and the flipper must then hold just that one child, so a rebind replaces
        // rather than appends.
        a.recyclerView.getAdapter().notifyItemChanged(2, "again");   // bound again: fetched again
        // Moves the looper clock on 100 ms so the rebind queued by notifyItemChanged runs before
        // the wait starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Net.await(() -> banner.getChildAt(banner.getChildCount() - 1) != first));
        assertEquals(1, banner.getChildCount());

        // Scrolling to the last row asks for the next page; two more rows arrive, making seven.
        a.recyclerView.smoothScrollToPosition(4);
        assertTrue(Net.await(() -> a.recyclerView.getAdapter().getItemCount() == 7));
        assertEquals(Arrays.asList("Karthik Taps", "Joseph Works"), names(a).subList(5, 7));
    }

    @Test
    public void rentalCategoryListsVehiclesAndItsBannerWithoutGallery() throws Exception {
        // The Car tile opens the rental list, whose adapter is PersonRentalAdapter rather than
        // PersonAdapter.
        PersonListActivity_rental a = openCategory("Rentals", R.id.gv_rental, "Car");
        assertTrue(Net.await(() -> a.recyclerView.getAdapter().getItemCount() == 3));
        assertTrue(a.recyclerView.getAdapter() instanceof PersonRentalAdapter);
        assertEquals(Arrays.asList("City Rides", "Ramesh Cabs", "Sunil Travels"), names(a));
        // Row 0 is City Rides; its vehicle number field reads KA02CD5678.
        assertEquals("KA02CD5678", ((TextView) row(a, 0).findViewById(R.id.txtvehicleno)).getText().toString());

        // Row 1 is Ramesh Cabs; its details button starts a screen with flag22 set to
        // rentalsubmitno and the make and model joined by a comma and a space.
        row(a, 1).findViewById(R.id.btndetails).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("rentalsubmitno", detail.getStringExtra("flag22"));
        assertEquals("Maruti, Swift", detail.getStringExtra("vehicleMakeModel"));

        // The top banner card stays hidden until its fetch answers; tapping its image then starts
        // BannersSlidingBanners, which for this banner shows the no-image panel.
        assertTrue(Net.await(() -> a.card_view.getVisibility() == View.VISIBLE));
        a.iv_topbanner.performClick();
        assertTrue(Net.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        BannersSlidingBanners banner = (BannersSlidingBanners) start(shadowOf(a).getNextStartedActivity());
        assertEquals("Car Rentals Fair", banner.tv_titlename.getText().toString());
        assertEquals(View.VISIBLE, banner.rlt_sorry_no_image.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as on a phone
    public void phoneShowsThePlaceOnOneLineAndTheFirstRow() throws Exception {
        PersonListActivity_rental a = list("Plumber", 5);
        // Net.idle runs the looper a while so layout and any requests still in flight settle
        // before sizes are read.
        Net.idle();
        assertEquals(1, a.txtwhere1.getLineCount());
        assertTrue(a.txtwhere1.getWidth() > 300);
        View first = a.recyclerView.getChildAt(0);
        assertTrue(first != null && first.getHeight() > 0 && a.recyclerView.getHeight() > 0);
        assertEquals(View.GONE, first.findViewById(R.id.txtvehiclemake).getVisibility());   // services have no make
        // The list must still hold five rows afterwards, so the running flippers neither reload
        // nor clear it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));   // banner flippers run meanwhile
        assertEquals(5, a.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void sortsReverseOnSecondTap() throws Exception {
        PersonListActivity_rental a = list("Plumber", 5);
        // Each sort button toggles: the first price tap puts Anil Fixit first, and the second
        // gives the full reversed order below.
        a.onClickPrice(null);
        assertEquals("Anil Fixit", names(a).get(0));
        a.onClickPrice(null);
        assertEquals(Arrays.asList("Imran Plumbers", "Suresh Pipes", "Mohan Leaks", "Ravi Plumbing", "Anil Fixit"), names(a));
        // Popular's first tap puts Mohan Leaks first; its second tap brings Anil Fixit back to the
        // top.
        a.onClickPopular(null);
        assertEquals(Arrays.asList("Mohan Leaks", "Imran Plumbers", "Suresh Pipes", "Ravi Plumbing", "Anil Fixit"), names(a));
        a.onClickPopular(null);
        assertEquals("Anil Fixit", names(a).get(0));
        // Near me's first tap keeps Anil Fixit first, as the list already opens in that order; the
        // second reverses it, putting Mohan Leaks first.
        a.onClickNearme(null);
        assertEquals("Anil Fixit", names(a).get(0));
        a.onClickNearme(null);
        assertEquals("Mohan Leaks", names(a).get(0));
    }

    @Test
    public void comparatorsOrderByKmPriceAndPopularity() {
        // near is closer, dearer and more popular than far, and each comparator orders its field
        // ascending: km 1.0 before 12.0 gives a negative result, price 300 after 90 a positive one
        // (a plain string comparison would put "300" first), popularity 4.5 after 2.0 positive.
        Person near = person("1.0", "300", "4.5"), far = person("12.0", "90", "2.0");
        assertTrue(new PersonNearmeComparator().compare(near, far) < 0);
        assertTrue(new PersonPriceComparator().compare(near, far) > 0);
        assertTrue(new PersonPopularComparator().compare(near, far) > 0);
    }

    /**
     * The price the price comparator reads is the one set through setVisit.
     */
    private static Person person(String km, String price, String popularity) {
        Person p = new Person();
        p.setKm(km);
        p.setVisit(price);
        p.setPopularity(popularity);
        return p;
    }

    @Test
    public void onlineToggleSplitsTheList() throws Exception {
        // The first tap leaves two of the three rentals and sets the button text to Offline; the
        // second leaves only City Rides, so the two taps split the list between them.
        PersonListActivity_rental a = list("Car", 3);
        a.filterOnline(null);
        assertEquals(Arrays.asList("Ramesh Cabs", "Sunil Travels"), names(a));
        assertEquals("Offline", a.filteronline.getText().toString());
        a.filterOnline(null);
        assertEquals(Collections.singletonList("City Rides"), names(a));
    }

    @Test
    public void serviceRowsHideOfflineProvidersOnly() throws Exception {
        PersonListActivity_rental a = list("Plumber", 5);
        // Four of the five plumbers are in Onlinedata; position 3 is Suresh Pipes, and binding it
        // hides the whole row.
        assertEquals(4, a.Onlinedata.size());
        // One holder of view type 0 is bound twice, so the second bind must undo the first bind's
        // hiding: visible again, with a height other than zero.
        RecyclerView.ViewHolder h = a.recyclerView.getAdapter().createViewHolder(a.recyclerView, 0);
        ((PersonAdapter) a.recyclerView.getAdapter()).onBindViewHolder((PersonAdapter.MyViewHolder) h, 3);   // Suresh, offline
        assertEquals(View.GONE, h.itemView.getVisibility());
        ((PersonAdapter) a.recyclerView.getAdapter()).onBindViewHolder((PersonAdapter.MyViewHolder) h, 0);
        assertEquals(View.VISIBLE, h.itemView.getVisibility());
        assertTrue(h.itemView.getLayoutParams().height != 0);
    }

    @Test
    public void filterSendsTickedLanguagesAndMaxPrice() throws Exception {
        PersonListActivity_rental a = list("Plumber", 5);
        // For a service kind the make row of the filter dialog stays GONE.
        AlertDialog d = filter(a, View.GONE);
        ListView languages = d.findViewById(R.id.listView);
        // Each click goes through ListView.performItemClick with a fresh item view; after the
        // three clicks only Hindi is ticked.
        for (int position : new int[]{0, 2, 0}) {   // English, Hindi, English again (un-ticked)
            languages.performItemClick(languages.getAdapter().getView(position, null, languages), position, position);
        }
        ((SeekBar) d.findViewById(R.id.seekerprice)).setProgress(250);
        // With Hindi and a maximum price of 250, the filtered answer is the single row Suresh
        // Pipes.
        submit(a, d, "Suresh Pipes");
    }

    /** Opens the filter dialog; its make row shows for vehicle services only. */
    private static AlertDialog filter(PersonListActivity_rental a, int makeRow) {
        // expand opens the filter dialog, and getLatestDialog returns the one shown last.
        a.expand(null);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(makeRow, d.findViewById(R.id.ll_make).getVisibility());
        return d;
    }

    private static void submit(PersonListActivity_rental a, AlertDialog d, String only) throws Exception {
        // Submitting sends a new request; the wait passes once data holds exactly one row, and
        // that row's name is then checked.
        d.findViewById(R.id.bnt_stbmitfilter).performClick();
        assertTrue(Net.await(() -> a.data.size() == 1));
        assertEquals(Collections.singletonList(only), names(a));
    }

    @Test
    public void vehicleFilterNarrowsByMakeAndModel() throws Exception {
        PersonListActivity_rental a = list("Car", 3);
        AlertDialog first = filter(a, View.VISIBLE);
        // The first dialog is kept only until its make spinner has an adapter.
        assertTrue(Net.await(() -> ((Spinner) first.findViewById(R.id.spinnerMake)).getAdapter() != null));
        first.dismiss();   // reopened below: the makes are listed once
        AlertDialog d = filter(a, View.VISIBLE);
        Spinner make = d.findViewById(R.id.spinnerMake), model = d.findViewById(R.id.spinnerModel);
        // Two makes are listed, and the model spinner follows the selected make: Swift for the
        // first, Innova once index 1 is chosen.
        assertTrue(Net.await(() -> make.getAdapter() != null && make.getAdapter().getCount() == 2));
        assertTrue(Net.await(() -> "Swift".equals(model.getSelectedItem())));   // the first make's models are in
        make.setSelection(1);
        assertTrue(Net.await(() -> "Innova".equals(model.getSelectedItem())));
        // Filtering by the second make and its model leaves only City Rides.
        submit(a, d, "City Rides");
    }

    @Test
    public void placeChangedThroughPlacesRelaunchesTheListThere() throws Exception {
        // Tempo Traveller is a rental kind, so flagRental is "0", and one row is expected.
        PersonListActivity_rental a = list("Tempo Traveller", 1);
        // Tapping the place text starts the Places autocomplete screen; it is built with that
        // intent, and its result is handed back to the list through receiveResult.
        a.txtwhere1.performClick();
        Intent places = shadowOf(a).getNextStartedActivity();
        AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, places).setup().get();
        shadowOf(a).receiveResult(places, Activity.RESULT_OK, typedPlace(picker, "Indiranagar, 100 Feet Road"));
        Intent relaunch = shadowOf(a).getNextStartedActivity();
        assertEquals("Tempo Traveller", relaunch.getStringExtra("what"));
        // The relaunch keeps the kind, carries the new place text as where, and the place's
        // latitude is saved in preferences.
        assertEquals("Indiranagar, Indiranagar, 100 Feet Road", relaunch.getStringExtra("where"));
        assertEquals("12.9784", PreferenceManager.getDefaultSharedPreferences(a).getString("mylatitude", ""));

        a.txtwhere1.performClick();
        Intent again = shadowOf(a).getNextStartedActivity();
        picker = Robolectric.buildActivity(AutocompleteActivity.class, again).setup().get();
        shadowOf(a).receiveResult(again, Activity.RESULT_OK, typedPlace(picker, "Nowhere Lane"));
        assertNull(shadowOf(a).getNextStartedActivity());   // no such place: the list stays
    }

    private static Intent typedPlace(AutocompleteActivity picker, String typed) {
        // The picker's content is taken to hold a form whose child 0 is the text field and child 1
        // the button that sets the result.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(typed);
        form.getChildAt(1).performClick();
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void currentLocationRelaunchesTheListThere() throws Exception {
        PersonListActivity_rental a = list("Tempo Traveller", 1);
        // Location permission is granted and GPS is enabled with a last known fix, so the
        // current-location button reads that fix without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9352);
        here.setLongitude(77.6245);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        a.findViewById(R.id.btn_current).performClick();
        Intent relaunch = shadowOf(a).getNextStartedActivity();
        assertEquals("Tempo Traveller", relaunch.getStringExtra("what"));
        // The relaunch keeps the kind and carries the place text for that fix and its latitude as
        // a string.
        assertEquals("Koramangala, Bengaluru", relaunch.getStringExtra("where"));
        assertEquals("12.9352", relaunch.getStringExtra("latitude"));
    }

    @Test
    public void topBannerOpensItsPageAndGallery() throws Exception {
        PersonListActivity_rental a = list("Plumber", 5);
        // The top banner card shows once its fetch answers, and its tag reads Offer.
        assertTrue(Net.await(() -> a.card_view.getVisibility() == View.VISIBLE));
        assertEquals("Offer", a.tv_tag1.getText().toString());
        a.iv_topbanner.performClick();
        assertTrue(Net.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        BannersSlidingBanners banner = (BannersSlidingBanners) start(shadowOf(a).getNextStartedActivity());
        assertEquals("Plumbing Week", banner.tv_titlename.getText().toString());
        // The banner page's pager has two images; its call button starts a tel: intent with the
        // banner's number, and view details opens a gallery whose pager also has two.
        assertEquals(2, banner.mPager.getAdapter().getCount());
        banner.ll_call.performClick();
        assertEquals("tel:9000011111", shadowOf(banner).getNextStartedActivity().getDataString());
        banner.txt_view_details.performClick();
        Activity gallery = start(shadowOf(banner).getNextStartedActivity());
        assertEquals(2, ((ViewPager) gallery.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void bannerOpensWithNoPlaceSavedAndSharesItsImageAsContent() throws Exception {
        PersonListActivity_rental a = list("Plumber", 5);
        assertTrue(Net.await(() -> a.card_view.getVisibility() == View.VISIBLE));
        a.iv_topbanner.performClick();
        assertTrue(Net.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent open = shadowOf(a).getNextStartedActivity();
        // The saved place is removed after the banner's intent is taken but before the banner
        // screen starts, so that screen must open with no mylatitude or mylongitude.
        PreferenceManager.getDefaultSharedPreferences(a).edit().remove("mylatitude").remove("mylongitude").commit();
        BannersSlidingBanners banner = (BannersSlidingBanners) start(open);
        assertEquals("Plumbing Week", banner.tv_titlename.getText().toString());
        // Net.share taps share and returns the intent inside the chooser; its stream URI has the
        // content scheme, as FileProvider URIs do.
        assertEquals("content", Net.share(banner, banner.ll_share).<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }

    @Test
    public void requestOpensTheProviderDetail() throws Exception {
        PersonListActivity_rental a = list("Plumber", 5);
        // Row 0's request button starts the detail with flag22 set to allsubmit; the detail shows
        // the listing's name and the provider's own name in separate fields.
        row(a, 0).findViewById(R.id.btnrequest).performClick();
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals("allsubmit", request.getStringExtra("flag22"));
        Activity detail = start(request);
        assertEquals("Anil Fixit", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Anil Shetty", ((TextView) detail.findViewById(R.id.tv_name_provider)).getText().toString());

        // Ravi's row is bound first, then row 0 on another holder; tapping Ravi's button must
        // still send Ravi's data, so each button acts on the row it was bound for.
        View ravi = row(a, 1);
        row(a, 0);   // bound after Ravi's row
        ravi.findViewById(R.id.btnrequest).performClick();
        Intent other = shadowOf(a).getNextStartedActivity();
        // Each comment is sent with its index and a space in front, and commentString matches the
        // one the provider's data gives.
        assertEquals(Arrays.asList("0 Quick and neat", "1 Fair price"), other.getStringArrayListExtra("arrComments"));
        assertEquals(((List<Person>) a.data).get(1).getCommentString(), other.getStringExtra("commentString"));
    }

    @Test
    public void rentalBannersGoToTheRowThatAskedForThem() throws Exception {
        // The side banner route is replaced so that every request gets the same single banner.
        backend.route("/get-all-servicebanners/api", r -> new JSONObject().put("data",
                new JSONArray().put(new JSONObject().put("webpath", "uploads/banners/side_plumber.png"))));
        PersonListActivity_rental a = list("Car", 3);
        PersonRentalAdapter rentals = (PersonRentalAdapter) a.recyclerView.getAdapter();
        // Row 2 is bound on one holder, then a second holder is created and never bound; the
        // banner must land in the bound holder's flipper, not in the one created last.
        PersonRentalAdapter.MyViewHolder third = rentals.createViewHolder(a.recyclerView, 0);
        rentals.bindViewHolder(third, 2);
        PersonRentalAdapter.MyViewHolder later = rentals.createViewHolder(a.recyclerView, 0);
        assertTrue(Net.await(() -> third.viewFlipper.getChildCount() == 1));
        assertEquals(0, later.viewFlipper.getChildCount());
    }

    @Test
    public void designationsStartListsTheChosenServices() throws Exception {
        // Started with selectedItems instead of what and where, the list shows the providers of
        // the chosen designations, two rows here.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonListActivity.class)
                .putExtra("selectedItems", new String[]{"Tutor", "Coach"});
        PersonListActivity a = Robolectric.buildActivity(PersonListActivity.class, i).setup().get();
        assertTrue(Net.await(() -> a.data.size() == 2));
        assertEquals(Arrays.asList("Asha Tuition", "Coach Prem"), names(a));
    }

    @Test
    public void emptyResultShowsNoResultsAndServerErrorOpensErrorScreen() throws Exception {
        // Carpenter has no providers, so zero rows are awaited and then the error text must show.
        PersonListActivity_rental a = list("Carpenter", 0);
        assertTrue(Net.await(() -> a.txterror.getVisibility() == View.VISIBLE));
        // With a key the backend does not know, the next list's request fails and the list answers
        // by starting ErrorActivity.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("data", "wrong-key").commit();
        Intent i = new Intent(a, PersonListActivity_rental.class).putExtra("what", "Plumber").putExtra("where", "x").putExtra("when", "now");
        PersonListActivity_rental b = Robolectric.buildActivity(PersonListActivity_rental.class, i).setup().get();
        assertTrue(Net.await(() -> shadowOf(b).peekNextStartedActivity() != null));
        assertEquals(ErrorActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
