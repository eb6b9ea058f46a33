package app.listeners;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.Objects;

/**
 * Once the location client connects, asks for fine location and starts updates using
 * MainActivity's intervals.
 */
public final class LocationConnectionCallback implements GoogleApiClient.a_2 {

    public final MainActivity activity;

    public LocationConnectionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void i0(int i) {
    }

    @Override
    public final void i2(Bundle bundle) {
        this.activity.launcherLoc.B("android.permission.ACCESS_FINE_LOCATION");
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        LocationRequest locationRequest = LocationRequest.h();
        // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY.
        locationRequest.I(100);
        locationRequest.H(mainActivity.refreshIntervalMs);
        locationRequest.C(mainActivity.retryDelayMs);
        mainActivity.locationRequest = locationRequest;
        // 0 is PackageManager.PERMISSION_GRANTED, so either fine or coarse permission is enough.
        // Updates arrive on the calling thread's looper.
        if (u0.b_2.a(mainActivity, "android.permission.ACCESS_FINE_LOCATION") == 0 || u0.b_2.a(mainActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            mainActivity.fusedLocationClient.f(mainActivity.locationRequest, mainActivity.locationCallback, Looper.myLooper());
        }
    }
}
