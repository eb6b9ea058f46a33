/*
 * Starts a Dexter request for the activity's locationPermissions on each click. The combined
 * report goes to LocationPermissionResultListener, so granting and denial are handled there, not
 * here.
 */
package listeners;

import android.view.View;

import app.listeners.LocationPermissionResultListener;

import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;
import com.karumi.dexter.Dexter;

/**
 * Location "Allow" button of the permission screen: asks for fine and coarse location through
 * Dexter, as the camera button asks for the camera, and reports to LocationPermissionResultListener.
 */
public final class PermissionClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    /** mode is the merged listener's action id; 5, the permission screen, is the only one used. */
    public PermissionClickListener(PermissionActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dexter prompts only for the permissions not yet held; when all are held, the listener is
        // called at once without a dialog.
        Dexter.withContext(activity)
                .withPermissions(activity.locationPermissions)
                .withListener(new LocationPermissionResultListener(activity))
                .check();
    }
}
