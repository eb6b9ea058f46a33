/*
 * Location callback that fills MainActivity.lastLocation once. It acts only while lastLocation is
 * null, taking the first reported location or, if that list is empty, getLastLocation, and then
 * calls updateLocation. Later results are ignored until lastLocation is null again.
 */
package app.listeners;


import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

public final class MainLocationCallback extends LocationCallback {

    public final MainActivity activity;

    public MainLocationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        if (this.activity.lastLocation == null) {
            if (locationResult.getLocations().isEmpty()) {
                this.activity.lastLocation = locationResult.getLastLocation();
            } else {
                this.activity.lastLocation = locationResult.getLocations().get(0);
            }
            this.activity.updateLocation();
        }
    }
}
