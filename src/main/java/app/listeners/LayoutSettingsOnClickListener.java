/*
 * Click listener for the layout settings screen. Mode 0 opens the shared custom native ad's
 * call-to-action link, and any other mode opens a flower-wheel colour picker that starts at the
 * activity's current textColor. Only the ok button acts on the pick, through
 * TextColorPickedListener; cancel goes to a shared dialog listener.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.camera.TextColorPickedListener;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.Objects;

public final class LayoutSettingsOnClickListener implements View.OnClickListener {

  public final int mode;
  public final LayoutSettingsActivity activity;

  public LayoutSettingsOnClickListener(LayoutSettingsActivity context, int mode) {
    this.mode = mode;
    this.activity = context;
  }

  @Override
  public final void onClick(View view) {

    switch (mode) {
      case 0: {

        // Throws NullPointerException up front if no activity was supplied.
        Objects.requireNonNull(activity);
        // REORDER_TO_FRONT brings an already running instance of the handling activity forward
        // instead of starting a new one.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Reads the static SplashActivity.customNativeAd at click time, not when the listener is
        // built.
        viewIntent.setData(Uri.parse(SplashActivity.customNativeAd.getAdCallToActionUrl()));
        activity.startActivity(viewIntent);
        return;
      }
      default: {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Text Color");
        // The picker opens on the current text colour, so an unchanged ok keeps it.
        builder.initialColor(activity.textColor);
        // The picker uses the flower wheel at density 12; ok gets TextColorPickedListener with index 11.
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        // Live selection while dragging goes to a listener that does nothing, so only the ok
        // button applies a colour.
        builder.setOnColorSelectedListener(TextColorCallback.instance);
        builder.setPositiveButton("ok", new TextColorPickedListener(activity, 11));
        // Cancel uses a shared static listener instead of a per-dialog one.
        builder.setNegativeButton("cancel", LayoutSettingsDialogListener.INSTANCE);
        builder.build().show();
      }
    }
  }
}
