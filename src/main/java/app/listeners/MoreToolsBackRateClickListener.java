/*
 * Click handler for two buttons of the more-tools screen, chosen by the action fixed at
 * construction. Action 0 counts the click and leaves the screen. It then scans either the
 * cross-promotion list or the regular ads list from SplashActivity for an enabled
 * back-interstitial entry and asks MainActivity to show an ad. Any other action checks the network
 * and the is_rated flag in the GPSCamera preferences before showing the rating dialog or a toast.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.Objects;

import yc.RateUsDialog;

/**
 * action 0 handles back with an optional interstitial. Any other value opens the rating flow.
 */
public final class MoreToolsBackRateClickListener implements View.OnClickListener {
    public final int action;
    public final MoreToolsActivity activity;

    public MoreToolsBackRateClickListener(MoreToolsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MoreToolsActivity moreToolsActivity;

        switch (action) {
            case 0:
                moreToolsActivity = this.activity;
                // A null activity throws here, before the counter changes.
                Objects.requireNonNull(moreToolsActivity);

                // The counter rises on every back click, whether or not an interstitial is
                // configured.
                MyApplication.interstitialCounter++;
                // The screen starts closing before the ad lookup, so any interstitial is started
                // after onBackPressed.
                moreToolsActivity.onBackPressed();

                // The flag decides which static list is scanned and which MainActivity method is
                // called; otherwise the two branches are alike.
                if (MyApplication.isCrossPromotionEnabled()) {
                    // Every enabled entry named moretool_back_interstitial triggers a call, so
                    // duplicate entries trigger it more than once.
                    for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                        if (SplashActivity.crossPromotionAdsList.get(i).getAdsName()
                                .equals("moretool_back_interstitial") && SplashActivity.crossPromotionAdsList
                                .get(i).getEnableAds()) {
                            MainActivity.launchInterstitialIfDue(moreToolsActivity);
                        }
                    }
                } else {
                    // The same scan over SplashActivity.adsList, calling showInterstitialIfDue
                    // instead.
                    for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                        if (SplashActivity.adsList.get(i).getAdsName()
                                .equals("moretool_back_interstitial") && SplashActivity.adsList
                                .get(i).getEnableAds()) {
                            MainActivity.showInterstitialIfDue(moreToolsActivity);
                        }
                    }
                }
                return;
            default:
                moreToolsActivity = this.activity;
                // The offline message is the default. It is replaced only when the device is
                // online and the app is already rated.
                String message = "Please check your internet";

                if (MyApplication.isNetworkConnected(moreToolsActivity)) {
                    // is_rated defaults to false, so a device that never stored it sees the
                    // dialog.
                    SharedPreferences preferences = moreToolsActivity
                            .getSharedPreferences("GPSCamera", Context.MODE_PRIVATE);
                    // Not rated yet: show the dialog and return without any toast.
                    if (!preferences.getBoolean("is_rated", false)) {
                        (new RateUsDialog(moreToolsActivity)).show();
                        return;
                    }

                    message = "You have already rated this application! ";
                }
                // The preferences are read only when connected, so a device that is offline with
                // is_rated true still gets the internet message.
                Toast.makeText(moreToolsActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
