/*
 * Robolectric tests for the camera screen's exit sheet and its in-app update prompts. `noUpdate()`
 * installs the host's update store before each test. `camera()` grants permissions, installs the
 * host camera, builds `MainActivity` and clears earlier started intents, so `next()` only returns
 * what the test's own actions start. Update offers and preference flags have to be set before
 * `camera()`, because the screen checks them while it starts.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.HostCamera;
import start.ShadowAppUpdateManagerFactory;

/**
 * The camera screen's exit sheet (J13) and in-app update (J14). There is no Play Store here: the screen gets the
 * host's store (Play's FakeAppUpdateManager), which answers no update until the test offers one.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitAndUpdateJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The store handle each test uses to offer an update and to answer the update flows.
     */
    private ShadowAppUpdateManagerFactory.Store store;

    @Before
    public void noUpdate() {
        // Installed before any screen is built, so the screen receives this store.
        store = ShadowAppUpdateManagerFactory.install(app);
    }

    private MainActivity camera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        HostCamera.install(app);
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Whatever the screen started while it was being set up is dropped, so the assertions see
        // only later intents.
        shadowOf(app).clearNextStartedActivities();
        return camera;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void backShowsTheExitSheetWhoseExitLeaves() {
        MainActivity camera = camera();
        // Back does not finish the screen. It opens the exit sheet.
        camera.onBackPressed();
        assertTrue(camera.exitDialog.isShowing());
        camera.exitDialogView.findViewById(R.id.no).performClick();
        assertFalse(camera.exitDialog.isShowing());
        // "No" only closes the sheet, while "exit" finishes the screen.
        assertFalse(camera.isFinishing());
        camera.onBackPressed();
        camera.exitDialogView.findViewById(R.id.exit).performClick();
        assertTrue(camera.isFinishing());
    }

    @Test
    public void exitSheetStarsAskForFeedbackOrOpenTheStore() {
        MainActivity camera = camera();
        // The stars are taken from the sheet view before the sheet is shown. The same view is
        // reused each time the sheet opens.
        RatingBar stars = camera.exitDialogView.findViewById(R.id.ratestar);
        camera.onBackPressed();
        // Three stars lead to the feedback screen and do not mark the app as rated.
        stars.setRating(3);
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(camera.exitDialog.isShowing());
        assertFalse(app.getSharedPreferences("GPSCamera", 0).getBoolean("is_rated", false));
        camera.onBackPressed();
        // Four stars open the app's store page and store `is_rated`.
        stars.setRating(4);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next().getDataString());
        assertTrue(app.getSharedPreferences("GPSCamera", 0).getBoolean("is_rated", false));
        // Once rated, the sheet shows the app icon instead of the stars.
        assertEquals(View.GONE, camera.exitDialogView.findViewById(R.id.ll_star).getVisibility());
        assertEquals(View.VISIBLE, camera.exitDialogView.findViewById(R.id.app_icon).getVisibility());
    }

    @Test
    public void offeredUpdateDownloadsThenInstallsFromTheSnackbar() {
        // An update is offered before the screen starts, so the flexible flow's confirmation shows
        // while it is being created.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        MainActivity camera = camera();
        assertTrue(store.isConfirmationDialogVisible());
        store.answer(true);
        idle();
        // Once the download is accepted, the screen's snackbar action starts the install.
        camera.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void cancelledRequiredUpdateAsksAgainWithADialog() {
        // With `updateType` 1 saved, the screen takes the immediate flow for the offered update.
        MyApplication.preferencesEditor.putInt("updateType", 1).commit();
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        camera();
        assertTrue(store.isImmediateFlowVisible());
        // Declining is expected to bring up a dialog that cannot be cancelled; its button reopens
        // the immediate flow and closes the dialog.
        store.answer(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btnRequiredUpdate).performClick();
        idle();
        assertTrue(store.isImmediateFlowVisible());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appNoLongerLiveSendsTheUserToTheNewPackage() {
        // When the app is marked not live with a new package, the screen's dialog sends the user
        // to that package's store page.
        MyApplication.preferencesEditor.putBoolean("appLiveStatus", false).putString("newPackage", "com.example.moved").commit();
        camera();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moved", next().getDataString());
    }
}
