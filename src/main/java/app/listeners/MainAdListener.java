/*
 * Reacts to the main screen's banner ad. A loaded ad hides the placeholder text, and a failed load
 * hides the whole ad container.
 */
package app.listeners;

import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

public final class MainAdListener extends AdListener {
    public final MainActivity activity;

    @Override
    public void onAdLoaded() {
        // GONE, so the placeholder takes no layout space once hidden.
        this.activity.findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // GONE here too, so a failed ad leaves no blank space in the layout.
        this.activity.binding.adContainer.setVisibility(View.GONE);
    }

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
