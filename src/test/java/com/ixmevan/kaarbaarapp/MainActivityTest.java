/*
 * Covers the home screen's wiring. After sign-in, starting home stores the phone number and
 * latitude and starts the notification service. Each home list entry then opens its screen, or a
 * dialog, and marks back navigation as coming from home. Other tests store a simulated GPS fix
 * when no location is saved, and check that the error screen's refresh restarts home. The last
 * test scans the compiled classes to check that the manifest declares every concrete activity.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeOpensEachScreen() {
        Net.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Net.PHONE, MainActivity.phonenumberval);
        assertEquals("12.9716", MainActivity.latitudesend);
        assertEquals(ShowNotificationIntentService.class.getName(),
                shadowOf(home).getNextStartedService().getComponent().getClassName());
        ListView list = home.findViewById(R.id.lv_home);
        assertEquals(MainActivity.SCREENS.length, list.getAdapter().getCount());
        for (int i = 0; i < MainActivity.SCREENS.length; i++) {
            shadowOf(list).performItemClick(i);
            // Each entry click must set the shared static back flag, so screens opened from home
            // return to MainActivity.
            assertEquals("main_acitivity", SplashScreen.check_on_back_classified);
            // This entry shows a dialog instead of starting an activity, so there is no started
            // intent to read and the loop moves on.
            if (MainActivity.SCREENS[i] == Choosebacklogodialog.class) {
                assertTrue(ShadowDialog.getLatestDialog() instanceof Choosebacklogodialog);
                continue;
            }
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.SCREENS[i].getName(), started.getComponent().getClassName());
            // Building each started screen from its intent runs its setup, so a crash while
            // creating any screen fails this test.
            Robolectric.buildActivity(MainActivity.SCREENS[i].asSubclass(android.app.Activity.class), started).setup();
        }
    }

    @Test
    public void storesTheLastKnownPlaceWhenNoneIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        // The fine location permission and an enabled GPS provider are both needed before the
        // simulated fix at 17.385, 78.4867 becomes the last known location.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(17.385);
        fix.setLongitude(78.4867);
        shadowOf(lm).simulateLocation(fix);

        Robolectric.buildActivity(MainActivity.class).setup();

        // The latitude is kept as the string form of the double.
        assertEquals("17.385", MainActivity.latitudesend);
        assertEquals("78.4867", PreferenceManager.getDefaultSharedPreferences(app).getString("mylongitude", ""));
        // A non-empty address shows that a place text was derived from the fix as well.
        assertTrue(!MainActivity.address_service.isEmpty());
    }

    @Test
    public void errorRefreshRestartsHome() {
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        error.findViewById(R.id.btn_refresh).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        // isFinishing confirms that refresh also finishes the error screen, so it is not left
        // beneath the new home.
        assertTrue(error.isFinishing());
    }

    @Test
    public void manifestDeclaresEveryActivity() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The path is relative to the working directory. The test therefore expects to run from
        // the module root, with classes compiled into target/classes.
        Path classes = Paths.get("target/classes");
        int activities = 0;
        try (Stream<Path> files = Files.walk(classes.resolve("com/ixmevan/kaarbaarapp"))) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                // Turns a relative file path into a binary class name. For example,
                // com/ixmevan/kaarbaarapp/MainActivity.class becomes
                // com.ixmevan.kaarbaarapp.MainActivity, and nested classes keep their $ part.
                String name = classes.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                // Loading with initialize set to false keeps the static initialisers of every
                // scanned class from running.
                Class<?> c = Class.forName(name, false, getClass().getClassLoader());
                // Abstract activities can't be started, so only concrete subclasses of Activity
                // are looked up.
                if (android.app.Activity.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                    pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), c), 0);   // throws when undeclared
                    activities++;
                }
            }
        }
        // The lower bound makes the test fail if the walk finds few or no classes, which would
        // otherwise pass without checking anything.
        assertTrue(activities > 20);
    }
}
