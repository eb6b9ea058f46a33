/*
 * One click listener serves two buttons of the layout settings screen, chosen by the mode fixed at
 * construction; it acts only on the activity passed in.
 */
package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;

/**
 * Mode 0 leaves the screen without saving (the result stays RESULT_CANCELED). Any other mode sets
 * mapType to 1 (normal) and redraws the map type borders.
 */
public final class BackButtonListener implements View.OnClickListener {

  public final int mode;
  public final LayoutSettingsActivity activity;

  public BackButtonListener(LayoutSettingsActivity layoutSettingsActivity, int i) {
    this.mode = i;
    this.activity = layoutSettingsActivity;
  }

  @Override
  public final void onClick(View view) {

    switch (this.mode) {
      case 0:
        activity.onBackPressed();
        return;
      default:
        // The field is changed before updateMapTypeBorders runs, so the redraw matches the new
        // type.
        activity.mapType = 1;
        activity.updateMapTypeBorders();
    }
  }
}
