/*
 * Drives the classified post form end to end under Robolectric. Each test reaches the form the way
 * a user does, from MainActivity's home list through ClassifidesPage. It then fills fields, ticks
 * rows in dialogs, answers pickers and submits, and reads the stored post back from the backend
 * started in setUp to check its fields. Static state carries between screens and tests:
 * SplashScreen.check_on_back_classified, MyPosts.bannnerlistitemList, MainActivity.phonenumberval
 * and PostForm.otps, the OTP issued for each number.
 */
package com.ixmevan.kaarbaarapp.ClassifidesTabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.ixmevan.kaarbaarapp.ClassifidesPage;
import com.ixmevan.kaarbaarapp.MainActivity;
import com.ixmevan.kaarbaarapp.MyPosts;
import com.ixmevan.kaarbaarapp.Net;
import com.ixmevan.kaarbaarapp.PhoneChangeAvtivity;
import com.ixmevan.kaarbaarapp.R;
import com.ixmevan.kaarbaarapp.SplashScreen;
import com.ixmevan.kaarbaarapp.adapter.TransparentProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.PostForm;

/** The post form (TabFragment1) run from MainActivity -> ClassifidesPage against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostFormTest {

    /**
     * Its classifieds array and files map hold what the form's requests stored, so tests check
     * posts and uploaded images there.
     */
    Backend b;
    ActivityController<ClassifidesPage> pageController;
    ClassifidesPage page;
    TabFragment1 form;
    int seeded;   // the posts data/classifieds.json starts with

    @Before
    public void setUp() throws Exception {
        b = Backend.start();
        // Counted before any test posts. submit expects exactly one more post and reads the new
        // one at index seeded, and the rule tests expect the count unchanged.
        seeded = b.classifieds.length();
        Net.signIn();
    }

    /** Lets the form's lookups in flight finish (each shows a progress dialog until its answer). */
    @After
    public void finishLookups() throws Exception {
        // Polls until no TransparentProgressDialog is still showing; dialogs already dismissed do
        // not hold the wait.
        Net.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof TransparentProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    // ---- the jobs ----

    @Test
    public void postsAnOfferWithPlaceFeaturedImageAndMoreImages() throws Exception {
        open();
        // Opening through the home list leaves the Back target at "Classified".
        assertEquals("Classified", SplashScreen.check_on_back_classified);
        fill("Diwali sale", "Asha Stores", "Half price on lamps");
        v(R.id.tv_othersubcategory).performClick();
        ListView subs = inDialog(R.id.iv_chooseitem);
        tick(subs, 1);
        tick(subs, 3);
        // Row 1 is toggled twice, so only row 3 stays ticked. It is posted in offer_subcategory as
        // id 4, the row index plus one, followed by ", ".
        tick(subs, 1);   // unticked again: not posted
        inDialog(R.id.btn_save).performClick();
        assertEquals("Groceries", text(R.id.tv_othersubcategory));
        pickPlace("Indiranagar, Bengaluru");
        // The field joins the place's name and its address, which is why "Indiranagar" appears
        // twice.
        assertEquals("Indiranagar, Indiranagar, Bengaluru", text(R.id.et_location));
        pick(R.id.iv_fraturedimage, new Intent().setData(image("featured", 40, 20)));
        Intent more = new Intent();
        more.setClipData(new ClipData("images", new String[] {"image/png"}, new ClipData.Item(image("one", 10, 10))));
        more.getClipData().addItem(new ClipData.Item(image("two", 30, 10)));
        pick(R.id.iv_galleryicon, more);
        // Both picks of the ClipData land in the further-images list.
        assertEquals(2, ((RecyclerView) v(R.id.recycler)).getAdapter().getItemCount());
        v(R.id.check_loc).performClick();
        v(R.id.check_whatapp).performClick();
        v(R.id.check_email).performClick();
        // After these four taps, location and the et_whatsappno number are on and email is off
        // again; with web never ticked, this gives "1 0 1 0 0" below.
        v(R.id.check_email).performClick();   // unticked again

        JSONObject c = submit();
        // The first spinner entry posts type "1"; select(n) makes it n + 1.
        assertEquals("1", c.getString("classi_type"));
        assertEquals("Diwali sale", c.getString("classi_title"));
        assertEquals("Asha Stores", c.getString("classi_host"));
        assertEquals("Half price on lamps", c.getString("classi_description"));
        // Both numbers start as the signed-in phone.
        assertEquals(Net.PHONE, c.getString("classi_mobileno"));
        assertEquals(Net.PHONE, c.getString("classi_whatsappno"));
        assertEquals("4, ", c.getString("offer_subcategory"));
        assertEquals("Indiranagar, Indiranagar, Bengaluru", c.getString("classi_address"));
        // The picked place's coordinates are posted, not those of the place saved before.
        assertEquals("12.9784", c.getString("classi_latitude"));
        assertEquals("77.6408", c.getString("classi_longitude"));
        assertEquals("0", c.getString("approval_status"));
        // Uploads are scaled so the longer side is 800 and the other side keeps the ratio: 40x20
        // becomes 800x400, 10x10 becomes 800x800, and 30x10 becomes 800x266, with 266.67 cut down.
        assertSize(800, 400, c.getString("featured_image"));
        JSONArray images = new JSONArray(c.getString("image_array"));
        assertEquals(2, images.length());
        assertSize(800, 800, images.getString(0));
        assertSize(800, 266, images.getString(1));
        assertEquals("1 0 1 0 0", c.getString("address_show") + " " + c.getString("mobile_number_show") + " "
                + c.getString("whatsup_number_show") + " " + c.getString("web_url_show") + " " + c.getString("email_show"));
        page.findViewById(R.id.btn_myposts).performClick();   // and it shows up in My posts, newest first
        MyPosts.bannnerlistitemList.clear();   // static: wait for the list this My posts fetches
        // Builds My posts from the intent the button started.
        Robolectric.buildActivity(MyPosts.class, shadowOf(page).getNextStartedActivity()).setup();
        assertTrue(Net.await(() -> !MyPosts.bannnerlistitemList.isEmpty()));
        assertEquals("Diwali sale", MyPosts.bannnerlistitemList.get(0).getClassi_title());
    }

    @Test
    public void postsAnEventWithOneFurtherImageAndTheNoImagePicture() throws Exception {
        open();
        select(1);
        // Selecting the event type reloads the subcategory list; this waits until its first entry
        // is the event one.
        assertTrue(Net.await(() -> "Music".equals(form.adaptermainsubcategory.getItem(0))));
        fill("Jazz night", "Blue Club", "Live music");
        v(R.id.tv_othersubcategory).performClick();
        tick(inDialog(R.id.iv_chooseitem), 0);
        inDialog(R.id.btn_save).performClick();
        pick(R.id.iv_galleryicon, new Intent().setData(image("single", 20, 40)));

        JSONObject c = submit();
        assertEquals("2", c.getString("classi_type"));
        assertEquals("1, ", c.getString("events_subcategory"));
        // No place was picked, so the place shown on opening is posted.
        assertEquals("MG Road, Bengaluru", c.getString("classi_address"));
        assertSize(800, 800, c.getString("featured_image"));   // sorry_no_image
        JSONArray images = new JSONArray(c.getString("image_array"));
        assertEquals(1, images.length());
        // 20x40 scales by its height: 800 high, 400 wide.
        assertSize(400, 800, images.getString(0));
    }

    @Test
    public void postsAJobWithItsDetails() throws Exception {
        open();
        select(2);
        fill("Driver wanted", "Ravi Travels", "");
        v(R.id.tv_subcategory).performClick();
        // Waits until the dialog's lists have all loaded before tapping rows in them.
        assertTrue(Net.await(() -> form.adapterjobtype != null && form.adapter != null
                && form.adaptermainsubcategory.getCount() == 5 && "10th Pass".equals(form.adapter.getItem(0))));
        RecyclerView tabs = inDialog(R.id.subcat_rv);
        // Each tab row switches the dialog to its own detail list or form.
        tapRow(tabs, 0);
        ListView cats = inDialog(R.id.job_cat_details);
        tick(cats, 0);
        tick(cats, 1);
        // Only row 1 stays ticked, and it is posted as job_role "2, ".
        tick(cats, 0);   // unticked again
        tapRow(tabs, 1);
        tick(inDialog(R.id.job_type_details), 0);
        tapRow(tabs, 2);
        tick(inDialog(R.id.job_qua_details), 3);
        tapRow(tabs, 3);
        ((RadioGroup) inDialog(R.id.genderGroup)).check(R.id.gender3);
        type(inDialog(R.id.age_min), "20");
        type(inDialog(R.id.age_max), "35");
        type(inDialog(R.id.exp_min), "1");
        type(inDialog(R.id.exp_max), "5");
        type(inDialog(R.id.sal_min), "15000");
        type(inDialog(R.id.sal_max), "25000");
        inDialog(R.id.btnPreview).performClick();
        assertEquals("Sales", ((TextView) inDialog(R.id.pre_jobcat)).getText().toString());
        assertEquals("Full Time", ((TextView) inDialog(R.id.pre_jobtype)).getText().toString());
        inDialog(R.id.jobDetailsApply).performClick();
        // Apply writes each choice as "Label :value" and each range as min-max, joined by blank
        // lines.
        assertEquals("Job Category :Sales\n\nJob Type :Full Time\n\nJob Qualification :Graduate\n\n"
                + "Gender :Any\n\nAge :20-35\n\nExperience :1-5\n\nSalary :15000-25000", text(R.id.et_description));

        JSONObject c = submit();
        assertEquals("3", c.getString("classi_type"));
        assertEquals("2, ", c.getString("job_role"));
        // Rows map to ids as the row index plus one: type row 0 is "1, " and qualification row 3
        // is "4, ".
        assertEquals("1, ", c.getString("job_type"));
        assertEquals("4, ", c.getString("job_qualification"));
        // The gender3 button is posted as Any.
        assertEquals("Any", c.getString("job_gender"));
        assertEquals("20", c.getString("job_agemin"));
        assertEquals("35", c.getString("job_agemax"));
        assertEquals("1", c.getString("job_expmin"));
        assertEquals("25000", c.getString("job_salmax"));
    }

    @Test
    public void postsAPropertyWithItsDetails() throws Exception {
        open();
        select(3);
        fill("Villa for sale", "Asha Rao", "");
        v(R.id.tv_subcategory).performClick();
        assertTrue(Net.await(() -> form.adaptermainsubcategory.getCount() == 3 && form.adapter != null && "Apartment".equals(form.adapter.getItem(0))));
        RecyclerView tabs = inDialog(R.id.propcat_rv);
        // One ListView is looked up once and ticked under both the type and category tabs: row 2
        // on the first posts type "3, ", and row 0 on the second posts category "1, ".
        ListView list = inDialog(R.id.job_cat_details);
        tapRow(tabs, 0);
        tick(list, 2);
        tapRow(tabs, 1);
        tick(list, 0);
        tapRow(tabs, 2);
        ((RadioGroup) inDialog(R.id.postedbyGroup)).check(R.id.posted_owner);
        tapRow(tabs, 3);
        Spinner unit = inDialog(R.id.area_option);
        unit.setSelection(1);
        // Lets the spinner's selection reach the form before the area is typed.
        Net.idle();
        // Only the minimum is typed, so the description shows "12-" with an empty maximum.
        type(inDialog(R.id.area_sqft), "12");
        tapRow(tabs, 4);
        // The one price typed is posted as both minimum and maximum, and shown as 4500000-4500000.
        type(inDialog(R.id.prop_price), "4500000");
        inDialog(R.id.propDetailsApply).performClick();
        assertEquals("Property Type :Villa\n\nProperty Category :Residential\n\nPosted By :Owner\n\n"
                + "Area (Cents):12-\n\nPrice ():4500000-4500000", text(R.id.et_description));

        JSONObject c = submit();
        assertEquals("4", c.getString("classi_type"));
        assertEquals("3, ", c.getString("property_type"));
        assertEquals("1, ", c.getString("property_category"));
        // The posted_owner button is posted as Owner.
        assertEquals("Owner", c.getString("property_postedby"));
        assertEquals("12", c.getString("property_areamin"));
        assertEquals("Cents", c.getString("areameasure"));
        assertEquals("4500000", c.getString("property_pricemin"));
        assertEquals("4500000", c.getString("property_pricemax"));
    }

    @Test
    public void changesTheWhatsAppNumberWithAnOtp() throws Exception {
        open();
        // The form's current number needs no code.
        askOtp(Net.PHONE);
        assertTrue(Net.await(() -> "Number Already Verified".equals(ShadowToast.getTextOfLatestToast())));

        askOtp("9000000001");
        assertTrue(Net.await(() -> hasDialog(R.id.et_enterotp)));
        // A wrong code fails and leaves the number as it was.
        type(inDialog(R.id.et_enterotp), "wrong");
        inDialog(R.id.btn_verify).performClick();
        assertTrue(Net.await(() -> "Failed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Net.PHONE, text(R.id.et_whatsappno));

        askOtp("9000000001");
        assertTrue(Net.await(() -> hasDialog(R.id.tv_resendotp)));
        View resend = inDialog(R.id.tv_resendotp);
        assertEquals(View.GONE, resend.getVisibility());
        // The resend link stays hidden until 15 seconds of main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, resend.getVisibility());
        String first = PostForm.otps.get("9000000001");
        resend.performClick();
        assertTrue(Net.await(() -> "OTP set to your Mobile Number".equals(ShadowToast.getTextOfLatestToast())));
        type(inDialog(R.id.et_enterotp), first);   // the resent OTP replaced it
        inDialog(R.id.btn_verify).performClick();
        assertTrue(Net.await(() -> "Failed".equals(ShadowToast.getTextOfLatestToast())));

        askOtp("9000000001");
        assertTrue(Net.await(() -> hasDialog(R.id.et_enterotp)));
        type(inDialog(R.id.et_enterotp), PostForm.otps.get("9000000001"));
        inDialog(R.id.btn_verify).performClick();
        // Only the latest code verifies, and then the form takes the new number.
        assertTrue(Net.await(() -> "Whatsapp Number Verified".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("9000000001", text(R.id.et_whatsappno));

        b.route("/whatsapp_verifyotp.php", r -> null);   // the check fails: not verified
        askOtp("9000000002");
        assertTrue(Net.await(() -> hasDialog(R.id.et_enterotp)));
        type(inDialog(R.id.et_enterotp), PostForm.otps.get("9000000002"));
        inDialog(R.id.btn_verify).performClick();
        assertTrue(Net.await(() -> "Failed".equals(ShadowToast.getTextOfLatestToast())));
        // The number stays at the last one verified.
        assertEquals("9000000001", text(R.id.et_whatsappno));
        b.route("/whatsapp_getotp.php", r -> null);   // no OTP sent
        // Clears the earlier "Failed" toast, so the wait below can only pass on a new one.
        ShadowToast.reset();
        askOtp("9000000003");
        // A failed code request gives the same "Failed" toast.
        assertTrue(Net.await(() -> "Failed".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void changesThePhoneNumber() throws Exception {
        open();
        v(R.id.tv_change_phone).performClick();
        Intent i = shadowOf(page).getNextStartedActivity();
        assertEquals(PhoneChangeAvtivity.class.getName(), i.getComponent().getClassName());
        PhoneChangeAvtivity change = Robolectric.buildActivity(PhoneChangeAvtivity.class, i).setup().get();
        type(change.findViewById(R.id.et_newphone), "9123456780");
        ((ViewGroup) change.findViewById(R.id.et_newphone).getParent()).getChildAt(1).performClick();
        assertTrue(change.isFinishing());
        assertEquals("9123456780", MainActivity.phonenumberval);
        assertEquals("9123456780", PreferenceManager.getDefaultSharedPreferences(change).getString("mobile_number", ""));
        pageController.pause().resume();   // back on the form: it shows and posts the new number
        assertEquals("9123456780", text(R.id.et_mobileno));
        assertEquals("9123456780", text(R.id.et_whatsappno));
        fill("Diwali sale", "Asha Stores", "Half price");
        assertEquals("9123456780", submit().getString("classi_mobileno"));
    }

    // ---- the rules ----

    @Test
    public void refusesAPostWithAnEmptyField() throws Exception {
        open();
        fill("Diwali sale", "Asha Stores", "Half price");
        // Blanks each required field in turn and restores it afterwards, so each pass has exactly
        // one field empty.
        for (int id : new int[] {R.id.et_title, R.id.et_host, R.id.et_mobileno, R.id.et_whatsappno, R.id.et_description, R.id.et_location}) {
            String was = text(id);
            type(v(id), "");
            v(R.id.btm_sumbit).performClick();
            // Runs queued main-thread work, so the toast and any request have happened before the
            // checks.
            Net.idle();
            assertEquals("Fill all the details !!", ShadowToast.getTextOfLatestToast());
            // An unchanged count means nothing was posted.
            assertEquals(seeded, b.classifieds.length());
            type(v(id), was);
        }
    }

    @Test
    public void opensWithNoPlaceSavedAndPostsThePickedOne() throws Exception {
        // Without saved coordinates the form opens with an empty place, as open("") checks.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("mylatitude").remove("mylongitude").commit();
        open("");
        v(R.id.iv_where).performClick();   // no saved place to take
        assertEquals("", text(R.id.et_location));
        fill("Diwali sale", "Asha Stores", "Half price");
        pickPlace("Indiranagar, Bengaluru");
        assertEquals("12.9784", submit().getString("classi_latitude"));
    }

    @Test
    public void allowsAtMostTwoSubCategories() throws Exception {
        open();
        v(R.id.tv_othersubcategory).performClick();
        ListView subs = inDialog(R.id.iv_chooseitem);
        tick(subs, 0);
        tick(subs, 1);
        tick(subs, 2);
        inDialog(R.id.btn_save).performClick();
        assertEquals("You can select only two fields", ShadowToast.getTextOfLatestToast());
        // A third tick refuses the save, clears every tick and keeps the dialog open.
        assertEquals(0, subs.getCheckedItemCount());
        assertTrue(subs.isShown());
    }

    // ---- helpers ----

    void open() throws Exception {
        open("MG Road, Bengaluru");
    }

    /** Opens the form, which shows the saved place. */
    void open(String place) throws Exception {
        // setup() takes MainActivity through creation to a resumed, visible state.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView entries = home.findViewById(R.id.lv_home);
        int at = 0;
        // Finds the entry by its label, so the order of the home list does not matter. A missing
        // label ends in an index error.
        while (!"Classifieds".equals(entries.getAdapter().getItem(at))) {
            at++;
        }
        entries.performItemClick(null, at, at);
        // The tap only records the started intent; the page is built from that intent below.
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassifidesPage.class.getName(), i.getComponent().getClassName());
        pageController = Robolectric.buildActivity(ClassifidesPage.class, i).setup();
        page = pageController.get();
        // The first fragment of the page is the post form.
        form = (TabFragment1) page.getSupportFragmentManager().getFragments().get(0);
        // Waits for the form to create its subcategory adapter before any test touches it.
        assertTrue(Net.await(() -> form.adaptermainsubcategory != null));
        assertEquals(place, text(R.id.et_location));
    }

    View v(int id) {
        // Finds views in the form only; views of open dialogs go through inDialog.
        return form.getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    static void type(View field, String s) {
        ((EditText) field).setText(s);
    }

    void fill(String title, String host, String description) {
        type(v(R.id.et_title), title);
        type(v(R.id.et_host), host);
        type(v(R.id.et_description), description);
    }

    void select(int category) throws Exception {
        ((Spinner) v(R.id.spinnerchoose)).setSelection(category);
        // The form stores the chosen position plus one, so the first entry gives 1.
        assertTrue(Net.await(() -> Integer.valueOf(category + 1).equals(form.numbervaloptions)));
    }

    static void tick(ListView list, int row) {
        // Clicking a ticked row again unticks it; the tests rely on this toggle.
        list.performItemClick(null, row, row);
    }

    static void tapRow(RecyclerView rv, int row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // lays out the rows again
        // A row that is not laid out has no holder, and this line then throws
        // NullPointerException.
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    static boolean hasDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, so when several shown dialogs have the id, the top one wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Dismissed dialogs are skipped even if they still contain the view.
            View found = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (found != null) {
                return (T) found;
            }
        }
        throw new AssertionError("no shown dialog has view " + id);
    }

    void askOtp(String number) {
        v(R.id.tv_changewhatsappno).performClick();
        // Types into the dialog's own et_whatsappno, not the form field with the same id, because
        // inDialog looks only in dialogs.
        type(inDialog(R.id.et_whatsappno), number);
        // Done sends the typed number for a code, and the code dialog follows once the answer
        // comes.
        inDialog(R.id.btn_done).performClick();
    }

    /** Types the place in the Places screen the form opens, and hands its answer back. */
    void pickPlace(String typed) {
        v(R.id.et_location).performClick();
        Intent request = shadowOf(page).getNextStartedActivity();
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, request).setup().get();
        // Relies on the Places screen's root holding the text field first and the confirming view
        // second.
        ViewGroup screen = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        type(screen.getChildAt(0), typed);
        screen.getChildAt(1).performClick();
        ShadowActivity answer = shadowOf(places);
        // Delivers the Places result to the page as if that screen had returned it.
        shadowOf(page).receiveResult(request, answer.getResultCode(), answer.getResultIntent());
    }

    /** A w x h PNG served under a content URI. */
    Uri image(String name, int w, int h) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/" + name);
        // Gives BitmapFactory the size to report when this URI is decoded.
        ShadowBitmapFactory.provideWidthAndHeightHints(uri, w, h);
        // Supplies a fresh stream on each open, so the image can be read more than once.
        shadowOf(page.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Taps an image icon, grants the storage permission if asked, and answers the picker. */
    void pick(int icon, Intent picked) {
        // Checked before the tap: only the first pick asks for the permission, and later ones
        // already have it.
        boolean granted = page.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        v(icon).performClick();
        if (!granted) {
            ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // The grant is passed to the page by hand, as the system dialog would pass it.
            page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        }
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The picker is opened through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Answers the chooser with RESULT_OK and the picked data or ClipData.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, picked);
    }

    /** Submits, waits for the answer, checks the toast and the return to ClassifidesPage; gives the stored post. */
    JSONObject submit() throws Exception {
        while (shadowOf(page).getNextStartedActivity() != null) {
            // drop the permission and picker requests
        }
        v(R.id.btm_sumbit).performClick();
        // Peeks without taking, so the next line checks the same intent.
        assertTrue(Net.await(() -> shadowOf(page).peekNextStartedActivity() != null));
        assertEquals(ClassifidesPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The toast has its own view, and its text sits in R.id.text.
        assertEquals("Your classified is posted", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertEquals(seeded + 1, b.classifieds.length());
        // New posts are appended, so this one sits right after the seeded ones.
        return b.classifieds.getJSONObject(seeded);
    }

    void assertSize(int w, int h, String file) {
        // files is keyed by the name posted in the JSON field.
        byte[] bytes = b.files.get(file);
        assertNotNull(file, bytes);
        Bitmap got = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Compared as one "WxH" string, so a failure shows both sides.
        assertEquals(w + "x" + h, got.getWidth() + "x" + got.getHeight());
    }
}
