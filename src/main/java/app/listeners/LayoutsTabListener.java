/*
 * Click handler for the layout settings screen; depending on the mode fixed at construction, it
 * either shows the layouts tab or picks the hybrid map type.
 */
package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;

/**
 * Mode 0 switches to the layouts tab. Any other mode sets mapType to 2 (hybrid) and redraws the
 * map type borders.
 */
public final class LayoutsTabListener implements View.OnClickListener {

  public final int mode;
  public final LayoutSettingsActivity activity;

  public LayoutsTabListener(LayoutSettingsActivity layoutSettingsActivity, int i) {
    this.mode = i;
    this.activity = layoutSettingsActivity;
  }

  @Override
  public final void onClick(View view) {

    switch (this.mode) {
      case 0:
        // All three tab backgrounds and all three panels are set every time, so the result never
        // depends on which tab was open: only layouts is marked selected and only its panel is
        // visible.
        activity.layoutsLayout.setBackgroundResource(R.drawable.category_button_selected);
        activity.colorsLayout.setBackgroundResource(R.drawable.category_button_normal);
        activity.mapTypeLayout.setBackgroundResource(R.drawable.category_button_normal);
        activity.layoutSelectLayout.setVisibility(View.VISIBLE);
        activity.colorSelectLayout.setVisibility(View.GONE);
        activity.mapTypeSelectLayout.setVisibility(View.GONE);
        return;
      default:
        // Set before updateMapTypeBorders so the redraw reflects the value 2.
        activity.mapType = 2;
        activity.updateMapTypeBorders();
    }
  }
}
