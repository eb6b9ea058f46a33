package app.listeners;

import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;

import u0.b_2;

public final class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    public final AddLocationActivity activity;

    @Override
    public void onConnected(Bundle bundle) {
        AddLocationActivity addLocationActivity = this.activity;
        // "location" is the LocationManager service name, and "gps" and "network" are its provider
        // names.
        LocationManager locationManager = (LocationManager) addLocationActivity.getSystemService("location");
        // With neither provider on, a dialog asks the user to enable location instead of
        // requesting permission.
        if (locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")) {
            addLocationActivity.permissionLauncher.B("android.permission.ACCESS_FINE_LOCATION");
        } else {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(addLocationActivity);
            materialAlertDialogBuilder.a.d = "Enable Location";
            materialAlertDialogBuilder.a.f = "Your Locations Settings is set to Off.\nPlease Enable Location in settings then refresh the page";
            materialAlertDialogBuilder.d("Settings", new AddLocationSettingsListener(addLocationActivity));
            materialAlertDialogBuilder.c("Cancel", AddLocationClickListener.INSTANCE);
            materialAlertDialogBuilder.b();
        }
        // The request setup and update subscription below run in both branches, even after the
        // settings dialog is shown.
        AddLocationActivity addLocationActivity2 = this.activity;
        LocationRequest request = LocationRequest.h();
        request.I(100);
        request.H(2000L);
        request.C(2000L);
        addLocationActivity2.locationRequest = request;
        // Updates are subscribed on the current thread's Looper, so this must run on a thread that
        // has one.
        if (b_2.a(addLocationActivity2, "android.permission.ACCESS_FINE_LOCATION") == 0 || b_2.a(this.activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            this.activity.fusedLocationClient.f(this.activity.locationRequest, this.activity.locationCallback, Looper.myLooper());
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    public LocationConnectionCallbacks(AddLocationActivity addLocationActivity) {
        this.activity = addLocationActivity;
    }
}
