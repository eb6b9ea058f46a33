/*
 * Sends the user from MainActivity to the system location-source settings screen when a dialog
 * button is clicked. The button index is ignored, so every button wired to this listener opens
 * settings.
 */
package app.listeners;

import android.provider.Settings;
import android.content.DialogInterface;
import android.content.Intent;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.Objects;

public final class LocationSettingsDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LocationSettingsDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        // A null activity fails here with NullPointerException before any intent is built.
        Objects.requireNonNull(mainActivity);

        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mainActivity.startActivity(settingsIntent);
    }
}
