/*
 * Handles a tap on a saved capture. It opens the capture in the photo preview marked as a creation
 * and closes the list screen. It may then show an interstitial ad, depending on which ad list is
 * active and whether its "creation_item_interstitial" entry is enabled.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import model.CaptureItem;

public final class CreationItemClickListener implements View.OnClickListener {
    public final MyCreationActivity.CreationAdapter.CreationViewHolder adapterHolder;
    public final CaptureItem item;

    @Override
    public void onClick(View view) {
        adapterHolder.adapter.activity.previewLauncher.launch(new Intent(adapterHolder.adapter.activity, PhotoPreviewActivity.class).putExtra("model", item).putExtra("isCreation", true));
        // The list activity is finished right after the launch, and that same activity is then
        // passed to the ad helpers below.
        adapterHolder.adapter.activity.finish();
        // With cross promotion on, only crossPromotionAdsList is searched, and the return skips
        // the regular list. Each enabled entry with the matching name triggers one
        // launchInterstitialIfDue call.
        if (MyApplication.isCrossPromotionEnabled()) {
            for (int crossAdIndex = 0; crossAdIndex < SplashActivity.crossPromotionAdsList.size(); crossAdIndex++) {
                if (SplashActivity.crossPromotionAdsList.get(crossAdIndex).getAdsName().equals("creation_item_interstitial") && SplashActivity.crossPromotionAdsList.get(crossAdIndex).getEnableAds()) {
                    MainActivity.launchInterstitialIfDue(this.adapterHolder.adapter.activity);
                }
            }
            return;
        }
        // Otherwise the regular adsList is scanned the same way, and showInterstitialIfDue is used
        // instead.
        for (int adIndex = 0; adIndex < SplashActivity.adsList.size(); adIndex++) {
            if (SplashActivity.adsList.get(adIndex).getAdsName().equals("creation_item_interstitial") && SplashActivity.adsList.get(adIndex).getEnableAds()) {
                MainActivity.showInterstitialIfDue(this.adapterHolder.adapter.activity);
            }
        }
    }

    public CreationItemClickListener(MyCreationActivity.CreationAdapter.CreationViewHolder creationViewHolder, CaptureItem captureItem) {
        this.adapterHolder = creationViewHolder;
        this.item = captureItem;
    }
}
