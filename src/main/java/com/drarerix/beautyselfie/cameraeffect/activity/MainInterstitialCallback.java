package com.drarerix.beautyselfie.cameraeffect.activity;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;

import m5.j_2;

/**
 * Keeps isAdShow in step with whether the interstitial is on screen.
 */
public final class MainInterstitialCallback extends j_2 {
    public final MainActivityAdListener outer;

    public MainInterstitialCallback(MainActivityAdListener mainActivityAdListener) {
        this.outer = mainActivityAdListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MyApplication.appOpenManager.isAdShow = false;
        // Cleared before reloading so the dismissed ad is never reused.
        MainActivity.interstitialAd = null;
        MyApplication.interstitialCounter = 0;
        this.outer.mainActivity.loadInterstitialAd();
    }

    /**
     * Unlike dismissal, a failed show leaves the counter unchanged and requests no new ad.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(m5.a_2 adError) {
        MyApplication.appOpenManager.isAdShow = false;
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MyApplication.appOpenManager.isAdShow = true;
    }
}
