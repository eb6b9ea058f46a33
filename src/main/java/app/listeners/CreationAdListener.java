/*
 * Ad callbacks for the native ad requested on the creations screen: a failed load hides the whole
 * ad_lay block, while a successful load reveals the frame handed in for the ad and hides
 * adSpaceTxt.
 */
package app.listeners;

import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import android.widget.FrameLayout;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;

public final class CreationAdListener extends AdListener {
    public final MyCreationActivity activity;
    public final FrameLayout layout;

    public CreationAdListener(MyCreationActivity myCreationActivity, FrameLayout frameLayout) {
        this.activity = myCreationActivity;
        this.layout = frameLayout;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Hides ad_lay, the container, rather than only the frame, so no part of the ad area stays
        // on screen after a failure.
        this.activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        this.layout.setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
    }
}
