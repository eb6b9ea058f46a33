/*
 * Handles the Google API client connection for the map screen. On connect, it checks whether the
 * GPS or network location provider is on. If neither is on, it offers a dialog that leads to
 * location settings; otherwise it launches the activity's fine location permission request. In
 * both cases it then stores a high-accuracy request on the activity and, if fine or coarse
 * permission is already granted, starts fused location updates delivered to the activity's
 * locationCallback.
 */
package app.listeners;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

public final class MapConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
  public final MapActivity mapActivity;

  public MapConnectionCallbacks(MapActivity mapActivity) {
    this.mapActivity = mapActivity;
  }

  @Override
  public final void onConnected(Bundle bundle) {
    MapActivity activity = mapActivity;
    LocationManager locationManager =
        (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    // True when either provider is on: GPS alone, network alone, or both.
    boolean gpsEnabled =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    // The dialog only informs the user; it does not stop the location request setup below.
    if (!gpsEnabled) {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
      builder.setTitle("Enable Location");
      builder.setMessage(
          "Your Locations Settings is set to Off.\nPlease Enable Location in settings then refress the page");
      builder.setPositiveButton("Settings", new MapSettingsDialogListener(activity));
      builder.setNegativeButton("Cancel", MapDialogListener.INSTANCE);
      builder.show();
    } else {
      activity.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // This part runs whether or not the settings dialog was shown.
    MapActivity mapActivity = this.mapActivity;
    LocationRequest request = LocationRequest.create();
    request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    // Asks for updates every 2000 ms; with the fastest interval also 2000 ms, updates are not
    // delivered faster than every 2 seconds.
    request.setInterval(2000);
    request.setFastestInterval(2000);
    mapActivity.locationRequest = request;
    // Either permission is enough. With neither granted, no updates are requested here.
    if (ContextCompat.checkSelfPermission(mapActivity, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(mapActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
      // Looper.myLooper() delivers the callbacks on the looper of the thread running onConnected.
      mapActivity.fusedLocationClient.requestLocationUpdates(
          mapActivity.locationRequest, mapActivity.locationCallback, Looper.myLooper());
    }
  }

  /**
   * A suspended connection is ignored, with no reconnect or cleanup.
   */
  @Override
  public final void onConnectionSuspended(int cause) {}
}
