/*
 * Click listener for the more tools screen. Mode 0 opens the shared custom native ad's
 * call-to-action link, and any other mode opens the privacy policy address from string resources.
 * Both use ACTION_VIEW with REORDER_TO_FRONT.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.Objects;

public final class MoreToolsClickListener implements View.OnClickListener {

  public final int mode;
  public final MoreToolsActivity activity;

  public MoreToolsClickListener(MoreToolsActivity context, int mode) {
    this.mode = mode;
    this.activity = context;
  }

  @Override
  public final void onClick(View view) {

    switch (mode) {
      case 0: {

        // Throws NullPointerException early if no activity was supplied.
        Objects.requireNonNull(activity);
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The ad link is read from the static SplashActivity.customNativeAd at click time.
        viewIntent.setData(Uri.parse(SplashActivity.customNativeAd.getAdCallToActionUrl()));

        activity.startActivity(viewIntent);
        return;
      }
      default: {
        Objects.requireNonNull(activity);
        Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
        privacyIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The privacy_policy string resource is parsed as the URI to view.
        privacyIntent.setData(Uri.parse(activity.getString(R.string.privacy_policy)));

        activity.startActivity(privacyIntent);
      }
    }
  }
}
