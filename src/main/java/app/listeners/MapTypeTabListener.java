/*
 * Click handler for the layout settings screen; depending on the mode fixed at construction, it
 * either shows the map type tab or picks the terrain map type.
 */
package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;

/**
 * Mode 0 switches to the map type tab. Any other mode sets mapType to 4 (terrain) and redraws the
 * map type borders.
 */
public final class MapTypeTabListener implements View.OnClickListener {

  public final int mode;
  public final LayoutSettingsActivity activity;

  public MapTypeTabListener(LayoutSettingsActivity layoutSettingsActivity, int i) {
    this.mode = i;
    this.activity = layoutSettingsActivity;
  }

  @Override
  public final void onClick(View view) {

    switch (this.mode) {
      case 0:
        // Every tab background and panel is set on each click, so only map type ends up selected
        // and only its panel is visible, whatever was open before.
        activity.layoutsLayout.setBackgroundResource(R.drawable.category_button_normal);
        activity.colorsLayout.setBackgroundResource(R.drawable.category_button_normal);
        activity.mapTypeLayout.setBackgroundResource(R.drawable.category_button_selected);
        activity.layoutSelectLayout.setVisibility(View.GONE);
        activity.colorSelectLayout.setVisibility(View.GONE);
        activity.mapTypeSelectLayout.setVisibility(View.VISIBLE);
        return;
      default:
        // Set before updateMapTypeBorders so the redraw reflects the value 4.
        activity.mapType = 4;
        activity.updateMapTypeBorders();
    }
  }
}
