/*
 * Ad callbacks for the More Tools screen: a failed load hides ad_lay, and a successful load only
 * hides adSpaceTxt, leaving every other view's visibility unchanged.
 */
package app.listeners;

import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;

public final class MoreToolsAdListener extends AdListener {
    public final MoreToolsActivity activity;

    public MoreToolsAdListener(MoreToolsActivity moreToolsActivity) {
        this.activity = moreToolsActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // Unlike the creations screen, no ad frame is revealed here.
        this.activity.findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
    }
}
