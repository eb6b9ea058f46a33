/*
 * Builds SplashActivity under Robolectric and reports which screen it starts. opens creates a
 * fresh splash and hands off to after, which advances the main looper clock, takes the next
 * started intent and returns its class name. The before and after hooks set and clear the
 * remoteconfig.file property and restore MobileAds fill. That way every test starts from the same
 * online, ad-filling state, whatever the previous test changed.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start job: MyApplication, then the splash fetches the remote config (the shipped example, tools/remote-config.json),
 * shows the app-open ad and opens the next screen; offline it leaves after two seconds without fetching.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * Shared by opens, the offline case and after; after always reads the splash built most
     * recently.
     */
    private SplashActivity splash;

    @Before
    public void onlineWithTheExampleConfig() {
        System.setProperty("remoteconfig.file", "tools/remote-config.json");
    }

    @After
    public void reset() {
        System.clearProperty("remoteconfig.file");
        // No-fill is set on the MobileAds class, not on one splash. Without this reset, a failing
        // test could leave ads off for the tests after it.
        MobileAds.setNoFill(false);
    }

    /** Creates the splash, lets ms pass on the main looper, and names the screen it opened (null: none yet). */
    private String opens(long ms) {
        // setup() carries the activity through create, start and resume, so the start job is
        // already running before any clock time passes.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return after(ms);
    }

    private String after(long ms) {
        // With 0 ms this still runs every task already due on the main looper, which is why
        // opens(0) is enough whenever nothing waits on a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // Each call removes the intent it returns, so a later call sees only screens started
        // since.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails if a screen was started without the splash finishing, or if the splash finished
        // with nothing started.
        assertEquals(next != null, splash.isFinishing());
        // A fully qualified name, so it compares equal to Class.getName().
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchEndsInTheLanguageScreen() {
        // No time passes: the config's enabled "openapp" unit is loaded, shown and dismissed, then the splash leaves.
        assertEquals(LanguageSelectionActivity.class.getName(), opens(0));
        // Read after the splash has left, this checks that the ad cycle ended with isAdShow
        // cleared.
        assertFalse(MyApplication.appOpenManager.isAdShow);
    }

    @Test
    public void withTheLanguageChosenTheCameraOpensOnlyWhenEveryPermissionIsGranted() {
        // commit() writes synchronously, so the flag is stored before the next splash is created.
        MyApplication.preferencesEditor.putBoolean("isLanguageAppTech", true).commit();
        assertEquals(PermissionActivity.class.getName(), opens(0));
        // A fresh splash follows each grant, so each of the two partial sets of permissions is
        // shown to end in PermissionActivity again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(PermissionActivity.class.getName(), opens(0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(PermissionActivity.class.getName(), opens(0));
        // Only with this sixth permission is every one granted, and only then does the splash pick
        // MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        assertEquals(MainActivity.class.getName(), opens(0));
    }

    @Test
    public void withoutAnAdOrOfflineTheSplashStillLeaves() {
        // With no fill there is no ad to show, yet opens(0) still reaches the language screen with
        // no delay.
        MobileAds.setNoFill(true);
        assertEquals(LanguageSelectionActivity.class.getName(), opens(0));
        MobileAds.setNoFill(false);
        // Built without setup so that the network can be removed before the activity is created.
        ActivityController<SplashActivity> offline = Robolectric.buildActivity(SplashActivity.class);
        // A null active network info is how Robolectric reports no connection.
        shadowOf(offline.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        splash = offline.setup().get();
        // Online with this config the splash would leave at once: offline it fetches nothing and waits 2 s.
        assertEquals(null, after(1900));
        // 1900 ms and then 100 ms more make 2000 ms: nothing has started at 1900, and the language
        // screen opens exactly at the 2 s mark.
        assertEquals(LanguageSelectionActivity.class.getName(), after(100));
    }
}
