package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.camera.IndexedCallback;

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
        url.setData(Uri.parse(SplashActivity.callToActionAd.getAdCallToActionUrl()));
        context.startActivity(url);
        return;
      }
      default: {
        LayoutSettingsActivity layoutSettingsActivity = activity;
        u4.c_2 builder = new u4.c_2(layoutSettingsActivity);
        builder.i("Choose Text Color");
        builder.e(layoutSettingsActivity.textColor);
        // The picker uses renderer s(1) at density 12; h gets IndexedCallback with index 11.
        v4.c_2 renderer = q8.f.s(1);
        builder.c.setRenderer(renderer);
        builder.c.setDensity(12);
        builder.g(TextColorCallback.instance);
        builder.h(new IndexedCallback(layoutSettingsActivity, 11));
        builder.f(LayoutSettingsDialogListener.INSTANCE);
        builder.a().show();
      }
    }
  }
}
