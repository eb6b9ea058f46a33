/*
 * Load callback for the language screen's native ad. It keeps the ad in
 * LanguageSelectionActivity.nativeAd, then passes it with the target frame to
 * NativeAdDispatcher.showInFrame for display.
 */
package ads;

import android.widget.FrameLayout;

import com.drarerix.beautyselfie.cameraeffect.activity.LanguageSelectionActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import app.tasks.NativeAdDispatcher;

/**
 * Shows the language screen's loaded native ad in its frame, as the permission screen does, and
 * keeps the ad on the activity so onDestroy releases it.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final LanguageSelectionActivity activity;
    public final FrameLayout frame;

    public NativeAdListener(LanguageSelectionActivity activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The assignment replaces any ad reference the activity held before, so only the latest
        // loaded ad is kept there.
        activity.nativeAd = nativeAd;
        NativeAdDispatcher.showInFrame(activity, frame, nativeAd);
    }
}
