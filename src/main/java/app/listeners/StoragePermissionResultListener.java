/*
 * Takes the result of a Dexter multi-permission storage request made on PermissionActivity. It
 * records a full grant in the activity's flag, opens the app settings when something was denied,
 * and then always refreshes the buttons.
 */
package app.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;

import java.util.List;

/**
 * Storage permission result (below API 33), handled the same as
 * MediaLocationPermissionResultListener: a grant sets mediaOrStorageGranted. The buttons are
 * refreshed after every result.
 */
public final class StoragePermissionResultListener implements MultiplePermissionsListener {

    public final PermissionActivity activity;

    public StoragePermissionResultListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // Only a full grant sets the flag, and the flag is never cleared here, so a later partial
        // result leaves an earlier true in place.
        if (report.areAllPermissionsGranted()) {
            this.activity.mediaOrStorageGranted = true;
        } else if (report.getDeniedPermissionResponses().iterator().hasNext()) {
            this.activity.openAppSettings();
        }
        // This runs for every outcome, so the buttons always reflect the current flag.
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
