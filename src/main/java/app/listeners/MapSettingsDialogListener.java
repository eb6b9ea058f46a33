/*
 * Dialog button listener that takes the map screen's user to the system location source settings.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

public final class MapSettingsDialogListener implements DialogInterface.OnClickListener {

  public final MapActivity mapActivity;

  public MapSettingsDialogListener(MapActivity mapActivity) {
    this.mapActivity = mapActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Opens the system screen where location services can be turned on, regardless of which button
    // index was passed.
    mapActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
