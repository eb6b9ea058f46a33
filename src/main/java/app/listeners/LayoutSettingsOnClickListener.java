package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.camera.TextColorPickedListener;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.Objects;

/**
 * Mode 0 opens the call-to-action ad URL; any other mode shows a text color picker seeded with
 * textColor.
 */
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

        Context context = activity;
        Objects.requireNonNull(context);
        Intent url = new Intent(Intent.ACTION_VIEW);
        url.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Reads the static SplashActivity.callToActionAd at click time, not when the listener is
        // built.
        url.setData(Uri.parse(SplashActivity.customNativeAd.getAdCallToActionUrl()));
        context.startActivity(url);
        return;
      }
      default: {
        LayoutSettingsActivity layoutSettingsActivity = activity;
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(layoutSettingsActivity);
        builder.setTitle("Choose Text Color");
        builder.initialColor(layoutSettingsActivity.textColor);
        // The picker uses the flower wheel at density 12; ok gets TextColorPickedListener with index 11.
        ColorPickerView.WHEEL_TYPE renderer = ColorPickerView.WHEEL_TYPE.FLOWER;
        builder.wheelType(renderer);
        builder.density(12);
        builder.setOnColorSelectedListener(TextColorCallback.instance);
        builder.setPositiveButton("ok", new TextColorPickedListener(layoutSettingsActivity, 11));
        builder.setNegativeButton("cancel", LayoutSettingsDialogListener.INSTANCE);
        builder.build().show();
      }
    }
  }
}
