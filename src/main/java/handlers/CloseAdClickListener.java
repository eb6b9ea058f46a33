/*
 * A click finishes the interstitial activity; onClick reads neither mode nor the clicked view.
 */
package handlers;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.ActivityInterstitial;

/**
 * Close button of the house interstitial: closes the screen, so the user is back where the ad was
 * opened from. mode is kept as the caller passes it (1).
 */
public final class CloseAdClickListener implements View.OnClickListener {
    public final ActivityInterstitial activity;
    public final int mode;

    public CloseAdClickListener(ActivityInterstitial activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
