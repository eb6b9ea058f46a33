/*
 * A click chooses one of the activity's two permission arrays by its isApi33Plus flag and starts a
 * Dexter request for it; the result goes to a listener built with the activity. All three fields
 * are read at click time, so the activity must have set them before the button can be pressed.
 */
package handlers;

import android.view.View;

import app.listeners.MediaLocationPermissionResultListener;
import app.listeners.StoragePermissionResultListener;

import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;
import com.karumi.dexter.Dexter;

/**
 * Storage "Allow" button of the permission screen: asks through Dexter for the third permission
 * group the screen checks, media location from API 33 (MediaLocationPermissionResultListener), read and write
 * storage below it (StoragePermissionResultListener).
 */
public final class PermissionClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    /** mode is the merged listener's action id; 5, the permission screen, is the only one used. */
    public PermissionClickListener(PermissionActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dexter's check() asks only for the listed permissions that are not yet granted, and
        // reports the results for the whole group together to the listener.
        if (activity.isApi33Plus) {
            Dexter.withContext(activity)
                    .withPermissions(activity.mediaLocationPermissions)
                    .withListener(new MediaLocationPermissionResultListener(activity))
                    .check();
        } else {
            Dexter.withContext(activity)
                    .withPermissions(activity.storagePermissions)
                    .withListener(new StoragePermissionResultListener(activity))
                    .check();
        }
    }
}
