/*
 * Ad listener for LanguageSelectionActivity that tidies the ad area once loading ends. On failure
 * the whole ad_lay container is hidden; on success only the adSpaceTxt placeholder is hidden, so
 * the loaded ad shows in its place.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.LanguageSelectionActivity;

public final class LanguageAdListener extends AdListener {

    public final LanguageSelectionActivity activity;

    public LanguageAdListener(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        activity.findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
    }

}
