/*
 * Receives Dexter's answer to the map screen's permission request and loads the places in every
 * case. The rationale callback simply lets Dexter continue, so no explanation is shown first.
 */
package listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Answer to the media-location request of the map screen. The places come from the saved rows,
 * so they load whether or not it was granted.
 */
public final class MediaLocationPermissionListener implements MultiplePermissionsListener {
    public final MapActivity activity;

    public MediaLocationPermissionListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // The report is never inspected: granted, denied and permanently denied all lead to
        // loadPlaces.
        activity.loadPlaces();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Without continuePermissionRequest the request stays pending, onPermissionsChecked never
        // arrives and loadPlaces would not run.
        token.continuePermissionRequest();
    }
}
