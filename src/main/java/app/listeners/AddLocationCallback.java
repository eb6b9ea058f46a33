/*
 * Stores the first location fix on the activity and tells it to refresh its location display.
 */
package app.listeners;


import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;

public final class AddLocationCallback extends LocationCallback {
    public final AddLocationActivity activity;

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Only the first result is taken; once lastLocation is set, later updates do nothing. The
        // first entry of the batch is preferred, and getLastLocation is the fallback for an empty
        // list.
        if (this.activity.lastLocation == null) {
            AddLocationActivity addLocationActivity = this.activity;
            addLocationActivity.lastLocation = locationResult.getLocations().isEmpty() ? locationResult.getLastLocation() : locationResult.getLocations().get(0);
            this.activity.updateLocation();
        }
    }

    public AddLocationCallback(AddLocationActivity addLocationActivity) {
        this.activity = addLocationActivity;
    }
}
