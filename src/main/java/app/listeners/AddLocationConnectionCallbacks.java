/*
 * Reacts to the location client connecting on the add-location screen. If a GPS or network
 * provider is on, it asks for fine location; otherwise it shows a dialog pointing to the settings.
 * In both cases it then stores a high-accuracy request on the activity and subscribes the
 * activity's location callback, but only if a location permission is already held. The activity
 * owns the launcher, client, request and callback that this reads and writes; this class only
 * keeps a reference to it.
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
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;

public final class AddLocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    /**
     * Set once by the constructor; every call reads the launcher, client, request and callback
     * from this activity.
     */
    public final AddLocationActivity activity;

    @Override
    public void onConnected(Bundle bundle) {
        AddLocationActivity addLocationActivity = this.activity;
        LocationManager locationManager = (LocationManager) addLocationActivity.getSystemService(Context.LOCATION_SERVICE);
        // With neither provider on, a dialog asks the user to enable location instead of
        // requesting permission.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            addLocationActivity.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(addLocationActivity);
            materialAlertDialogBuilder.setTitle("Enable Location");
            materialAlertDialogBuilder.setMessage("Your Locations Settings is set to Off.\nPlease Enable Location in settings then refresh the page");
            materialAlertDialogBuilder.setPositiveButton("Settings", new AddLocationSettingsListener(addLocationActivity));
            materialAlertDialogBuilder.setNegativeButton("Cancel", AddLocationClickListener.INSTANCE);
            materialAlertDialogBuilder.show();
        }
        // The request setup and update subscription below run in both branches, even after the
        // settings dialog is shown.
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Both intervals are 2000 ms, so updates are asked for about every two seconds and never
        // more often.
        request.setInterval(2000L);
        request.setFastestInterval(2000L);
        // Stored on the activity so the update call below reads the same request object.
        addLocationActivity.locationRequest = request;
        // Updates are subscribed on the current thread's Looper, so this must run on a thread that
        // has one.
        if (ContextCompat.checkSelfPermission(addLocationActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.activity.locationClient.requestLocationUpdates(this.activity.locationRequest, this.activity.locationCallback, Looper.myLooper());
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    public AddLocationConnectionCallbacks(AddLocationActivity addLocationActivity) {
        this.activity = addLocationActivity;
    }
}
