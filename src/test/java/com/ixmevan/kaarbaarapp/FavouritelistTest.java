/*
 * Checks the favourites screen against a local test backend. Each test starts the backend, seeds
 * the home state, opens the screen through the classifieds home's button and reads rows back by
 * position. The tests cover the premium badge on only one of the two favourites, and removal from
 * both the list and the server. They also cover the detail screen a row opens, with its image
 * pager, link, mail, share and back targets, and the panel shown when a listing has no images.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.squareup.picasso.Picasso;

import backend.Backend;

/** Favourites (opened as the classifieds home's entry does): the list, remove, and Bannershome. */
@RunWith(RobolectricTestRunner.class)
public class FavouritelistTest {
    /**
     * Reassigned before each test by Backend.start, so a test can read and edit the stored
     * listings directly.
     */
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        Rows.home();
    }

    @AfterClass
    public static void tearDown() {
        // Static and run once after all tests, so the backend started before each test is stopped
        // only at the end.
        Backend.stop();
    }

    static Favouritelist open() throws Exception {
        // Each call builds a fresh screen that loads the list again, which lets a test compare the
        // list before and after a change.
        return Rows.fromClassifieds(R.id.btn_favourites, Favouritelist.class);
    }


    @Test
    public void listsTheUsersFavouritesWithPremium() throws Exception {
        Favouritelist a = open();
        assertEquals(2, Rows.count(a));
        View paid = Rows.row(a, 0), plain = Rows.row(a, 1);
        assertEquals("Carnatic music evening", Rows.text(paid, R.id.tv_title));
        assertEquals("Malleswaram, Bengaluru", Rows.text(paid, R.id.tv_address));
        assertEquals("5.00 kms", Rows.text(paid, R.id.tv_distance));
        assertEquals("Bicycle servicing at half price", Rows.text(plain, R.id.tv_title));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.iv_premuum).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.iv_premuum).getVisibility());
    }

    @Test
    public void removeTakesTheFavouriteOffTheListAndTheServer() throws Exception {
        Favouritelist a = open();
        // The second row's view is taken before the first delete, so it is out of date once the
        // list shrinks. The count then dropping by only one shows that deleting through an
        // out-of-date row has no effect.
        View second = Rows.row(a, 1);
        Rows.row(a, 0).findViewById(R.id.iv_delete).performClick();
        second.findViewById(R.id.iv_delete).performClick();   // before the list is laid out again: nothing
        assertEquals(1, Rows.count(a));
        // The toast appears only after the server answers, so the test waits for it instead of
        // checking at once.
        assertTrue(Net.await(() -> "Removed from Favourite List!!!!".equals(ShadowToast.getTextOfLatestToast())));
        // Reopening loads the favourites from the backend again, which shows the removal reached
        // the server and not only the adapter.
        Favouritelist again = open();
        assertEquals(1, Rows.count(again));
        assertEquals("Bicycle servicing at half price", Rows.text(Rows.row(again, 0), R.id.tv_title));
    }

    @Test
    public void aRowOpensBannershomeWithThatListingsImagesLinksAndBack() throws Exception {
        Favouritelist a = open();
        Rows.row(a, 0).findViewById(R.id.ll_onclick).performClick();
        Bannershome b = Rows.next(a, Bannershome.class);
        assertEquals("Carnatic music evening", ((TextView) b.findViewById(R.id.tv_titlename)).getText().toString());
        assertEquals("www.ragasabha.example", ((TextView) b.findViewById(R.id.tv_url1)).getText().toString());
        AutoScrollViewPager pager = b.findViewById(R.id.pager);
        // The image pager gets its adapter only after the images load, so the test waits for it
        // before counting two images.
        assertTrue(Net.await(() -> pager.getAdapter() != null));
        assertEquals(2, pager.getAdapter().getCount());

        Rows.browser();
        b.findViewById(R.id.ll_linkonelay).performClick();
        // The shown link has no scheme, but the opened intent's data has an http prefix in front
        // of the host.
        assertEquals("http://www.ragasabha.example", shadowOf(b).getNextStartedActivity().getDataString());
        b.findViewById(R.id.ll_linktwolay).performClick();
        // The second link starts a wrapping intent, so the mail intent is read from EXTRA_INTENT.
        // Its address is the scheme-specific part of the data.
        Intent mail = shadowOf(b).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("tickets@ragasabha.example", mail.getData().getSchemeSpecificPart());
        Picasso.with(b).invalidate(b.image2);   // not cached: the share waits for the image
        assertEquals(Intent.ACTION_SEND, Net.share(b, b.findViewById(R.id.ll_share)).getAction());

        b.onBackPressed();
        assertEquals(ClassifidesPage.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        // This static flag decides where back goes: set to main_acitivity, back starts
        // MainActivity instead of ClassifidesPage.
        SplashScreen.check_on_back_classified = "main_acitivity";
        b.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListingWithoutImagesShowsTheNoImagePanel() throws Exception {
        // Emptying image_array on the stored listing with ID 1 before opening leaves its detail
        // screen with no images to show.
        Backend.where(backend.classifieds, "ID", "1").getJSONObject(0).put("image_array", "[]");
        Favouritelist a = open();
        Rows.row(a, 1).findViewById(R.id.ll_onclick).performClick();
        Bannershome b = Rows.next(a, Bannershome.class);
        assertTrue(Net.await(() -> b.findViewById(R.id.rlt_sorry_no_image).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, b.findViewById(R.id.auto_scroll_view).getVisibility());
    }
}
