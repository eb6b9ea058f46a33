/*
 * Mirrors a SeekBar's progress into the layout settings activity's background alpha; touch start
 * and stop are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;

public final class LayoutSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  public final LayoutSettingsActivity activity;

  public LayoutSeekBarListener(LayoutSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // fromUser is not checked, so progress set from code also updates bgAlpha; the value stays
    // within the bar's 0 to max range.
    activity.bgAlpha = progress;
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {}
}
