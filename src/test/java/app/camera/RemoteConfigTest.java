/*
 * Runs the splash online against a remote-config reply written to a temporary file, then checks
 * where each field of the "ads" object ends up. It looks in the "ps" preferences and in the
 * MyApplication and SplashActivity statics. One test also sends the same config as a realtime
 * update through RemoteConfigCallback. The other checks the cross-promotion creatives and the
 * house app-open dialog that follows them.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import app.listeners.RemoteConfigCallback;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.LanguageSelectionActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;
import com.google.firebase.remoteconfig.ConfigUpdate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The remote-config path: what the splash's fetch (MultiTaskListener.loadRemoteConfig) and a realtime update
 * (RemoteConfigCallback) read ends in the "ps" preferences and the SplashActivity statics the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * The fields both configs share. The string stays open after its trailing comma so each config
     * can append publisher_name and publishers and then close the braces. Single quotes are
     * written here and turned into double quotes by fetch.
     */
    private static final String HEAD = "{'ads': {'app_live_status': false, 'updated_status': true, 'updated_type': 1,"
            + " 'new_package': 'new.pkg', 'interstitial_ad_id': 'int-id', 'openapp_ad_id': 'open-id',"
            + " 'user_click_counter': 4, 'home_screen_ads': false, ";
    /**
     * Two ad units, the second disabled, so the checks can tell the units apart by order, id,
     * frequency and enable flag.
     */
    private static final String AD_UNITS = HEAD + "'publisher_name': 'ad_units', 'publishers': {'ad_units': ["
            + "{'adsName': 'mainscreen_banner', 'idAds': 'banner-id', 'adsType': 'banner', 'enableAds': true, 'frequency': 2},"
            + "{'adsName': 'creation_native', 'idAds': 'native-id', 'adsType': 'native', 'enableAds': false, 'frequency': 7}]}}}";
    /**
     * One creative for each format plus one house openapp unit with a frequency of 3; the second
     * test checks these values.
     */
    private static final String CROSS = HEAD + "'publisher_name': 'cross_promotion', 'publishers': {'cross_promotion': [{"
            + "'native': {'ad_app_icon': 'n-icon', 'ad_call_to_action_url': 'n-url', 'ad_call_to_action': 'n-cta',"
            + " 'ad_headline': 'n-head', 'ad_body': 'n-body', 'ad_media': 'n-media'},"
            + "'banner': {'ad_call_to_action_url': 'b-url', 'ad_media': 'b-media'},"
            + "'interstitial': {'ad_media': 'i-media', 'ad_call_to_action_url': 'i-url', 'ad_call_to_action': 'i-cta', 'ad_headline': 'i-head'},"
            + "'openapp': {'ad_app_icon': 'o-icon', 'ad_call_to_action_url': 'o-url', 'ad_call_to_action': 'o-cta', 'ad_headline': 'o-head'},"
            + "'cross_ads': [{'adsName': 'openapp', 'idAds': 'house', 'adsType': 'openapp', 'enableAds': true, 'frequency': 3}]}]}}}";

    @After
    public void reset() {
        // The property is cleared after each test, so a later test never reads an earlier test's
        // file.
        System.clearProperty("remoteconfig.file");
    }

    /** Starts the splash online with this config on the server and runs what it posts without time passing. */
    private static SplashActivity fetch(String config) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        // The file is removed when the JVM exits.
        file.deleteOnExit();
        // Replacing the quotes makes the text valid JSON. "{'ads': ...}" becomes {"ads": ...}.
        Files.write(file.toPath(), config.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // The property names the file that holds this config.
        System.setProperty("remoteconfig.file", file.getPath());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idle runs what has been posted without moving the clock, so delayed work, such as the
        // house ad, is still waiting when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void assertAdUnitsStored(SharedPreferences ps) {
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the check. Here app_live_status false has to be stored as appLiveStatus false.
        assertFalse(ps.getBoolean("appLiveStatus", true));
        assertTrue(ps.getBoolean("updateStatus", false));
        // updated_type 1 is read back through MyApplication.getUpdateType.
        assertEquals(1, MyApplication.getUpdateType());
        assertEquals("new.pkg", ps.getString("newPackage", null));
        assertEquals("int-id", ps.getString("Admob_interstitial_Id", null));
        assertEquals("open-id", ps.getString("Admob_open_Id", null));
        // user_click_counter 4 is read back as getAdsIntCount 4, and home_screen_ads false becomes
        // adsInt false.
        assertEquals(4, MyApplication.getAdsIntCount());
        assertFalse(ps.getBoolean("adsInt", true));
        // publisher_name ad_units leaves cross promotion off.
        assertFalse(MyApplication.isCrossPromotionEnabled());
        // The list keeps the order of the JSON array: mainscreen_banner first.
        assertEquals(2, SplashActivity.adsList.size());
        assertEquals("mainscreen_banner", SplashActivity.adsList.get(0).getAdsName());
        assertEquals("banner-id", SplashActivity.adsList.get(0).getIdAds());
        assertEquals(2, (int) SplashActivity.adsList.get(0).getFrequency());
        assertFalse(SplashActivity.adsList.get(1).getEnableAds());
    }

    @Test
    public void adUnitsEndInThePreferencesAndTheScreensList() throws Exception {
        SplashActivity splash = fetch(AD_UNITS);
        SharedPreferences ps = splash.getSharedPreferences("ps", 0);
        assertAdUnitsStored(ps);
        // A realtime update of "ads" stores the same again.
        ps.edit().clear().commit();
        SplashActivity.adsList = new ArrayList<>();
        // The update names only the "ads" key.
        new RemoteConfigCallback(splash).onUpdate(ConfigUpdate.create(Collections.singleton("ads")));
        assertAdUnitsStored(ps);
    }

    @Test
    public void crossPromotionCreativesReachTheScreensAndTheHouseOpenAd() throws Exception {
        // publisher_name cross_promotion switches cross promotion on and fills the creatives from
        // the single publisher entry.
        SplashActivity splash = fetch(CROSS);
        assertTrue(MyApplication.isCrossPromotionEnabled());
        assertEquals("openapp", SplashActivity.crossPromotionAdsList.get(0).getAdsName());
        assertEquals("n-head", SplashActivity.customNativeAd.getAdHeadline());
        assertEquals("n-body", SplashActivity.customNativeAd.getAdBody());
        assertEquals("b-media", SplashActivity.bannerCrossPromotion.getAdMedia());
        assertEquals("i-url", SplashActivity.interstitialAdInfo.getAdCallToActionUrl());
        // The house app-open ad comes 3 s later with its creative; its close button goes on to the next screen.
        assertFalse(SplashActivity.adDialog.isShowing());
        // Moving the clock 3000 ms runs the delayed show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(SplashActivity.adDialog.isShowing());
        assertEquals("o-head", ((TextView) SplashActivity.adDialog.findViewById(R.id.ad_headline)).getText().toString());
        SplashActivity.adDialog.findViewById(R.id.openapp_close).performClick();
        // The close button starts LanguageSelectionActivity, which the shadow records as the next
        // started activity.
        assertEquals(LanguageSelectionActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
