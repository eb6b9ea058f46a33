/*
 * Registers itself for activity lifecycle callbacks when built and counts started activities; the
 * first start after every activity has stopped tries to show an app-open ad over the current
 * activity. When a show is not possible, showAdIfAvailable falls back to fetchAd, and every
 * dismissal or failed show clears the ad and fetches a new one, so at most one ad is held at a
 * time. isLoading keeps loads from overlapping, and loadTime dates the held ad for the age check.
 * currentActivity follows the most recently started or resumed activity and is cleared when that
 * activity is destroyed.
 */
package com.drarerix.beautyselfie.cameraeffect.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad when the app comes back to the foreground. Built once from the
 * Application; isAdShow is set while another full-screen ad (the splash's app-open ad, an
 * interstitial) is on screen or about to be, and no app-open ad is shown then. Ads are loaded
 * with the "Admob_open_Id" unit only while the "openapp" unit is enabled and cross promotion is
 * off, and a loaded ad is kept at most four hours.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Public so other screens can set it around their own full-screen ads; this class sets it just
     * before show() and clears it in the dismiss and failure callbacks.
     */
    public boolean isAdShow = false;

    public final MyApplication application;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    /**
     * True from the start of a load until the load callback runs on either path; fetchAd returns
     * early while it is set.
     */
    private boolean isLoading;
    /**
     * Milliseconds from System.currentTimeMillis taken in onAdLoaded; it only counts while
     * appOpenAd is non-null.
     */
    private long loadTime;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so 0 means no
     * activity is currently started.
     */
    private int startedActivities;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        // Lifecycle tracking begins here, and no callback reaches this instance before the
        // constructor runs.
        application.registerActivityLifecycleCallbacks(this);
    }

    /** True when the remote config enables the "openapp" ad unit and cross promotion is off. */
    private static boolean isOpenAppEnabled() {
        // Cross promotion is checked first; a null adsList also disables loading.
        if (MyApplication.isCrossPromotionEnabled() || SplashActivity.adsList == null) {
            return false;
        }
        for (AdsRemoteConfig.Publishers.AdUnit adUnit : SplashActivity.adsList) {
            // Boolean.TRUE.equals treats a null enable flag as off; with duplicate "openapp"
            // entries, any enabled one is enough.
            if ("openapp".equals(adUnit.getAdsName()) && Boolean.TRUE.equals(adUnit.getEnableAds())) {
                return true;
            }
        }
        return false;
    }

    public boolean isAdAvailable() {
        // An app-open ad older than four hours is not shown.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3600 * 1000L;
    }

    public void fetchAd() {
        // Returns at once while a load is in flight, while a fresh ad is held, or when the unit is
        // off, so repeated calls never start a second load.
        if (isLoading || isAdAvailable() || !isOpenAppEnabled()) {
            return;
        }
        isLoading = true;
        // A stored "Admob_open_Id" preference takes precedence; the R.string.openapp resource is
        // used only when that key is absent.
        String adUnitId = MyApplication.preferences.getString("Admob_open_Id", application.getString(R.string.openapp));
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = System.currentTimeMillis();
                isLoading = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No retry is scheduled after a failure; the next load is attempted when fetchAd
                // is called again.
                isLoading = false;
            }
        });
    }

    /** Shows the loaded ad over the current activity unless another ad is on screen; else loads one. */
    public void showAdIfAvailable() {
        // All three cases route to fetchAd, which itself returns at once when an ad is available;
        // for example, with isAdShow true and an ad already loaded, nothing happens.
        if (isAdShow || currentActivity == null || !isAdAvailable()) {
            fetchAd();
            return;
        }
        AppOpenAd ad = appOpenAd;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // appOpenAd must be cleared before fetchAd; while it is still set, isAdAvailable
                // stays true and fetchAd would return without loading.
                appOpenAd = null;
                isAdShow = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isAdShow = false;
                fetchAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isAdShow = true;
            }
        });
        // Set before show() rather than waiting for onAdShowedFullScreenContent, so a
        // showAdIfAvailable call arriving in between does not show the same ad twice.
        isAdShow = true;
        ad.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated before the count check, so the ad is shown over the activity that has just
        // started.
        currentActivity = activity;
        // The first started activity after all were stopped means the app came to the foreground.
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one tracked, so destroying a background
        // activity keeps the reference to the visible one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
