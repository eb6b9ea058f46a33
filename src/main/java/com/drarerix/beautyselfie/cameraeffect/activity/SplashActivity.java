package com.drarerix.beautyselfie.cameraeffect.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.activity.g_2;
import androidx.appcompat.widget.s0;
import androidx.appcompat.widget.y0_2;

import app.camera.MultiTaskListener;
import app.camera.UiThreadTask;
import app.listeners.RemoteConfigCallback;
import app.tasks.SwitchRunnable;

import com.google.firebase.FirebaseApp;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;

import java.util.ArrayList;
import java.util.Objects;

import ob.d_2;
import ob.e_2;
import ob.k_2;
import ob.n_2;

import pb.j_2;

import r7.l_2;

import u0.b_2;

/**
 * Entry screen. The static fields hold ad settings that other screens share, and adDialog is
 * rebuilt on every onCreate.
 */
public final class SplashActivity extends g.d_2 {
    public static Dialog adDialog;
    /**
     * These lists start empty, and loadOpenAd scans them. With both empty, it posts nothing and
     * loads nothing.
     */
    public static ArrayList<AdsRemoteConfig.Publishers.AdUnit> adUnits = new ArrayList<>();
    public static ArrayList<AdsRemoteConfig.Publishers.CrossPromotion> crossPromotions = new ArrayList<>();
    public static AdsRemoteConfig.Publishers.CrossPromotion.Native nativeCrossPromotion = new AdsRemoteConfig.Publishers.CrossPromotion.Native();
    public static AdsRemoteConfig.Publishers.CrossPromotion.Banner bannerCrossPromotion = new AdsRemoteConfig.Publishers.CrossPromotion.Banner();
    public static AdsRemoteConfig.Publishers.CrossPromotion.Interstial interstitialCrossPromotion = new AdsRemoteConfig.Publishers.CrossPromotion.Interstial();
    public e_2 remoteConfig;

    /**
     * A result of 0 from b_2.a counts as granted; any other value counts as denied. The checks
     * below follow the same rule.
     */
    public static boolean hasMediaLocationPermission(Context context) {
        if (b_2.a(context, "android.permission.ACCESS_MEDIA_LOCATION") != 0) {
            return false;
        }
        return true;
    }

    public static boolean hasCameraPermission(Context context) {
        if (b_2.a(context, "android.permission.CAMERA") != 0) {
            return false;
        }
        return true;
    }

    /**
     * True only when fine and coarse are both granted. The coarse test returns false before the
     * fine result is used.
     */
    public static boolean hasLocationPermission(Context context) {
        boolean fineGranted = false;
        if (b_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            fineGranted = true;
        }
        if (b_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return false;
        }
        return fineGranted;
    }

    /**
     * True only when read and write are both granted.
     */
    public static boolean hasStoragePermission(Context context) {
        boolean writeGranted = false;
        if (b_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            writeGranted = true;
        }
        if (b_2.a(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            return false;
        }
        return writeGranted;
    }

    /**
     * Starts exactly one next activity and finishes the splash, so back never returns here.
     */
    public final void openNextScreen() {
        Intent intent;
        // A missing flag reads as false, so a first launch always goes to language selection
        // before any permission check.
        if (!MyApplication.preferences.getBoolean("isLanguageAppTech", false)) {
            intent = new Intent(this, LanguageSelectionActivity.class);
        } else {
            // With camera and location granted on API 33+, only media location is checked; otherwise storage
            boolean granted;
            if (hasCameraPermission(this) && hasLocationPermission(this) && Build.VERSION.SDK_INT >= 33) {
                granted = hasMediaLocationPermission(this);
            } else {
                granted = hasStoragePermission(this);
            }
            if (granted) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, PermissionActivity.class);
            }
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Layout stable and fullscreen, drawing behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(1280);
        WindowManager.LayoutParams window = getWindow().getAttributes();
        // XOR with -1 is bitwise NOT, so this clears only FLAG_TRANSLUCENT_STATUS. That flag must
        // be off for the status bar colour below to take effect.
        window.flags &= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS ^ -1);
        getWindow().setAttributes(window);
        // Colour 0 is fully transparent ARGB, so the splash layout shows through the status bar.
        getWindow().setStatusBarColor(0);
        runOnUiThread(new UiThreadTask(this, 7));

        // Offline, no config is fetched, and the task runs on the main looper after 2000 ms.
        if (MyApplication.isNetworkConnected(this)) {
            e_2 firebaseInstance = FirebaseApp.getInstance().get(n_2.class).b("firebase");
            this.remoteConfig = firebaseInstance;
            k_2.a_2 configSettings = new k_2.a_2();
            configSettings.a(3600);

            k_2 build = new k_2(configSettings);
            e_2 firebaseRemoteConfig = this.remoteConfig;
            l_2.c(firebaseRemoteConfig.b,new d_2(firebaseRemoteConfig,build));

            this.remoteConfig.a().d(new MultiTaskListener(this, 11));
            e_2 firebaseRemoteConfig2 = this.remoteConfig;
            RemoteConfigCallback remoteConfigCallback = new RemoteConfigCallback(this);
            j_2 remoteConfigComponent = firebaseRemoteConfig2.i;
            // The add and the following call both hold the component's lock, so other code
            // synchronized on it sees them as one step.
            synchronized (remoteConfigComponent) {
                remoteConfigComponent.a.add(remoteConfigCallback);
                remoteConfigComponent.a();
            }

        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 10), 2000);
        }

        // Every per-screen ad frequency counter restarts at 0 each time the splash is created.
        MyApplication.setLayoutSettingNativeFrequency(0);
        MyApplication.setMainBannerFrequency(0);
        MyApplication.setLanguageNativeFrequency(0);
        MyApplication.setMoreToolsNativeFrequency(0);
        MyApplication.setMyLocationNativeFrequency(0);
        MyApplication.setMyCreationNativeFrequency(0);
        MyApplication.setMapBannerFrequency(0);
        MyApplication.setPhotoPreBannerFrequency(0);
        // Set before any ad loads. The load and show callbacks clear it on failure or dismissal.
        MyApplication.appOpenManager.isAdShow = true;
        adDialog = new Dialog(this);
        adDialog.setContentView(R.layout.openapp_ad);
        // Throws NullPointerException here, not on the next line, if the dialog has no window.
        Objects.requireNonNull(adDialog.getWindow());
        // -1 is MATCH_PARENT, so the dialog fills the screen in both directions.
        adDialog.getWindow().setLayout(-1, -1);
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither outside touches nor back close the dialog; only code can dismiss it.
        adDialog.setCanceledOnTouchOutside(false);
        adDialog.setCancelable(false);
    }

    /**
     * Each entry named "openapp" acts separately, so a duplicate entry posts or loads twice. A
     * null adsName or enableAds throws NullPointerException.
     */
    public final void loadOpenAd() {
        // Cross-promotion mode never loads a network ad. It only posts a task after 3000 ms.
        if (MyApplication.isCrossPromotionEnabled()) {
            for (int i = 0; i < crossPromotions.size(); i++) {
                if (crossPromotions.get(i).getAdsName().equals("openapp")) {
                    if (crossPromotions.get(i).getEnableAds()) {
                        // new Handler() posts to the calling thread's looper, which must exist.
                        new Handler().postDelayed(new s0(this, 7), 3000);
                    } else {
                        new Handler().postDelayed(new g_2(this, 13), 3000);
                    }
                }
            }
        } else {
            for (int i = 0; i < adUnits.size(); i++) {
                if (adUnits.get(i).getAdsName().equals("openapp")) {
                    if (adUnits.get(i).getEnableAds()) {
                        try {
                            SplashActivityAdListener loadCallback = new SplashActivityAdListener();
                            // The ad unit id comes from the "Admob_open_Id" preference, falling
                            // back to the openapp string resource when that is unset.
                            o5.a_2.b(this, MyApplication.preferences.getString("Admob_open_Id", MyApplication.appContext.getString(R.string.openapp)), new m5.f(new m5.f.a_2()), loadCallback);
                        } catch (Exception e) {
                            // Exceptions while starting the load are printed and not rethrown.
                            e.printStackTrace();
                        }
                    } else {
                        new Handler().postDelayed(new y0_2(this, 8), 3000);
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
    }

    // Load callback for the splash app-open ad; exposes the activity to SplashOpenAdCallback
    public final class SplashActivityAdListener extends o5.a_2.a_3 {
        public final SplashActivity splashActivity = SplashActivity.this;

        @Override
        public final void onAdFailedToLoad(m5.k_2 loadAdError) {
            // The flag is cleared before leaving, so it reads false once the next screen starts.
            MyApplication.appOpenManager.isAdShow = false;
            SplashActivity.this.openNextScreen();
        }

        @Override
        public final void onAdLoaded(Object obj) {
            o5.a_2 appOpenAd = (o5.a_2) obj;
            appOpenAd.d(SplashActivity.this);
            MyApplication.appOpenManager.isAdShow = true;
            // The flag is already true when this callback is attached. Dismissal or failure to
            // show then leads to openNextScreen.
            appOpenAd.c(new SplashOpenAdCallback(this));
        }
    }
}
