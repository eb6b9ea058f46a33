package callbacks;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad callbacks for the permission screen's native slot, as the language screen has them: a
 * failed load hides the ad area, a loaded ad hides the "ad space" placeholder text.
 */
public final class PermissionAdListener extends AdListener {

    public final PermissionActivity activity;

    public PermissionAdListener(PermissionActivity activity) {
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
