/*
 * Application subclass whose onCreate initializes Firebase, publishes the instance through static
 * fields, gives PreferenceHolder the default preferences, opens a private preferences file named
 * "ps" and creates the AppOpenManager. The static getters and setters all read or write the "ps"
 * file through the shared preferences and preferencesEditor fields, so they throw
 * NullPointerException if called before onCreate has run. Each getter supplies its own default
 * when its key is absent.
 */
package com.drarerix.beautyselfie.cameraeffect;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.google.android.play.core.install.model.AppUpdateType;
import com.drarerix.beautyselfie.cameraeffect.ads.AppOpenManager;

import prefs.PreferenceHolder;

public final class MyApplication extends Application {

    public static int interstitialCounter = 0;

    /**
     * onCreate sets both appInstance and instance to the same object; both stay null until then.
     */
    public static MyApplication appInstance;
    public static AppOpenManager appOpenManager;
    public static MyApplication instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;
    public static final AppContextProvider contextProvider = new AppContextProvider();

    /**
     * getContext goes through the static instance field, so it works only after onCreate has
     * assigned it.
     */
    public static final class AppContextProvider {
        public final Context getContext() {
            return MyApplication.instance.getApplicationContext();
        }
    }

    /**
     * Every ad frequency getter defaults to 1 when its key has never been written.
     */
    public static final int getLanguageNativeFrequency() {
        return preferences.getInt("languageNativeFrequency", 1);
    }

    public static final int getLayoutSettingNativeFrequency() {
        return preferences.getInt("layoutSettingNativeFrequency", 1);
    }

    public static final int getMainBannerFrequency() {
        return preferences.getInt("mainBannerFrequency", 1);
    }

    public static final int getMapBannerFrequency() {
        return preferences.getInt("mapBannerFrequency", 1);
    }

    public static final int getMoreToolsNativeFrequency() {
        return preferences.getInt("moreToolsNativeFrequency", 1);
    }

    public static final int getMyCreationNativeFrequency() {
        return preferences.getInt("myCreationNativeFrequency", 1);
    }

    public static final int getMyLocationNativeFrequency() {
        return preferences.getInt("myLocationNativeFrequency", 1);
    }

    public static final int getPhotoPreBannerFrequency() {
        return preferences.getInt("photoPreBannerFrequency", 1);
    }

    /**
     * Defaults to AppUpdateType.FLEXIBLE from Play Core when no update type has been stored.
     */
    public static final int getUpdateType() {
        return preferences.getInt("updateType", AppUpdateType.FLEXIBLE);
    }

    public static final boolean isCrossPromotionEnabled() {
        return preferences.getBoolean("crossPromotion", false);
    }

    public static final boolean isNetworkConnected(Context context) {
        // True only when there is an active network that reports itself connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Setters write through the single shared editor and call commit, which saves synchronously on
     * the calling thread; the boolean that commit returns is ignored.
     */
    public static final void setCrossPromotion(boolean enabled) {
        preferencesEditor.putBoolean("crossPromotion", enabled).commit();
    }

    public static final void setLanguageNativeFrequency(int frequency) {
        preferencesEditor.putInt("languageNativeFrequency", frequency).commit();
    }

    public static final void setLayoutSettingNativeFrequency(int frequency) {
        preferencesEditor.putInt("layoutSettingNativeFrequency", frequency).commit();
    }

    public static final void setMainBannerFrequency(int frequency) {
        preferencesEditor.putInt("mainBannerFrequency", frequency).commit();
    }

    public static final void setMapBannerFrequency(int frequency) {
        preferencesEditor.putInt("mapBannerFrequency", frequency).commit();
    }

    public static final void setMoreToolsNativeFrequency(int frequency) {
        preferencesEditor.putInt("moreToolsNativeFrequency", frequency).commit();
    }

    public static final void setMyCreationNativeFrequency(int frequency) {
        preferencesEditor.putInt("myCreationNativeFrequency", frequency).commit();
    }

    public static final void setMyLocationNativeFrequency(int frequency) {
        preferencesEditor.putInt("myLocationNativeFrequency", frequency).commit();
    }

    public static final void setPhotoPreBannerFrequency(int frequency) {
        preferencesEditor.putInt("photoPreBannerFrequency", frequency).commit();
    }

    /**
     * Unlike the frequency getters, this getter defaults to 3.
     */
    public static final int getAdsIntCount() {
        return preferences.getInt("adsInt_count", 3);
    }

    public static final void setAdmobInterstitialId(String str) {
        preferencesEditor.putString("Admob_interstitial_Id", str).commit();
    }

    public static final void setAdmobOpenId(String str) {
        preferencesEditor.putString("Admob_open_Id", str).commit();
    }

    public static final void setAdsInt(boolean enabled) {
        preferencesEditor.putBoolean("adsInt", enabled).commit();
    }

    @Override
    public final void onCreate() {
        // Order matters: Firebase is initialized and the static instance fields are set before the
        // preferences are opened, and AppOpenManager is constructed last, after every static field
        // here has been assigned.
        super.onCreate();
        FirebaseApp.initializeApp(this);
        instance = this;
        appInstance = this;
        PreferenceHolder.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The "ps" file is separate from the default preferences given to PreferenceHolder above,
        // so keys written here do not appear there.
        preferences = getSharedPreferences("ps", Context.MODE_PRIVATE);
        // The editor is created once here and reused by every setter, so all setters write through
        // the same editor object.
        preferencesEditor = preferences.edit();
        appOpenManager = new AppOpenManager(this);
    }
}
