/*
 * Click listener for the layout settings screen: mode 0 switches to the colours panel, and any
 * other mode selects map type 3.
 */
package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;

public final class LayoutSettingsClickListener implements View.OnClickListener {

  public final int mode;
  public final LayoutSettingsActivity activity;

  public LayoutSettingsClickListener(LayoutSettingsActivity layoutSettingsActivity, int i) {
    this.mode = i;
    this.activity = layoutSettingsActivity;
  }

  @Override
  public final void onClick(View view) {

    switch (this.mode) {
      case 0:
        // Marks only the colours tab as selected and shows only its panel, hiding the layouts and
        // map type panels.
        activity.layoutsLayout.setBackgroundResource(R.drawable.category_button_normal);
        activity.colorsLayout.setBackgroundResource(R.drawable.category_button_selected);
        activity.mapTypeLayout.setBackgroundResource(R.drawable.category_button_normal);
        activity.layoutSelectLayout.setVisibility(View.GONE);
        activity.colorSelectLayout.setVisibility(View.VISIBLE);
        activity.mapTypeSelectLayout.setVisibility(View.GONE);
        return;
      default:
        // mapType is set before updateMapTypeBorders so that the borders are redrawn for the new
        // value.
        activity.mapType = 3;
        activity.updateMapTypeBorders();
    }
  }
}
