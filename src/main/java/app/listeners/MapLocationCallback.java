package app.listeners;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

public final class MapLocationCallback extends h7.b_2 {

  public final MapActivity mapActivity;

  public MapLocationCallback(MapActivity mapActivity) {
    this.mapActivity = mapActivity;
  }

  @Override
  public final void a(LocationResult locationResult) {
    // Acts only on the first result. Once lastLocation is set, later results are ignored.
    if (this.mapActivity.lastLocation == null) {
      // Uses h() when u is empty, otherwise the first entry of u.
      if (locationResult.u.isEmpty()) {
        this.mapActivity.lastLocation = locationResult.h();
      } else {
        this.mapActivity.lastLocation = (Location) locationResult.u.get(0);
      }
      this.mapActivity.startLocationUpdates();
    }
  }
}
