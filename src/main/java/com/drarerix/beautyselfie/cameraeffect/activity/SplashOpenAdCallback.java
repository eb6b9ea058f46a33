package com.drarerix.beautyselfie.cameraeffect.activity;

import android.app.Dialog;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;

import m5.j_2;

/**
 * Dismissal and failure to show both end in openNextScreen, so the splash leaves either way.
 */
public final class SplashOpenAdCallback extends j_2 {
    public final SplashActivity.SplashActivityAdListener outer;

    public SplashOpenAdCallback(SplashActivity.SplashActivityAdListener splashActivityAdListener) {
        this.outer = splashActivityAdListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MyApplication.appOpenManager.isAdShow = false;
        Dialog dialog = SplashActivity.adDialog;
        this.outer.splashActivity.openNextScreen();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(m5.a_2 adError) {
        // The base handler runs first, then the flag is cleared before navigation.
        super.onAdFailedToShowFullScreenContent(adError);
        MyApplication.appOpenManager.isAdShow = false;
        this.outer.splashActivity.openNextScreen();
    }
}
