/*
 * Robolectric tests that open ClassifiedsDetails by tapping a row of My posts, then check the
 * fields it shows, its image slider, its distance and what each action button starts.
 * Backend.start() runs before each test and Backend.stop() runs once after all of them. The tests
 * that edit backend.classifieds do so before calling detail, so the screen loads the changed
 * record. SplashScreen.check_on_back_classified is a static that back navigation reads. The last
 * test changes it, so setUp sets it again before every test to keep the tests independent.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import backend.Backend;

/** A My posts row opens ClassifiedsDetails: its data, slider, distance, and the actions its flags enable. */
@RunWith(RobolectricTestRunner.class)
public class ClassifiedsDetailsTest {
    /**
     * The exact toast text that every disabled action is expected to show, whether on the screen
     * or in the more-features dialog.
     */
    static final String DISABLED = "This feature disabled by user/admin";
    /**
     * The handle returned by Backend.start(), whose classifieds records some tests edit before a
     * detail screen is opened.
     */
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        Rows.home();
        SplashScreen.check_on_back_classified = "Classified"; // as the classifieds home, which leads to My posts, sets it
    }

    @AfterClass
    public static void tearDown() {
        // This runs once after the whole class, while Backend.start() runs before each test.
        Backend.stop();
    }

    /** Taps row i of My posts (0: a paid job with every action off, 1: a property, 2: an offer with every action on). */
    static ClassifiedsDetails detail(int i) throws Exception {
        MyPosts posts = MyPostsTest.open();
        // The click goes to the row's ll_onclick view rather than to the row itself, and Rows.next
        // is given the expected class of the screen it returns.
        Rows.row(posts, i).findViewById(R.id.ll_onclick).performClick();
        return Rows.next(posts, ClassifiedsDetails.class);
    }

    static String text(Activity a, int id) {
        // Searching from the window's decor view finds any view in the activity's layout.
        return Rows.text(a.getWindow().getDecorView(), id);
    }

    static Intent started(Activity a) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call yields
        // the next activity started since the last call, or null when none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void aRowOpensTheDetailWithItsDataSliderAndDistance() throws Exception {
        // Row 2 is an offer, so the offers panel is visible and the jobs panel is gone.
        ClassifiedsDetails d = detail(2);
        assertEquals("Festive sale on silk sarees", text(d, R.id.tv_titlename));
        assertEquals("Lakshmi Silks", text(d, R.id.tv_host));
        assertEquals("Commercial Street, Bengaluru", text(d, R.id.tv_address));
        // The distance is shown with two decimals and the suffix "kms".
        assertEquals("1.89 kms", text(d, R.id.tv_distance));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_classi_offers).getVisibility());
        assertEquals("Clothing", text(d, R.id.tv_classiOffers));
        assertEquals(View.GONE, d.findViewById(R.id.rl_classi_jobs).getVisibility());
        assertEquals("www.lakshmisilks.example", text(d, R.id.tv_url1));
        assertEquals("sales@lakshmisilks.example", text(d, R.id.tv_link2));
        AutoScrollViewPager pager = d.findViewById(R.id.pager);
        // The pager's adapter is not set yet when the screen opens, so Net.await polls until it
        // is.
        assertTrue(Net.await(() -> pager.getAdapter() != null));
        assertEquals(2, pager.getAdapter().getCount());
        // The post has two images, so there are two slides and the no-image panel stays hidden.
        assertEquals(View.GONE, d.findViewById(R.id.rlt_sorry_no_image).getVisibility());

        d.findViewById(R.id.txt_view_details).performClick();
        // View details opens BannerDetails with the same post's id, type value and contact number.
        BannerDetails details = Rows.next(d, BannerDetails.class);
        assertEquals("482913", text(details, R.id.tv_banner_id));
        assertEquals("2", text(details, R.id.tv_typevalpos));
        assertEquals(Net.PHONE, text(details, R.id.tv_contact_no));
    }

    @Test
    public void theImagePreviewsViewOpensTheDetailWithTheSameFlags() throws Exception {
        MyPosts posts = MyPostsTest.open();
        // This path taps the row's featured image, then taps the view button in the preview
        // dialog, instead of tapping the row.
        Rows.row(posts, 2).findViewById(R.id.iv_featuredimage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_view).performClick();
        // Only the extras of the intent are checked; the intent is never launched as an activity.
        Intent detail = started(posts);
        assertEquals(ClassifiedsDetails.class.getName(), detail.getComponent().getClassName());
        // Each of the seven flags is passed as the string "1", matching row 2, where every action
        // is on.
        for (String flag : new String[] {"enableLoc", "enableCall", "enableWhatsapp", "enableWeb", "enableEmail", "enableShare", "enablePayment"}) {
            assertEquals(flag, "1", detail.getStringExtra(flag));
        }
        assertEquals("lakshmisilks@upi", detail.getStringExtra("paymentAddress"));
    }

    @Test
    public void enabledActionsStartTheirApps() throws Exception {
        ClassifiedsDetails d = detail(2);
        Rows.browser();
        // Each tap is followed by started(d), which takes that tap's intent, so the next assertion
        // sees only the next tap's intent.
        d.findViewById(R.id.ll_call).performClick();
        assertEquals("tel:9876543210", started(d).getDataString());
        d.findViewById(R.id.ll_whatsapp).performClick();
        Intent whatsapp = started(d);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // The jid is the ten-digit number from the tel: URI with 91 in front, followed by
        // @s.whatsapp.net.
        assertEquals("919876543210@s.whatsapp.net", whatsapp.getStringExtra("jid"));
        d.findViewById(R.id.ll_direction).performClick();
        // Both addresses are percent-encoded, so a space becomes %20 and a comma becomes %2C, and
        // the post's own address is the daddr.
        assertEquals("http://maps.google.com/maps?saddr=MG%20Road%2C%20Bengaluru&daddr=Commercial%20Street%2C%20Bengaluru", started(d).getDataString());
        d.findViewById(R.id.ll_linkonelay).performClick();
        assertEquals("http://www.lakshmisilks.example", started(d).getDataString());
        d.findViewById(R.id.ll_linktwolay).performClick();
        // The email tap starts a chooser, and the real intent inside EXTRA_INTENT carries the
        // address as the scheme-specific part of its data.
        assertEquals("sales@lakshmisilks.example", started(d).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData().getSchemeSpecificPart());

        // The more-features dialog repeats the website, email and payment actions.
        d.findViewById(R.id.ll_morefeatures).performClick();
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        more.findViewById(R.id.ll_gowebsite).performClick();
        assertEquals("http://www.lakshmisilks.example", started(d).getDataString());
        more.findViewById(R.id.ll_goemail).performClick();
        assertEquals(Intent.ACTION_SENDTO, started(d).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        more.findViewById(R.id.ll_gopayment).performClick();
        // Payment opens a second dialog that shows the payee address, and its copy icon puts that
        // address on the clipboard.
        AlertDialog payee = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("lakshmisilks@upi", ((TextView) payee.findViewById(R.id.payee_address_tv)).getText().toString());
        payee.findViewById(R.id.cop_iv).performClick();
        assertEquals("lakshmisilks@upi", ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        Intent share = Net.share(d, d.findViewById(R.id.ll_share));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Festive sale on silk sarees"));
        // The share intent's text starts with the post title, and the image is attached as a
        // content URI.
        assertEquals("content", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }

    @Test
    public void disabledActionsOnlySaySo() throws Exception {
        // Row 0 is a paid job with every action off; it shows age and salary ranges instead of a
        // category.
        ClassifiedsDetails d = detail(0);
        assertEquals("18-40", text(d, R.id.tv_classiAge));
        assertEquals("12000-18000", text(d, R.id.tv_classiSalary));
        for (int id : new int[] {R.id.ll_call, R.id.ll_whatsapp, R.id.ll_direction, R.id.ll_share}) {
            // Resetting before each click keeps a toast from an earlier click from passing the
            // check.
            ShadowToast.reset();
            d.findViewById(id).performClick();
            assertEquals(DISABLED, ShadowToast.getTextOfLatestToast());
        }
        d.findViewById(R.id.ll_morefeatures).performClick();
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        for (int id : new int[] {R.id.ll_gowebsite, R.id.ll_goemail, R.id.ll_gopayment}) {
            ShadowToast.reset();
            more.findViewById(id).performClick();
            assertEquals(DISABLED, ShadowToast.getTextOfLatestToast());
        }
        // None of the seven disabled taps started an activity.
        assertNull(started(d));
    }

    @Test
    public void linksHideWhenEmptyAndASecondLinkThatIsNoAddressIsAWebPage() throws Exception {
        ClassifiedsDetails property = detail(1);
        // Row 1 has no links, so the whole link layout is gone.
        assertEquals(View.GONE, property.findViewById(R.id.ll_linklayout).getVisibility());
        assertEquals("Semi-furnished, near the metro.", text(property, R.id.tv_description));
        assertEquals("25000-28000", text(property, R.id.tv_classiPrice));

        JSONObject offer = Backend.where(backend.classifieds, "ID", "2").getJSONObject(0);
        offer.put("email", "lakshmisilks.example/contact");
        Rows.browser();
        ClassifiedsDetails d = detail(2);
        d.findViewById(R.id.ll_linktwolay).performClick();
        assertEquals("http://lakshmisilks.example/contact", started(d).getDataString());
    }

    @Test
    public void aPostWithoutImagesShowsTheNoImagePanel() throws Exception {
        // image_array holds a JSON array as a string, so "[]" means no images.
        Backend.where(backend.classifieds, "ID", "2").getJSONObject(0).put("image_array", "[]");
        ClassifiedsDetails d = detail(2);
        // The no-image panel only appears after a while, so the test waits for it, and the slider
        // view is then gone.
        assertTrue(Net.await(() -> d.findViewById(R.id.rlt_sorry_no_image).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, d.findViewById(R.id.auto_scroll_view).getVisibility());
    }

    @Test
    public void backReturnsWhereTheUserCameFrom() throws Exception {
        ClassifiedsDetails d = detail(2);
        // While the flag is "Classified", back starts ClassifidesPage. After it is set to
        // "main_acitivity", back starts MainActivity.
        d.onBackPressed();
        assertEquals(ClassifidesPage.class.getName(), started(d).getComponent().getClassName());
        SplashScreen.check_on_back_classified = "main_acitivity";
        d.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(d).getComponent().getClassName());
    }
}
