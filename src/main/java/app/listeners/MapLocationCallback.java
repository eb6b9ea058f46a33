/*
 * Location callback for the map screen that records only the first fix it receives and then asks
 * the activity to start location updates.
 */
package app.listeners;


import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

public final class MapLocationCallback extends LocationCallback {

  public final MapActivity mapActivity;

  public MapLocationCallback(MapActivity mapActivity) {
    this.mapActivity = mapActivity;
  }

  @Override
  public final void onLocationResult(LocationResult locationResult) {
    // Only acts while no location is stored; once lastLocation is set, later results are ignored.
    if (this.mapActivity.lastLocation == null) {
      // Uses getLastLocation() when getLocations() is empty, otherwise its first entry.
      if (locationResult.getLocations().isEmpty()) {
        this.mapActivity.lastLocation = locationResult.getLastLocation();
      } else {
        this.mapActivity.lastLocation = locationResult.getLocations().get(0);
      }
      // startLocationUpdates runs once, right after the first fix is stored.
      this.mapActivity.startLocationUpdates();
    }
  }
}
