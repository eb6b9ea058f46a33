/*
 * Handles the main screen's interstitial ad events: it sets MyApplication.appOpenManager.isAdShow
 * true when the ad appears and false when it closes or fails to show, and drops the static
 * MainActivity.interstitialAd in both of those cases.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MainInterstitialCallback extends FullScreenContentCallback {
    public final MainActivity mainActivity;

    public MainInterstitialCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MyApplication.appOpenManager.isAdShow = false;
        MainActivity.interstitialAd = null;
        // Only a dismissal resets the counter to zero and asks MainActivity for a replacement ad;
        // a failed show just clears the ad.
        MyApplication.interstitialCounter = 0;
        this.mainActivity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        MyApplication.appOpenManager.isAdShow = false;
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MyApplication.appOpenManager.isAdShow = true;
    }
}
