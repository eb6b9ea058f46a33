/*
 * Dexter listener for the location permission request. A full grant sets the activity's
 * locationGranted flag, and a listed denial sends the user to the app settings. Either way the
 * buttons are redrawn from the activity's flags.
 */
package app.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;

import java.util.List;

/**
 * Location permission result for the permission screen. The buttons are refreshed after every
 * result, whether granted or not.
 */
public final class LocationPermissionResultListener implements MultiplePermissionsListener {

    public final PermissionActivity activity;

    public LocationPermissionResultListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // locationGranted is only ever set to true here, never reset.
        if (report.areAllPermissionsGranted()) {
            this.activity.locationGranted = true;
        } else if (report.getDeniedPermissionResponses().iterator().hasNext()) {
            this.activity.openAppSettings();
        }
        this.activity.updatePermissionButtons();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing the token lets the request go on to the system dialog without a custom
        // rationale.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
