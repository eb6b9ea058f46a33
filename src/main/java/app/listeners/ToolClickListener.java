/*
 * Shared click handler for back and navigation buttons on several screens, where the action number
 * picks the screen and the behaviour. Action 0 only closes its screen. Actions 1 to 3 and any
 * other value add one to MyApplication.interstitialCounter, navigate, and then look up a named ad
 * entry. That lookup uses the cross-promotion list when that mode is on and the regular ad list
 * otherwise, and it calls the matching ad helper on MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.ClusterActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

public final class ToolClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Actions 0, 1, 2 and 3 each expect a specific activity type,
     * and every other value, negative ones included, is handled as the photo preview.
     */
    public final int action;
    /**
     * Must be an instance of the class the action expects; otherwise the cast in onClick throws
     * ClassCastException.
     */
    public final AppCompatActivity target;

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                ClusterActivity clusterActivity = (ClusterActivity) this.target;
                // Closes the screen with no counter change and no ad lookup.
                clusterActivity.finish();
                return;
            case 1:
                MoreToolsActivity moreToolsActivity = (MoreToolsActivity) this.target;
                MyApplication.interstitialCounter++;
                // Opens the location list on top of this screen, which stays open, unlike in the
                // other branches.
                moreToolsActivity.startActivity(new Intent(moreToolsActivity, MyLocationActivity.class));
                // The return after the cross-promotion loop keeps the regular ad list from also
                // being checked. Each enabled entry named "moretool_location_interstitial"
                // triggers one call.
                if (MyApplication.isCrossPromotionEnabled()) {
                    for (int crossAdIndex = 0; crossAdIndex < SplashActivity.crossPromotionAdsList.size(); crossAdIndex++) {
                        if (SplashActivity.crossPromotionAdsList.get(crossAdIndex).getAdsName().equals("moretool_location_interstitial") && SplashActivity.crossPromotionAdsList.get(crossAdIndex).getEnableAds()) {
                            MainActivity.launchInterstitialIfDue(moreToolsActivity);
                        }
                    }
                    return;
                }
                // Without cross promotion, the same name is looked up in adsList, and
                // showInterstitialIfDue is used instead.
                for (int adIndex = 0; adIndex < SplashActivity.adsList.size(); adIndex++) {
                    if (SplashActivity.adsList.get(adIndex).getAdsName().equals("moretool_location_interstitial") && SplashActivity.adsList.get(adIndex).getEnableAds()) {
                        MainActivity.showInterstitialIfDue(moreToolsActivity);
                    }
                }
                return;
            case 2:
                MyCreationActivity myCreationActivity = (MyCreationActivity) this.target;
                MyApplication.interstitialCounter++;
                // The screen is finished before the ad lookup, which uses the entry
                // "creation_back_interstitial" and makes the same list choice as above.
                myCreationActivity.finish();
                if (MyApplication.isCrossPromotionEnabled()) {
                    for (int crossAdIndex = 0; crossAdIndex < SplashActivity.crossPromotionAdsList.size(); crossAdIndex++) {
                        if (SplashActivity.crossPromotionAdsList.get(crossAdIndex).getAdsName().equals("creation_back_interstitial") && SplashActivity.crossPromotionAdsList.get(crossAdIndex).getEnableAds()) {
                            MainActivity.launchInterstitialIfDue(myCreationActivity);
                        }
                    }
                    return;
                }
                for (int adIndex = 0; adIndex < SplashActivity.adsList.size(); adIndex++) {
                    if (SplashActivity.adsList.get(adIndex).getAdsName().equals("creation_back_interstitial") && SplashActivity.adsList.get(adIndex).getEnableAds()) {
                        MainActivity.showInterstitialIfDue(myCreationActivity);
                    }
                }
                return;
            case 3:
                MyLocationActivity myLocationActivity = (MyLocationActivity) this.target;
                MyApplication.interstitialCounter++;
                // Same pattern as the creation branch, keyed by "my_location_back_interstitial".
                myLocationActivity.finish();
                if (MyApplication.isCrossPromotionEnabled()) {
                    for (int crossAdIndex = 0; crossAdIndex < SplashActivity.crossPromotionAdsList.size(); crossAdIndex++) {
                        if (SplashActivity.crossPromotionAdsList.get(crossAdIndex).getAdsName().equals("my_location_back_interstitial") && SplashActivity.crossPromotionAdsList.get(crossAdIndex).getEnableAds()) {
                            MainActivity.launchInterstitialIfDue(myLocationActivity);
                        }
                    }
                    return;
                }
                for (int adIndex = 0; adIndex < SplashActivity.adsList.size(); adIndex++) {
                    if (SplashActivity.adsList.get(adIndex).getAdsName().equals("my_location_back_interstitial") && SplashActivity.adsList.get(adIndex).getEnableAds()) {
                        MainActivity.showInterstitialIfDue(myLocationActivity);
                    }
                }
                return;
            default:
                // Any action not matched above lands here, so an unlisted code paired with a
                // non-preview activity fails at this cast.
                PhotoPreviewActivity photoPreviewActivity = (PhotoPreviewActivity) this.target;
                MyApplication.interstitialCounter++;
                // Back is delegated to the activity's own onBackPressed, which runs before the
                // "photo_preview_back_interstitial" lookup.
                photoPreviewActivity.onBackPressed();
                if (MyApplication.isCrossPromotionEnabled()) {
                    for (int crossAdIndex = 0; crossAdIndex < SplashActivity.crossPromotionAdsList.size(); crossAdIndex++) {
                        if (SplashActivity.crossPromotionAdsList.get(crossAdIndex).getAdsName().equals("photo_preview_back_interstitial") && SplashActivity.crossPromotionAdsList.get(crossAdIndex).getEnableAds()) {
                            MainActivity.launchInterstitialIfDue(photoPreviewActivity);
                        }
                    }
                    return;
                }
                for (int adIndex = 0; adIndex < SplashActivity.adsList.size(); adIndex++) {
                    if (SplashActivity.adsList.get(adIndex).getAdsName().equals("photo_preview_back_interstitial") && SplashActivity.adsList.get(adIndex).getEnableAds()) {
                        MainActivity.showInterstitialIfDue(photoPreviewActivity);
                    }
                }
                return;
        }
    }

    /**
     * Arguments come as activity then action, the reverse of the field order.
     */
    public ToolClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }
}
