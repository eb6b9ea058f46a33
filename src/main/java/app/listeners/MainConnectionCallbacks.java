/*
 * Runs when the main screen's location client connects. It starts the fine-location request
 * through the activity's launcher, then builds a high-accuracy request from the activity's own
 * interval fields and stores it on the activity. It subscribes the activity's locationCallback
 * only if a location permission is already held. All the state it reads and writes lives on
 * MainActivity.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.Objects;

/**
 * Once the location client connects, asks for fine location and starts updates using
 * MainActivity's intervals.
 */
public final class MainConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    public final MainActivity activity;

    public MainConnectionCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The launcher answers later, so the permission check below sees only permissions held
        // before this call; if neither is held, no updates start here.
        this.activity.locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Both intervals are in milliseconds and come from the activity, unlike the fixed 2000 ms
        // on the add-location screen.
        locationRequest.setInterval(mainActivity.locationIntervalMs);
        locationRequest.setFastestInterval(mainActivity.fastestLocationIntervalMs);
        mainActivity.locationRequest = locationRequest;
        // Either fine or coarse permission is enough.
        // Updates arrive on the calling thread's looper.
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mainActivity.fusedLocationClient.requestLocationUpdates(mainActivity.locationRequest, mainActivity.locationCallback, Looper.myLooper());
        }
    }
}
