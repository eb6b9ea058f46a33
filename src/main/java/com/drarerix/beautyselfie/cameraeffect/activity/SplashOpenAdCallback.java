/*
 * Ends the splash once its app-open ad is gone: whether the ad is dismissed or fails to show, it
 * clears MyApplication.appOpenManager.isAdShow and calls openNextScreen on the SplashActivity
 * reached through the load listener it was built with.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;


import com.drarerix.beautyselfie.cameraeffect.MyApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashOpenAdCallback extends FullScreenContentCallback {
    public final SplashActivity.SplashActivityAdListener outer;

    public SplashOpenAdCallback(SplashActivity.SplashActivityAdListener splashActivityAdListener) {
        this.outer = splashActivityAdListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MyApplication.appOpenManager.isAdShow = false;
        this.outer.splashActivity.openNextScreen();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        MyApplication.appOpenManager.isAdShow = false;
        this.outer.splashActivity.openNextScreen();
    }
}
