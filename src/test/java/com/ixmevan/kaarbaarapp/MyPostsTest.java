/*
 * Exercises the user's posts screen against a local test backend, started with seeded home state
 * before each test and stopped after all of them. Each test opens the screen through the
 * classifieds home's button and reads rows by position. Covered are the list order, status colours
 * and badges, the empty state, and deleting after confirmation, including a failing server. Also
 * covered are a post's invoices, the payment that go trending starts and how its result is read,
 * and editing through a prefilled form whose saved change is checked field by field.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixmevan.kaarbaarapp.ClassifidesTabs.TabFragment1;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** My posts (opened as the classifieds home's entry does): the list, delete, invoices, go trending. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    /**
     * Reassigned before each test by Backend.start. Tests read stored posts and uploaded files
     * through it and can replace one of its routes.
     */
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        Rows.home();
    }

    @AfterClass
    public static void tearDown() {
        // Static and run once after all tests, so one backend instance is stopped at the end.
        Backend.stop();
    }

    static MyPosts open() throws Exception {
        // Each call builds a fresh screen that loads the posts again, which is how tests check
        // what the server now holds.
        return Rows.fromClassifieds(R.id.btn_myposts, MyPosts.class);
    }


    @Test
    public void listsTheUsersPostsNewestFirstWithStatusAndPremium() throws Exception {
        MyPosts a = open();
        assertEquals(3, Rows.count(a));
        List<String> titles = new ArrayList<>();
        // The titles are collected in the order shown, so one list comparison checks the whole
        // ordering.
        for (int i = 0; i < 3; i++) {
            titles.add(Rows.text(Rows.row(a, i), R.id.tv_title));
        }
        assertEquals(List.of("Delivery riders wanted", "2BHK flat for rent", "Festive sale on silk sarees"), titles);

        View paidPending = Rows.row(a, 0), cancelled = Rows.row(a, 1), approved = Rows.row(a, 2);
        assertEquals("PENDING", Rows.text(paidPending, R.id.tv_status));
        // Pending is shown in a dark orange. The expected colour is parsed to the same int the
        // text view reports.
        assertEquals(Color.parseColor("#FF8C00"), ((TextView) paidPending.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals("CANCELLED", Rows.text(cancelled, R.id.tv_status));
        assertEquals("APPROVED", Rows.text(approved, R.id.tv_status));
        assertEquals("QuickDrop Logistics", Rows.text(paidPending, R.id.tv_host));
        // Distances are shown with two decimals and a kms suffix.
        assertEquals("5.00 kms", Rows.text(paidPending, R.id.tv_distance));
        assertEquals("2.00 kms", Rows.text(approved, R.id.tv_distance));
        // premium badge only on the paid post; go trending only on the approved unpaid one
        assertEquals(View.VISIBLE, paidPending.findViewById(R.id.iv_premuum).getVisibility());
        assertEquals(View.GONE, approved.findViewById(R.id.iv_premuum).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.iv_premuum).getVisibility());
        assertEquals(View.GONE, paidPending.findViewById(R.id.tv_gotrending).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.tv_gotrending).getVisibility());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.tv_gotrending).getVisibility());
    }

    @Test
    public void aUserWithoutPostsSeesTheEmptyImage() throws Exception {
        // Storing a mobile number that owns no posts, before opening, makes the screen load an
        // empty list.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("mobile_number", "9000000001").commit();
        MyPosts a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_noservive).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesThePost() throws Exception {
        MyPosts a = open();
        Rows.row(a, 1).findViewById(R.id.ll_removeview).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete?", shadowOf(ask).getMessage().toString());
        // The negative button cancels, so after idling all three rows are still there.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Net.idle();
        assertEquals(3, Rows.count(a));

        // Row 2's view is taken before any delete, so it goes out of date once the list shrinks.
        View last = Rows.row(a, 2);
        Rows.row(a, 1).findViewById(R.id.ll_removeview).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper applies the removal to the adapter, but the held view is not
        // rebound, so the next delete is tapped on an out-of-date row.
        shadowOf(Looper.getMainLooper()).idle();   // the removal, not yet laid out
        last.findViewById(R.id.ll_removeview).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Net.await(() -> "Your Post has been removed!!!!".equals(ShadowToast.getTextOfLatestToast())));
        // After both confirmed deletes only one post is gone, the one with ID 3 from row 1, so the
        // out-of-date row's delete removed nothing.
        assertEquals(2, Rows.count(a));
        assertEquals(0, Backend.where(backend.classifieds, "ID", "3").length());
        MyPosts again = open();
        assertEquals(2, Rows.count(again));

        // Replacing the delete route with one that throws makes the server call fail, so the
        // screen reports failure and the post with ID 5 stays stored.
        backend.route("/delete_mypost.php", r -> {
            throw new Exception("down");
        });
        Rows.row(again, 0).findViewById(R.id.ll_removeview).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Net.await(() -> "Your Post could not be removed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, Backend.where(backend.classifieds, "ID", "5").length());
    }

    @Test
    public void invoicesOfAPostOpenAndList() throws Exception {
        MyPosts a = open();
        Rows.row(a, 0).findViewById(R.id.ll_invoiceview).performClick();
        // Peeking leaves the intent queued, so the get that follows can hand that same intent to
        // the invoice screen.
        Intent started = shadowOf(a).peekNextStartedActivity();
        // Row 0 is the post with ID 5, and its ID is passed as a string extra.
        assertEquals("5", started.getStringExtra("classified_id"));
        InvoiceList invoices = Rows.open(InvoiceList.class, shadowOf(a).getNextStartedActivity());
        assertEquals(2, Rows.count(invoices));
        View first = Rows.row(invoices, 0);
        assertEquals("INV-2026-0107", Rows.text(first, R.id.in_serial));
        assertEquals("21/11/2026", Rows.text(first, R.id.in_date));
        assertEquals("Premium listing, 30 days", Rows.text(first, R.id.in_desc));

        Rows.browser();
        first.findViewById(R.id.view_invoice).performClick();
        // The view button opens a browser intent whose data carries the invoice serial as the no
        // query parameter.
        assertEquals("http://classifieds.example/admin_banner/invoices/view.php?no=INV-2026-0107",
                shadowOf(invoices).getNextStartedActivity().getDataString());

        Rows.row(a, 2).findViewById(R.id.ll_invoiceview).performClick();
        InvoiceList none = Rows.open(InvoiceList.class, shadowOf(a).getNextStartedActivity());
        // Row 2's post has no invoices, so the empty image shows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.iv_noservive).getVisibility());
    }

    @Test
    public void goTrendingStartsTheUpiPaymentAndReadsItsResult() throws Exception {
        MyPosts a = open();
        Rows.row(a, 2).findViewById(R.id.tv_gotrending).performClick();
        // Go trending opens a dialog, and tapping its image starts the payment app for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.img).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, pay.intent.getAction());
        // The payment link carries the payee, name, note, amount 250 and currency INR as query
        // parameters.
        assertEquals("upi://pay?pa=examplepayee@upi&pn=Example Classifieds&tn=Classified Payment&am=250&cu=INR",
                pay.intent.getDataString());

        // The outcome is read from the response extra: Status=SUCCESS gives the success toast and
        // Status=FAILURE the failure toast.
        shadowOf(a).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T1&Status=SUCCESS"));
        assertEquals("Payment Successful", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T2&Status=FAILURE"));
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts first means the check below sees a toast made for the cancelled
        // result, not the one left by the previous FAILURE case.
        ShadowToast.reset();
        shadowOf(a).receiveResult(pay.intent, Activity.RESULT_CANCELED, new Intent());   // cancelled in the payment app
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editOpensTheFilledFormAndTheChangeReachesTheBackend() throws Exception {
        MyPosts a = open();
        Rows.row(a, 1).findViewById(R.id.ll_editview).performClick();
        // Row 1 is the post with ID 3, whose ID reaches the edit screen as an extra.
        EditClassifieds edit = Rows.next(a, EditClassifieds.class);
        assertEquals("3", edit.getIntent().getStringExtra("classified_id"));
        // The form is the view of the fragment in myContainer, so its fields are looked up there
        // and not in the activity.
        View form = ((TabFragment1) edit.getSupportFragmentManager().findFragmentById(R.id.myContainer)).getView();
        // The fields are filled only after the post's details load, so the test waits for the
        // description before reading the rest.
        assertTrue(Net.await(() -> "Semi-furnished, near the metro.".equals(Rows.text(form, R.id.et_description))));
        assertEquals("2BHK flat for rent", Rows.text(form, R.id.et_title));
        assertEquals("Asha Rao", Rows.text(form, R.id.et_host));
        assertEquals("Indiranagar, Bengaluru", Rows.text(form, R.id.et_location));
        assertEquals("Property", ((Spinner) form.findViewById(R.id.spinnerchoose)).getSelectedItem());
        assertEquals("9876500011", Rows.text(form, R.id.et_whatsappno));
        // The featured image also loads asynchronously, so the test waits until the image view has
        // a drawable.
        assertTrue(Net.await(() -> ((ImageView) form.findViewById(R.id.iv_fraturedimagedisplay)).getDrawable() != null));

        // The stored image bytes are kept before submitting, so the re-uploaded files can be
        // compared byte for byte.
        byte[] featured = backend.files.get("classified_3_featured.png"), second = backend.files.get("classified_3_2.png");
        ((EditText) form.findViewById(R.id.et_title)).setText("");
        form.findViewById(R.id.btm_sumbit).performClick();   // refused: the price gets no zeros yet
        ((EditText) form.findViewById(R.id.et_title)).setText("2BHK flat near the metro");
        form.findViewById(R.id.btm_sumbit).performClick();
        // The test polls this same stored object below, so it passes only if the update changes
        // that object in place.
        JSONObject post = Backend.where(backend.classifieds, "ID", "3").getJSONObject(0);
        assertTrue(Net.await(() -> "2BHK flat near the metro".equals(post.optString("classi_title"))));
        // There are still five posts, so the edit updated the existing post instead of adding a
        // new one.
        assertEquals(5, backend.classifieds.length());
        assertEquals("4", post.getString("classi_type"));
        assertEquals("Residential", post.getString("property_category"));
        assertEquals("25000", post.getString("property_pricemin"));   // 25 Thousand, as stored
        assertEquals("28000", post.getString("property_pricemax"));
        assertEquals("Thousand", post.getString("pricemeasure"));
        assertEquals("9876500011", post.getString("classi_whatsappno"));
        assertEquals("1", post.getString("address_show"));
        // The featured image is sent again unchanged, byte for byte, when the edit picks no new
        // image.
        assertArrayEquals(featured, backend.files.get(post.getString("featured_image")));
        JSONArray images = new JSONArray(post.getString("image_array"));
        assertEquals(2, images.length());
        assertArrayEquals(second, backend.files.get(images.getString(1)));
        assertEquals("12.9784", post.getString("classi_latitude"));
        // Reopening shows the new title at the same list position.
        assertEquals("2BHK flat near the metro", Rows.text(Rows.row(open(), 1), R.id.tv_title));
    }
}
