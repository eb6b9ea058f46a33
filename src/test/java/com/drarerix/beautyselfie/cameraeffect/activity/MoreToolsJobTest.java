/*
 * Robolectric tests check the More tools screen and the screens its rows open: camera, language,
 * privacy policy, share, rating, feedback and the house native ad. As it is used here,
 * JobTests.tap clicks a view and returns the intent that click started, or null when nothing
 * started, and idle drains pending main-thread work. State is shared across tests through statics:
 * MyApplication.preferences, FeedbackActivity.feedbackService, FeedbackServer.received and
 * SplashActivity's cross-promotion fields. For that reason the feedback test indexes only its own
 * submissions, and the house-ad test saves those statics and restores them in finally.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.idle;
import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.FeedbackCallback;
import retrofit2.Response;
import start.FeedbackServer;
import start.HostCamera;

/** The More tools screen, from the camera screen's menu button, and what each of its rows does (J11, J31-J37). */
@RunWith(RobolectricTestRunner.class)
public class MoreToolsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new More tools activity with no extras. A test that needs a second visit,
     * as the house-ad test does, simply calls this again.
     */
    private static MoreToolsActivity moreTools() {
        return Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
    }

    @Test
    public void menuButtonOfTheCameraScreenOpensMoreTools() {
        // Only the camera and fine location are granted, which is enough for the camera screen to
        // build and show its menu button.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        HostCamera.install(app);
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The camera screen posts work during setup; draining it before the tap makes the menu
        // button's click reach the listener.
        idle();
        assertEquals(MoreToolsActivity.class.getName(), tap(camera, R.id.ivMenu).getComponent().getClassName());
    }

    @Test
    public void cameraRowOpensTheCameraScreen() {
        assertEquals(MainActivity.class.getName(), tap(moreTools(), R.id.menu_camera).getComponent().getClassName());
    }

    @Test
    public void languageRowOpensTheLanguageScreenWhichSavesAndComesBack() {
        Intent intent = tap(moreTools(), R.id.language);
        // The language row marks its intent with is_setting, which puts the language screen into
        // the settings mode checked below.
        assertTrue(intent.getBooleanExtra("is_setting", false));
        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class, intent).setup().get();
        // In settings mode saving only closes the screen: no start-up screen follows.
        assertNull(tap(language, R.id.btnSave));
        assertTrue(language.isFinishing());
        // Even in settings mode saving sets the flag that a language has been chosen.
        assertTrue(MyApplication.preferences.getBoolean("isLanguageAppTech", false));
    }

    @Test
    public void privacyRowOpensThePolicy() {
        Intent intent = tap(moreTools(), R.id.menu_pp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The policy address comes from the privacy_policy string resource, so the view intent's
        // data must equal that string exactly.
        assertEquals(app.getString(R.string.privacy_policy), intent.getDataString());
    }

    @Test
    public void shareRowSharesTheStoreLink() {
        Intent chooser = tap(moreTools(), R.id.menu_share);
        // The share row wraps its ACTION_SEND intent in a chooser, so the real share intent is
        // read from the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store details query for this package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void rateRowStoresTheRatingThenOnlySaysSo() {
        MoreToolsActivity screen = moreTools();
        tap(screen, R.id.menu_rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(5);
        idle();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("https://play.google.com/"));
        // The rating is remembered in the "GPSCamera" preferences as is_rated, and the second tap
        // on the rate row reads that flag instead of opening the dialog.
        assertTrue(app.getSharedPreferences("GPSCamera", 0).getBoolean("is_rated", false));
        tap(screen, R.id.menu_rate);
        // The expected toast text includes its trailing space, because the comparison is exact.
        assertEquals("You have already rated this application! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackGoesToTheServerAndClearsTheForm() throws Exception {
        // FeedbackServer.start() comes before the screen is opened. Clearing the static service
        // keeps an instance from an earlier test from carrying over into this one.
        FeedbackServer.start();
        FeedbackActivity.feedbackService = null;
        Intent intent = tap(moreTools(), R.id.menu_send_error);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText title = feedback.findViewById(R.id.TextTitle);
        EditText text = feedback.findViewById(R.id.et_feedback);
        // Without a title the code's message refuses it and nothing is sent.
        text.setText("Works well");
        // Only the description is filled in at this point.
        tap(feedback, R.id.lib_feedback_button);
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        title.setText("Hello");
        // FeedbackServer.received grows across tests, so the count taken before sending is the
        // index of this test's submission.
        int before = FeedbackServer.received.size();
        tap(feedback, R.id.lib_feedback_button);
        // The request completes off the main thread. The loop polls up to 100 times, 50 ms apart
        // (about 5 s), and idles the main looper so the response callback can run; an empty title
        // shows the form was cleared, which ends the loop early.
        for (int i = 0; i < 100 && title.length() > 0; i++) {
            Thread.sleep(50);
            idle();
        }
        Map<String, String> form = FeedbackServer.received.get(before);
        assertEquals("Hello", form.get("title"));
        // The form carries the app's version name, the same 2.0.28 that the settings screen shows
        // in its version toast.
        assertEquals("2.0.28", form.get("version_name"));
        assertEquals("Works well", form.get("description"));
        assertEquals(FeedbackServer.MESSAGE, ShadowToast.getTextOfLatestToast());
        assertEquals("", text.getText().toString());
        assertEquals("", title.getText().toString());
        // A false status closes the progress dialog, shows the server's message and keeps the form.
        title.setText("Hello");
        ProgressDialog progress = new ProgressDialog(feedback);
        progress.show();
        // The callback is driven directly with a Gson JsonElement wrapped by Retrofit's
        // Response.success. The call argument is passed as null.
        new FeedbackCallback(feedback, progress).onResponse(null,
                Response.success(JsonParser.parseString("{\"status\":false,\"message\":\"Try later\"}")));
        assertFalse(progress.isShowing());
        assertEquals("Try later", ShadowToast.getTextOfLatestToast());
        assertEquals("Hello", title.getText().toString());
    }

    @Test
    public void houseNativeAdOpensItsCreativesLink() {
        // A single cross-promotion entry named "moretool_native", enabled with a frequency of 2,
        // is all the screen gets to read.
        AdsRemoteConfig.Publishers.CrossPromotion entry = new AdsRemoteConfig.Publishers.CrossPromotion();
        entry.setAdsName("moretool_native");
        entry.setEnableAds(true);
        entry.setFrequency(2);
        // This test's own house ad in the splash's statics (another test's fetch may have replaced them).
        ArrayList<AdsRemoteConfig.Publishers.CrossPromotion> promotions = SplashActivity.crossPromotionAdsList;
        AdsRemoteConfig.Publishers.CrossPromotion.Native creative = SplashActivity.customNativeAd;
        SplashActivity.crossPromotionAdsList = new ArrayList<>(Collections.singletonList(entry));
        SplashActivity.customNativeAd = new AdsRemoteConfig.Publishers.CrossPromotion.Native();
        try {
            SplashActivity.customNativeAd.setAdCallToActionUrl("https://house.example/app");
            // The cross-promotion switch is turned on before the screen is built.
            MyApplication.setCrossPromotion(true);
            Intent intent = tap(moreTools(), R.id.ad_call_to_action);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://house.example/app", intent.getDataString());
            // The slot is used up once its frequency is reached: the next visit shows no house ad.
            assertFalse(moreTools().findViewById(R.id.qurekaNative).isShown());
        } finally {
            // The captured list and creative are put back even when an assertion fails, so later
            // tests see whatever was there before.
            SplashActivity.crossPromotionAdsList = promotions;
            SplashActivity.customNativeAd = creative;
        }
    }
}
