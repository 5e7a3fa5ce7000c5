/*
 * Robolectric tests for adapters and comparators that run outside any host screen. Each adapter is
 * built over test data and its views are bound inside a bare Activity and FrameLayout, as a list
 * would bind them. RecyclerView adapters go through row(), and list adapters go through getView.
 * Taps are checked through shared preferences, text colours, and the intents taken from
 * shadowOf(host). Only the pager test starts the backend, to serve an image file, and the backend
 * is stopped once after the class.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixmevan.kaarbaarapp.Pojo.Item;
import com.ixmevan.kaarbaarapp.Pojo.LogSheet;
import com.ixmevan.kaarbaarapp.Pojo.Message;
import com.ixmevan.kaarbaarapp.adapter.EcxlusiveAdapter;
import com.ixmevan.kaarbaarapp.adapter.GridAdapter;
import com.ixmevan.kaarbaarapp.adapter.LanguageAdapter;
import com.ixmevan.kaarbaarapp.adapter.LogsheetAdapter;
import com.ixmevan.kaarbaarapp.adapter.MessageAdapter;
import com.ixmevan.kaarbaarapp.adapter.MySpinnerAdapter;
import com.ixmevan.kaarbaarapp.adapter.MySpinnerAdapter2;
import com.ixmevan.kaarbaarapp.adapter.Sliding_image_list_Adapter_classifides_mi;
import com.ixmevan.kaarbaarapp.adapter.rental_title;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;

/** The components with no host screen here, each bound through its own row layout as a host would. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    /** An 8x8 PNG, Base64 as the post form keeps it. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAEklEQVR42mN4amn6Hx9mGBkKAI48lIHmeUWZAAAAAElFTkSuQmCC";

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and parent.
     */
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout parent = new FrameLayout(host);

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    <H extends RecyclerView.ViewHolder> View row(RecyclerView.Adapter<H> adapter, int position) {
        // The view type comes from getItemViewType, so an adapter with several row layouts
        // inflates the right one. Each call builds a fresh view, which is why the colour checks
        // bind rows again after the click.
        H holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        // The view with that id must be a TextView, or the cast throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsTitlesAndATapStoresAndRedsTheTitle() {
        GridAdapter grid = new GridAdapter(host, Arrays.asList("Plumber", "Carpenter"),
                Arrays.asList("https://service-host.example/uploads/service/original/default.png", "https://service-host.example/uploads/service/original/c.png"));
        View second = row(grid, 1);
        assertEquals("Carpenter", text(second, R.id.grid_text));
        // The click stores the tapped title under "what" in the default preferences. After
        // rebinding, that title shows in #e53935 and the other title shows in black.
        second.findViewById(R.id.relativegrid).performClick();
        assertEquals("Carpenter", PreferenceManager.getDefaultSharedPreferences(host).getString("what", ""));
        assertEquals(Color.parseColor("#e53935"), ((TextView) row(grid, 1).findViewById(R.id.grid_text)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) row(grid, 0).findViewById(R.id.grid_text)).getCurrentTextColor());
    }

    @Test
    public void customAdapterShowsTheDecodedImage() {
        ListData picked = new ListData();
        picked.setImgpath(PNG);
        // CustomAdapter turns the Base64 imgpath into a bitmap, and the shown width of 8 proves
        // the decode happened.
        View cell = new CustomAdapter(host, new ArrayList<>(Collections.singletonList(picked))).getView(0, null, parent);
        Bitmap shown = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.selectedImage)).getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());
    }

    @Test
    public void logSheetRowShowsTheEntryAndViewOpensIt() {
        View sheet = row(new LogsheetAdapter(host, Collections.singletonList(new LogSheet("L7", "Asha", "10:30", "PENDING", "Plumbing", "a.png"))), 0);
        // The status "PENDING" is shown as "Pending".
        assertEquals("Asha|10:30|Pending|Plumbing", text(sheet, R.id.txtname) + "|" + text(sheet, R.id.txttime)
                + "|" + text(sheet, R.id.txtstatus) + "|" + text(sheet, R.id.txtservice));
        sheet.findViewById(R.id.btnview).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The intent from btnview is used to launch LogPrepareActivity, which shows the entry id
        // "L7" in txt_data.
        LogPrepareActivity log = Robolectric.buildActivity(LogPrepareActivity.class, opened).setup().get();
        assertEquals("L7", text(log.getWindow().getDecorView(), R.id.txt_data));
    }

    @Test
    public void messageRowsShowTheTextAndEachKindOpensItsScreen() {
        MessageAdapter messages = new MessageAdapter(host, Arrays.asList(
                new Message("11", "hi_there_||_5", "Ravi", "Kaarbaar", "time_kk", "", "https://media.app.example/r.png"),
                new Message("12", "1", "Ravi", "Kaarbaar", "time_ll", "2.5", ""),
                new Message("13", "3", "Ravi", "Kaarbaar", "time_ll", "2.5", ""),
                new Message("14", "see you", "Ravi", "Kaarbaar", "10:05", "2.5", "")));
        View first = row(messages, 0);
        // Only the text before "_||_" is shown, and an empty distance is shown as "0 km away".
        // With a distance of 2.5, the row shows "2.5 km away".
        assertEquals("hi_there|0 km away|Ravi|Kaarbaar", text(first, R.id.txtmsg) + "|" + text(first, R.id.txtdistance)
                + "|" + text(first, R.id.txtname) + "|" + text(first, R.id.txtname_host));
        assertEquals("2.5 km away", text(row(messages, 3), R.id.txtdistance));

        // In these four cases, a time of "time_kk" opens ClassifidesPage with the full message
        // text. A time of "time_ll" with text "1" opens MainActivity and with text "3" opens
        // ClassifidesPage, each with banner extras. Any other message opens LogPrepareActivity
        // with its id.
        Class<?>[] screens = {ClassifidesPage.class, MainActivity.class, ClassifidesPage.class, LogPrepareActivity.class};
        String[] extras = {"noti_id=11 classi_type=hi_there_||_5", "noti_id_b=12 classi_type_b=1 check_banner=true",
                "noti_id_b=13 classi_type_b=3 check_banner=true", "data=14"};
        for (int i = 0; i < screens.length; i++) {
            row(messages, i).findViewById(R.id.relative).performClick();
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            StringBuilder got = new StringBuilder();
            // The regex removes each "=value" to leave only the keys. The string is then rebuilt
            // from the intent's extras, so the whole expected string is compared at once, and a
            // missing extra shows up as "=null".
            for (String key : extras[i].replaceAll("=[^ ]*", "").split(" ")) {
                got.append(got.length() == 0 ? "" : " ").append(key).append('=').append(opened.getStringExtra(key));
            }
            assertEquals(extras[i], got.toString());
        }
    }

    @Test
    public void adaptersMadeWithOnlyACallbackAttachEmpty() {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(new MySpinnerAdapter2(id -> { }), new LanguageAdapter(id -> { }))) {
            list.setAdapter(adapter);
            // The exact 1080 by 600 measure and the layout make the RecyclerView lay out its
            // children, so a child count of zero means the adapter has no items.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 600);
            assertEquals(0, list.getChildCount());
        }
    }

    @Test
    public void spinnerAdapterShowsItemsInTheAppFont() {
        MySpinnerAdapter spinner = new MySpinnerAdapter(host, android.R.layout.simple_spinner_item, Arrays.asList("Hindi", "Tamil"));
        TextView closed = (TextView) spinner.getView(1, null, parent);
        // Both the closed view and the drop-down view must use the same typeface, and it must not
        // be the default one.
        TextView open = (TextView) spinner.getDropDownView(1, null, parent);
        assertEquals("Tamil", closed.getText().toString());
        assertEquals(closed.getTypeface(), open.getTypeface());
        assertNotEquals(Typeface.DEFAULT, closed.getTypeface());
    }

    @Test
    public void exclusiveTileShowsTheNameOnItsColour() {
        rental_title cab = new rental_title();
        cab.setName("Cab");
        // The colour and the image are given as the string form of resource ids. The tile's
        // GradientDrawable takes the colour that colorAccent resolves to.
        cab.setBgColor(String.valueOf(R.color.colorAccent));
        cab.setImg(String.valueOf(R.drawable.logo));
        View tile = row(new EcxlusiveAdapter(host, Collections.singletonList(cab)), 0);
        assertEquals("Cab", text(tile, R.id.category_text));
        GradientDrawable card = (GradientDrawable) tile.findViewById(R.id.category_icon).getBackground();
        assertEquals(host.getColor(R.color.colorAccent), card.getColor().getDefaultColor());
    }

    @Test
    public void featuredImagePagerShowsEachItemsImage() throws Exception {
        // The decoded image bytes are stored under "feat-1.png" in the backend's files, which is
        // the name the item's list_banner_images refers to.
        Backend.start().files.put("feat-1.png", Base64.decode(PNG, Base64.DEFAULT));
        Item item = new Item();
        item.setList_banner_images("feat-1.png");
        ViewPager pager = new ViewPager(host);
        host.setContentView(pager);
        pager.setAdapter(new Sliding_image_list_Adapter_classifides_mi(host, Collections.singletonList(item)));
        pager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        // Measuring and laying out the pager makes it create its first page, so getChildAt(0)
        // exists.
        pager.layout(0, 0, 320, 320);
        ImageView image = pager.getChildAt(0).findViewById(R.id.image);
        assertTrue(Net.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // Picasso batches its results on a delay
            return image.getDrawable() != null;
        }));
        assertEquals(8, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void nearbySortPutsTheNearestFirst() {
        List<Item> items = new ArrayList<>();
        for (String km : new String[] {"5.2", "12", "0.8"}) {
            Item item = new Item();
            // Distances are strings, and as text "12" would sort before "5.2". The order 0.8, 5.2,
            // 12 shows that the comparator compares them as numbers.
            item.setDistanceval(km);
            items.add(item);
        }
        Collections.sort(items, new PersonNearbymeComparator());
        assertEquals("0.8 5.2 12", items.get(0).getDistanceval() + " " + items.get(1).getDistanceval() + " " + items.get(2).getDistanceval());
    }
}
