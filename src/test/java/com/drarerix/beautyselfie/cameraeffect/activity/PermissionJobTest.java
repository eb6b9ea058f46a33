/*
 * Robolectric tests check that the permission screen's three Allow buttons go through Dexter and
 * react to the answers. answer() clicks a button, builds the DexterActivity that Dexter starts,
 * answers its recorded system request by granting or denying, and returns the permissions it asked
 * for, sorted. marked() reads a button's tint to see whether its permission counts as granted.
 * Dexter's per-process singleton is reset before each test, and the application shadow's queue of
 * started activities shows whether the camera screen or the app settings follow.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.forget;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J3: each Allow button asks Dexter for its permissions; granted ones are marked, all granted opens the camera. */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Dexter keeps one request state per process: drop what another test's unanswered request left. */
    @Before
    public void freshDexter() throws ReflectiveOperationException {
        // JobTests.forget clears the named static field of the given class; the throws clause
        // shows it works by reflection.
        forget(Dexter.class, "instance");
    }

    /** Taps the button, answers the system dialog Dexter's activity opens, and returns what it asked for, sorted. */
    private String[] answer(PermissionActivity screen, int button, boolean grant) {
        // The click makes Dexter start its own activity, which is then read from the application
        // shadow instead of being launched.
        screen.findViewById(button).performClick();
        Intent dexterIntent = shadowOf(app).getNextStartedActivity();
        // Building DexterActivity through setup makes it issue the system permission request,
        // which its shadow records with the request code and the permission names.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Clearing the queue means later reads of getNextStartedActivity see only what the answer
        // leads to, such as the app settings or the camera screen.
        shadowOf(app).clearNextStartedActivities();
        // A new int array is all zeros, which is PERMISSION_GRANTED; denying fills it with -1,
        // PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // The shadow's grant state is updated as well as the result array, so that later
            // permission checks by the screen agree with the answer.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
            Arrays.fill(results, -1);
        }
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Dexter's listeners are delivered on the main thread, so the looper is idled before the
        // button tint or the next activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dexter.isFinishing());
        // The clone keeps the sort from reordering the shadow's recorded array. Sorting makes the
        // comparison independent of order; for example COARSE sorts before FINE.
        String[] asked = request.requestedPermissions.clone();
        Arrays.sort(asked);
        return asked;
    }

    /** A granted permission's button is tinted dark. */
    private boolean marked(PermissionActivity screen, int button) {
        // A button that was never tinted has a null tint list and counts as unmarked.
        ColorStateList tint = screen.findViewById(button).getBackgroundTintList();
        // Only the default colour is compared, against the exact literal.
        return tint != null && tint.getDefaultColor() == Color.parseColor("#374957");
    }

    @Test
    public void eachAllowAsksForItsPermissionAndAllGrantedOpensTheCamera() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, answer(screen, R.id.btCameraAllow, true));
        assertTrue(marked(screen, R.id.btCameraAllow));
        assertFalse(marked(screen, R.id.btLocationAllow));
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                answer(screen, R.id.btLocationAllow, true));
        assertTrue(marked(screen, R.id.btLocationAllow));
        // Two of the three groups are granted and nothing has started yet, because the camera
        // screen opens only once all three are granted.
        assertNull(shadowOf(app).getNextStartedActivity());
        // From API 33 the third button asks for media location (below it, read and write storage).
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_MEDIA_LOCATION},
                answer(screen, R.id.btStorageAllow, true));
        assertTrue(marked(screen, R.id.btStorageAllow));
        // The third grant completes the set, and the screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeniedOneStaysUnmarkedAndOpensAppSettingsWhereGrantingItOpensTheCameraOnReturn() {
        // Everything but the camera is granted up front, so after the denial the camera is the
        // only thing missing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_MEDIA_LOCATION);
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity screen = controller.get();
        answer(screen, R.id.btCameraAllow, false);
        assertFalse(marked(screen, R.id.btCameraAllow));
        // Because answer() cleared the queue before answering, the first intent after the denial
        // is the app-details settings screen for this package.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Pausing and stopping stand for leaving to the settings app. The grant happens while the
        // screen is stopped, and restart and resume are where it re-checks and moves on to the
        // camera.
        controller.pause().stop();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller.restart().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyASecondBackWithinTwoSecondsLeaves() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.onBackPressed();
        // Waiting exactly 2000 ms already counts as too late: the second press only re-arms the
        // exit instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // This press comes with no delay after the previous one, so it falls inside the window and
        // finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
