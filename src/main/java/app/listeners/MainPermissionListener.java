/*
 * Dexter listener for MainActivity's permission request. The camera starts only when every
 * requested permission is granted, and if any one is denied it stays off with no message. When a
 * rationale is due, the request simply continues without explaining anything to the user.
 */
package app.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.List;

public final class MainPermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    public MainPermissionListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.startCamera();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
