package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import android.view.View;
import android.widget.FrameLayout;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;

/**
 * Holds the frame to reveal once the ad loads. Failure is handled through the activity's own
 * views.
 */
public final class LayoutAdCallback extends AdListener {

    public final LayoutSettingsActivity activity;
    public final FrameLayout layout;

    public LayoutAdCallback(LayoutSettingsActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    // Hides the ad area when the ad fails to load.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Hides the enclosing ad_lay found on the activity, not the frame given to the
        // constructor.
        activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
    }

    // Shows the ad and hides the placeholder text once the ad is loaded.
    @Override
    public final void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
    }
}
