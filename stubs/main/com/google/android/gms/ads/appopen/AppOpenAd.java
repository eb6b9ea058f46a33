/*
 * Stand-in for the unserved AdMob client API (com.google.android.gms:play-services-ads-api is not
 * served here). Same public names as the real SDK, only the members this app calls.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

/**
 * An app-open ad. A load answers on the main thread with a plain ad (no content) or, after
 * MobileAds.setNoFill(true), with no fill; show() reports shown and then dismissed through the
 * FullScreenContentCallback, and a second show of the same ad fails as the real SDK's does.
 */
public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAd.AppOpenAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null) {
            throw new NullPointerException("Context, ad unit ID and AdRequest cannot be null.");
        }
        MobileAds.answerLoad(loadCallback, new Plain(adUnitId));
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /** Answer of an app-open ad load. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    /** The plain ad a load answers with. */
    private static final class Plain extends AppOpenAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private boolean shown;

        Plain(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // The activity is ignored and nothing is displayed, unlike the real SDK, which shows
            // the ad over that activity.
            MobileAds.answerShow("app-open " + adUnitId, this::getFullScreenContentCallback, shown);
            shown = true;
        }
    }
}
