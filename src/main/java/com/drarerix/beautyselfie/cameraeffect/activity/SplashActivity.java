/*
 * Runs the launch screen. onCreate styles the window, resets the per-screen ad frequencies and
 * prepares a full-screen dialog. It then fetches Firebase Remote Config when the network is up, or
 * schedules a SwitchRunnable after two seconds when it is not. loadOpenAd chooses between a
 * cross-promotion entry and an AdMob app-open unit, both found by the name openapp, and
 * SplashActivityAdListener shows a loaded ad. openNextScreen routes to language selection, the
 * permission screen or MainActivity. onCreate sets MyApplication.appOpenManager.isAdShow true, and
 * the ad callbacks set it false when loading fails or the ad closes.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.camera.MultiTaskListener;
import app.camera.UiThreadTask;
import app.listeners.RemoteConfigCallback;
import app.tasks.SwitchRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Entry screen. The static fields hold ad settings that other screens share, and adDialog is
 * rebuilt on every onCreate and dropped at onDestroy.
 */
public final class SplashActivity extends AppCompatActivity {
    public static Dialog adDialog;
    /**
     * Within this class the two lists are only read, by loadOpenAd; while they stay empty,
     * loadOpenAd schedules nothing.
     */
    public static ArrayList<AdsRemoteConfig.Publishers.AdUnit> adsList = new ArrayList<>();
    public static ArrayList<AdsRemoteConfig.Publishers.CrossPromotion> crossPromotionAdsList = new ArrayList<>();
    /**
     * The three cross-promotion creatives start as empty objects rather than null, so every getter
     * on them returns null until a field is set.
     */
    public static AdsRemoteConfig.Publishers.CrossPromotion.Native customNativeAd = new AdsRemoteConfig.Publishers.CrossPromotion.Native();
    public static AdsRemoteConfig.Publishers.CrossPromotion.Banner bannerCrossPromotion = new AdsRemoteConfig.Publishers.CrossPromotion.Banner();
    public static AdsRemoteConfig.Publishers.CrossPromotion.Interstitial interstitialAdInfo = new AdsRemoteConfig.Publishers.CrossPromotion.Interstitial();
    /**
     * Assigned only when onCreate finds a network connection; offline it stays null.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Only PERMISSION_GRANTED counts as granted; any other value counts as denied. The checks
     * below follow the same rule.
     */
    public static boolean hasMediaLocationPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_MEDIA_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean hasCameraPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * True only when fine and coarse location are both granted; for example, fine granted with
     * coarse denied returns false at the coarse check.
     */
    public static boolean hasLocationPermission(Context context) {
        boolean fineGranted = false;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            fineGranted = true;
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return fineGranted;
    }

    /**
     * True only when write and read storage are both granted; read denied returns false whatever
     * write is.
     */
    public static boolean hasStoragePermission(Context context) {
        boolean writeGranted = false;
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            writeGranted = true;
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return writeGranted;
    }

    /**
     * Picks the next activity from a saved preference and the current permissions, starts it, then
     * finishes the splash.
     */
    public final void openNextScreen() {
        Intent intent;
        // A missing isLanguageAppTech key reads as false, so a first launch goes to
        // LanguageSelectionActivity before any permission check.
        if (!MyApplication.preferences.getBoolean("isLanguageAppTech", false)) {
            intent = new Intent(this, LanguageSelectionActivity.class);
        } else {
            // Camera and location must be granted, and media location on API 33+, otherwise storage
            boolean granted;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                granted = hasMediaLocationPermission(this);
            } else {
                granted = hasStoragePermission(this);
            }
            if (granted && hasCameraPermission(this) && hasLocationPermission(this)) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, PermissionActivity.class);
            }
        }
        startActivity(intent);
        // Finishing after the start removes the splash, so Back from the next screen does not come
        // back here.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Layout stable and fullscreen, drawing behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
        // XOR with -1 flips every bit, giving ~FLAG_TRANSLUCENT_STATUS; the AND clears only that
        // flag and keeps the rest, which lets the status bar color set below take effect.
        windowAttributes.flags &= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS ^ -1);
        getWindow().setAttributes(windowAttributes);
        // A fully transparent status bar, so the splash layout shows through it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        runOnUiThread(new UiThreadTask(this, 7));

        // Offline, remote config is skipped entirely and the SwitchRunnable runs on the main
        // looper after 2000 ms.
        if (MyApplication.isNetworkConnected(this)) {
            this.remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
            // 3600 seconds is one hour: a fetch within an hour of the last successful one is
            // served from Firebase's cache instead of the network.
            configSettings.setMinimumFetchIntervalInSeconds(3600);

            this.remoteConfig.setConfigSettingsAsync(configSettings.build());

            // fetchAndActivate makes fetched values active at once; its completion, whether it
            // succeeds or fails, goes to MultiTaskListener.
            this.remoteConfig.fetchAndActivate().addOnCompleteListener(new MultiTaskListener(this, 11));
            // Registers for later real-time config updates, on top of the one-off fetch above.
            this.remoteConfig.addOnConfigUpdateListener(new RemoteConfigCallback(this));

        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 10), 2000);
        }

        // Each splash start sets these eight frequency settings back to 0.
        MyApplication.setLayoutSettingNativeFrequency(0);
        MyApplication.setMainBannerFrequency(0);
        MyApplication.setLanguageNativeFrequency(0);
        MyApplication.setMoreToolsNativeFrequency(0);
        MyApplication.setMyLocationNativeFrequency(0);
        MyApplication.setMyCreationNativeFrequency(0);
        MyApplication.setMapBannerFrequency(0);
        MyApplication.setPhotoPreBannerFrequency(0);
        // Raised before any ad loads; the callbacks below clear it when the app-open ad fails to
        // load, is dismissed or fails to show.
        MyApplication.appOpenManager.isAdShow = true;
        adDialog = new Dialog(this);
        adDialog.setContentView(R.layout.openapp_ad);
        // Throws here, before the window calls below, if the dialog has no window.
        Objects.requireNonNull(adDialog.getWindow());
        // The dialog fills the screen in both directions.
        adDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent window background leaves only the openapp_ad layout visible.
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither an outside touch nor Back closes the dialog, so only code can dismiss it.
        adDialog.setCanceledOnTouchOutside(false);
        adDialog.setCancelable(false);
    }

    /**
     * When cross-promotion is enabled it takes priority over AdMob. In both branches only entries
     * whose adsName equals openapp act, and each match schedules or starts its own work, so two
     * matching entries act twice.
     */
    public final void loadOpenAd() {
        if (MyApplication.isCrossPromotionEnabled()) {
            for (int i = 0; i < crossPromotionAdsList.size(); i++) {
                // Every entry checked needs non-null adsName and enableAds: the name is
                // dereferenced and the Boolean is unboxed.
                if (crossPromotionAdsList.get(i).getAdsName().equals("openapp")) {
                    if (crossPromotionAdsList.get(i).getEnableAds()) {
                        // An enabled cross-promotion entry runs UiThreadTask after 3000 ms; a
                        // disabled one, like a disabled AdMob unit, goes on through SwitchRunnable
                        // after the same delay.
                        new Handler().postDelayed(new UiThreadTask(this, 0), 3000);
                    } else {
                        new Handler().postDelayed(new SwitchRunnable(this, 10), 3000);
                    }
                }
            }
        } else {
            for (int i = 0; i < adsList.size(); i++) {
                if (adsList.get(i).getAdsName().equals("openapp")) {
                    if (adsList.get(i).getEnableAds()) {
                        try {
                            SplashActivityAdListener loadCallback = new SplashActivityAdListener();
                            // The ad unit ID comes from the Admob_open_Id preference, falling back
                            // to the openapp string resource when the key is absent; the result
                            // arrives in SplashActivityAdListener.
                            AppOpenAd.load(this, MyApplication.preferences.getString("Admob_open_Id", MyApplication.appInstance.getString(R.string.openapp)), new AdRequest.Builder().build(), loadCallback);
                        } catch (Exception e) {
                            // An exception thrown by the load call itself is only printed.
                            e.printStackTrace();
                        }
                    } else {
                        new Handler().postDelayed(new SwitchRunnable(this, 10), 3000);
                    }
                }
            }
        }
    }

    /**
     * Empty override: Back is ignored while the splash waits for config or an ad.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static dialog holds this activity; dropping it lets the finished splash be collected.
        adDialog = null;
    }

    // Load callback for the splash app-open ad; exposes the activity to SplashOpenAdCallback
    public final class SplashActivityAdListener extends AppOpenAd.AppOpenAdLoadCallback {
        /**
         * SplashOpenAdCallback reaches openNextScreen through this field, as outer.splashActivity.
         */
        public final SplashActivity splashActivity = SplashActivity.this;

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // With no ad to show, the flag is cleared and the splash moves on at once.
            MyApplication.appOpenManager.isAdShow = false;
            SplashActivity.this.openNextScreen();
        }

        @Override
        public final void onAdLoaded(AppOpenAd appOpenAd) {
            // Shown as soon as it loads. The full-screen callback is attached after show is
            // called, and it moves on when the ad closes or cannot be shown.
            appOpenAd.show(SplashActivity.this);
            MyApplication.appOpenManager.isAdShow = true;
            appOpenAd.setFullScreenContentCallback(new SplashOpenAdCallback(this));
        }
    }
}
