package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;

public final class MoreToolsAdListener extends m5.c_2 {
    public final MoreToolsActivity activity;

    public MoreToolsAdListener(MoreToolsActivity moreToolsActivity) {
        this.activity = moreToolsActivity;
    }

    /**
     * A failed load hides the whole ad container, not just the placeholder.
     */
    @Override // m5.c_2
    public final void b(m5.k_2 loadAdError) {
        this.activity.findViewById(R.id_2.ad_lay).setVisibility(8);
    }

    /**
     * A successful load hides only the ad-space placeholder text.
     */
    @Override // m5.c_2
    public final void d() {
        this.activity.findViewById(R.id_2.adSpaceTxt).setVisibility(8);
    }
}
