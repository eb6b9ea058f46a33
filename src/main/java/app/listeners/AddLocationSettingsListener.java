/*
 * Dialog button listener that sends the user from an AddLocationActivity dialog to the system
 * location settings screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;

import java.util.Objects;

public final class AddLocationSettingsListener implements DialogInterface.OnClickListener {

  public final AddLocationActivity addLocationActivity;

  public AddLocationSettingsListener(AddLocationActivity addLocationActivity) {
    this.addLocationActivity = addLocationActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Fails fast with NullPointerException if the listener was built without an activity.
    Objects.requireNonNull(addLocationActivity);
    // Opens the system screen where location sources such as GPS are switched on.
    addLocationActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
