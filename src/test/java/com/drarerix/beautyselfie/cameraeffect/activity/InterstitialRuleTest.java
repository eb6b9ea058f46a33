/*
 * Robolectric tests of when the camera screen shows an interstitial from its settings button, with
 * a remote config given through a temporary file. `camera()` fills in the publisher, runs
 * `SplashActivity` to read the config, grants permissions, resets the shared click counter and
 * builds `MainActivity` with no started intents left. One test counts which taps replace the
 * loaded `interstitialAd`, and the other follows the house interstitial's link and close buttons.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.HostCamera;

/**
 * The interstitial rule on the camera screen's settings button: the first eligible tap shows the ad ("adsInt"), later
 * ones only once MyApplication.interstitialCounter reaches "adsInt_count"; the settings screen opens on every tap. In
 * cross-promotion mode the house interstitial (ActivityInterstitial) opens instead, with a working link and close.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialRuleTest {
    /**
     * A config template whose `%s` sets the publisher mode. Single quotes stand in for JSON quotes
     * and are swapped before the file is written, and the click counter is set to 3.
     */
    private static final String CONFIG = "{'ads': {'publisher_name': '%s', 'app_live_status': true, 'updated_status': false,"
            + " 'updated_type': 0, 'new_package': '', 'interstitial_ad_id': 'int-id', 'openapp_ad_id': 'open-id',"
            + " 'user_click_counter': 3, 'home_screen_ads': true, 'publishers': {'ad_units': ["
            + "{'adsName': 'main_theme_interstitial', 'idAds': 'x', 'adsType': 'interstitial', 'enableAds': true, 'frequency': 1},"
            + "{'adsName': 'mainscreen_banner', 'idAds': 'banner-id', 'adsType': 'banner', 'enableAds': true, 'frequency': 1}],"
            + " 'cross_promotion': [{'native': {'ad_app_icon': '', 'ad_call_to_action_url': '', 'ad_call_to_action': '',"
            + " 'ad_headline': '', 'ad_body': '', 'ad_media': ''}, 'banner': {'ad_call_to_action_url': '', 'ad_media': ''},"
            + " 'interstitial': {'ad_media': 'house.png', 'ad_call_to_action_url': 'https://house.example/app',"
            + " 'ad_call_to_action': 'Get', 'ad_headline': 'House'}, 'openapp': {'ad_app_icon': '', 'ad_call_to_action_url': '',"
            + " 'ad_call_to_action': '', 'ad_headline': ''}, 'cross_ads': [{'adsName': 'main_theme_interstitial',"
            + " 'idAds': 'house', 'adsType': 'interstitial', 'enableAds': true, 'frequency': 1}]}]}}}";

    @After
    public void reset() {
        // Clearing the config path keeps it from reaching later tests.
        System.clearProperty("remoteconfig.file");
    }

    /** The camera screen with every permission, after the splash fetched the config for this publisher. */
    private static MainActivity camera(String publisher) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        // The publisher is filled in first, then every ' becomes " so the file is valid JSON.
        Files.write(file.toPath(), String.format(CONFIG, publisher).replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        // The config is fetched by the splash screen, so it has to run before the camera screen
        // reads the ads settings.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        HostCamera.install(RuntimeEnvironment.getApplication());
        // The counter is static and kept for the whole process, so it is reset to make each test
        // start its taps from zero.
        MyApplication.interstitialCounter = 0;
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Intents started during setup are dropped, so each tap's screens are read in isolation.
        shadowOf(camera).clearNextStartedActivities();
        return camera;
    }

    /** The screen the camera screen started last (Robolectric hands out the latest first). */
    private static String nextScreen(MainActivity camera) {
        // Throws a NullPointerException if nothing was started.
        return shadowOf(camera).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theAdShowsOnTheFirstTapThenWhenTheCounterReachesTheCount() throws Exception {
        MainActivity camera = camera("ad_units");
        // The banner slot (bound through CameraBinding) holds the AdView of the "mainscreen_banner" unit, and the
        // included house banner is hidden.
        assertTrue(camera.binding.adContainer.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, camera.binding.bannerAd.adContainer.getVisibility());
        // Whether each of five taps showed an ad, judged by whether the static ad reference
        // changed.
        boolean[] shown = new boolean[5];
        for (int tap = 0; tap < shown.length; tap++) {
            // A loaded ad must be waiting before every tap.
            InterstitialAd loaded = MainActivity.interstitialAd;
            assertNotNull(loaded);
            camera.binding.settingButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A shown ad is dismissed, dropped and replaced by a new load.
            shown[tap] = MainActivity.interstitialAd != loaded;
            assertEquals(LayoutSettingsActivity.class.getName(), nextScreen(camera));
        }
        // With a click counter of 3, the ad shows on taps 1 and 4, so the expected pattern is
        // true, false, false, true, false.
        assertArrayEquals(new boolean[]{true, false, false, true, false}, shown);
    }

    @Test
    public void crossPromotionOpensTheHouseInterstitialWithItsLinkAndClose() throws Exception {
        MainActivity camera = camera("cross_promotion");
        camera.binding.settingButton.performClick();
        // The house ad comes out first, so it was started after the settings screen.
        Intent ad = shadowOf(camera).getNextStartedActivity();
        assertEquals(ActivityInterstitial.class.getName(), ad.getComponent().getClassName());
        assertEquals(LayoutSettingsActivity.class.getName(), nextScreen(camera));
        assertEquals("house.png", ad.getStringExtra("adMedia"));
        // The house screen is built from the intent that was started, so it reads the same extras.
        ActivityInterstitial house = Robolectric.buildActivity(ActivityInterstitial.class, ad).setup().get();
        house.findViewById(R.id.interstitialImg).performClick();
        // A tap on the image opens the call-to-action link as an ACTION_VIEW intent.
        Intent link = shadowOf(house).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://house.example/app", link.getDataString());
        house.findViewById(R.id.closeAds).performClick();
        assertTrue(house.isFinishing());
    }
}
