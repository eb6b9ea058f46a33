package app.camera;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.firebase.messaging.FirebaseMessaging;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.ClusterActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;
import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;

import app.listeners.AdUnitListType;
import app.listeners.CrossPromotionListType;
import app.tasks.SwitchRunnable;
import cluster.ClusterMarker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import model.CaptureLocation;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks on behalf of {@link #target}: the splash's remote-config fetch result and the map's
 * cluster click. {@link #callbackType} is kept as the callers pass it.
 */
public final class MultiTaskListener implements OnCompleteListener<Boolean>, ClusterManager.OnClusterClickListener<ClusterMarker> {
    public final Object target;
    public final int callbackType;

    public MultiTaskListener(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        loadRemoteConfig(task);
    }

    public final void loadRemoteConfig(Task<Boolean> task) {
        SplashActivity activity = (SplashActivity) target;
        Objects.requireNonNull(activity);
        // A failed task leaves all stored settings untouched and skips loadOpenAd.
        if (task.isSuccessful()) {
            // Every value is committed as soon as it is read. A JSONException from a missing key
            // stops the parse, keeps the earlier commits and skips loadOpenAd.
            try {
                JSONObject adConfig = new JSONObject(activity.remoteConfig.getString("ads"));
                String publisherId = adConfig.getString("publisher_name");
                boolean appLiveStatus = adConfig.getBoolean("app_live_status");
                MyApplication.preferencesEditor.putBoolean("appLiveStatus", appLiveStatus).commit();
                boolean updateStatus = adConfig.getBoolean("updated_status");
                MyApplication.preferencesEditor.putBoolean("updateStatus", updateStatus).commit();
                int updateType = adConfig.getInt("updated_type");
                MyApplication.preferencesEditor.putInt("updateType", updateType).commit();
                String newPackage = adConfig.getString("new_package");
                MyApplication.preferencesEditor.putString("newPackage", newPackage).commit();
                MyApplication.setAdmobInterstitialId(adConfig.getString("interstitial_ad_id"));
                MyApplication.setAdmobOpenId(adConfig.getString("openapp_ad_id"));
                int clickCounter = adConfig.getInt("user_click_counter");
                MyApplication.preferencesEditor.putInt("adsInt_count", clickCounter).commit();
                boolean adsInt = adConfig.getBoolean("home_screen_ads");
                MyApplication.setAdsInt(adsInt);
                JSONObject publishers = adConfig.getJSONObject("publishers");
                // publisherId names both the array to read and the branch below.
                JSONArray publisherJsonArray = publishers.getJSONArray(publisherId);
                ArrayList<AdsRemoteConfig.Publishers.AdUnit> adUnitArrayList = new ArrayList<>();
                ArrayList<AdsRemoteConfig.Publishers.CrossPromotion> crossAdsArrayList = new ArrayList<>();

                for (int cutoff = 0; cutoff < publisherJsonArray.length(); ++cutoff) {
                    JSONObject jsonObject = publisherJsonArray.getJSONObject(cutoff);
                    byte cutoff2 = -1;
                    // The hash narrows the match and equals confirms it, because different strings
                    // can share a hash. For example, "no" hashes to 110*31+111 = 3521. An unknown
                    // publisher leaves cutoff2 at -1, and no branch runs.
                    switch (publisherId.hashCode()) {
                        case 3521:
                            if (publisherId.equals("no")) {
                                cutoff2 = 0;
                            }
                            break;
                        case -1358831533:
                            if (publisherId.equals("ad_units")) {
                                cutoff2 = 1;
                            }
                            break;
                        case -1902821532:
                            if (publisherId.equals("cross_promotion")) {
                                cutoff2 = 2;
                            }
                    }

                    String remoteConfigAdUnits;
                    String json;
                    int frequency;
                    // The branch depends only on publisherId, so every element of the array takes
                    // the same one.
                    switch (cutoff2) {
                        case 0:
                            MyApplication.setAdmobInterstitialId("123456");
                            MyApplication.setAdmobOpenId("123456");
                            (new Handler()).postDelayed(new SwitchRunnable(activity, 10), 2500L);
                            break;
                        case 1:
                            MyApplication.setCrossPromotion(false);
                            AdsRemoteConfig.Publishers.AdUnit adUnit = new AdsRemoteConfig.Publishers.AdUnit();
                            remoteConfigAdUnits = jsonObject.getString("adsName");
                            adUnit.setAdsName(remoteConfigAdUnits);
                            String remoteConfigCrossAds = jsonObject.getString("idAds");
                            adUnit.setIdAds(remoteConfigCrossAds);
                            String cpNative = jsonObject.getString("adsType");
                            adUnit.setAdsType(cpNative);
                            appLiveStatus = jsonObject.getBoolean("enableAds");
                            adUnit.setEnableAds(appLiveStatus);
                            frequency = jsonObject.getInt("frequency");
                            adUnit.setFrequency(frequency);
                            adUnitArrayList.add(adUnit);
                            // The whole list so far is reserialized and committed on every
                            // element, so the stored value always holds all units read up to this
                            // point.
                            json = new Gson().toJson(adUnitArrayList);
                            MyApplication.preferencesEditor.putString("remoteConfigAdUnits", json).commit();
                            break;
                        case 2:
                            MyApplication.setCrossPromotion(true);
                            AdsRemoteConfig.Publishers.CrossPromotion.Native cpNative1 = new AdsRemoteConfig.Publishers.CrossPromotion.Native();
                            JSONObject cpNativeJsonObject = publisherJsonArray.getJSONObject(cutoff).getJSONObject("native");
                            json = cpNativeJsonObject.getString("ad_app_icon");
                            cpNative1.setAdAppIcon(json);
                            json = cpNativeJsonObject.getString("ad_call_to_action_url");
                            cpNative1.setAdCallToActionUrl(json);
                            json = cpNativeJsonObject.getString("ad_call_to_action");
                            cpNative1.setAdCallToAction(json);
                            json = cpNativeJsonObject.getString("ad_headline");
                            cpNative1.setAdHeadline(json);
                            json = cpNativeJsonObject.getString("ad_body");
                            cpNative1.setAdBody(json);
                            json = cpNativeJsonObject.getString("ad_media");
                            cpNative1.setAdMedia(json);
                            json = (new Gson()).toJson(cpNative1);
                            MyApplication.preferencesEditor.putString("remoteConfigCpNative", json).commit();
                            AdsRemoteConfig.Publishers.CrossPromotion.Banner cpBanner = new AdsRemoteConfig.Publishers.CrossPromotion.Banner();
                            JSONObject cpBannerJsonObject = publisherJsonArray.getJSONObject(cutoff).getJSONObject("banner");
                            json = cpBannerJsonObject.getString("ad_call_to_action_url");
                            cpBanner.setAdCallToActionUrl(json);
                            json = cpBannerJsonObject.getString("ad_media");
                            cpBanner.setAdMedia(json);
                            json = (new Gson()).toJson(cpBanner);
                            MyApplication.preferencesEditor.putString("cpBanner", json).commit();
                            AdsRemoteConfig.Publishers.CrossPromotion.Interstitial cpInterstitial = new AdsRemoteConfig.Publishers.CrossPromotion.Interstitial();
                            JSONObject cpInterstitialJsonObject = publisherJsonArray.getJSONObject(cutoff).getJSONObject("interstitial");
                            json = cpInterstitialJsonObject.getString("ad_media");
                            cpInterstitial.setAdMedia(json);
                            json = cpInterstitialJsonObject.getString("ad_call_to_action_url");
                            cpInterstitial.setAdCallToActionUrl(json);
                            json = cpInterstitialJsonObject.getString("ad_call_to_action");
                            cpInterstitial.setAdCallToAction(json);
                            json = cpInterstitialJsonObject.getString("ad_headline");
                            cpInterstitial.setAdHeadline(json);
                            json = (new Gson()).toJson(cpInterstitial);
                            MyApplication.preferencesEditor.putString("cpInterstitial", json).commit();
                            AdsRemoteConfig.Publishers.CrossPromotion.AppOpen cpOpenApp = new AdsRemoteConfig.Publishers.CrossPromotion.AppOpen();
                            JSONObject cpAppOpenJsonObject = publisherJsonArray.getJSONObject(cutoff).getJSONObject("openapp");
                            json = cpAppOpenJsonObject.getString("ad_app_icon");
                            cpOpenApp.setAdAppIcon(json);
                            json = cpAppOpenJsonObject.getString("ad_call_to_action_url");
                            cpOpenApp.setAdCallToActionUrl(json);
                            json = cpAppOpenJsonObject.getString("ad_call_to_action");
                            cpOpenApp.setAdCallToAction(json);
                            json = cpAppOpenJsonObject.getString("ad_headline");
                            cpOpenApp.setAdHeadline(json);
                            json = (new Gson()).toJson(cpOpenApp);
                            MyApplication.preferencesEditor.putString("cpOpenApp", json).commit();
                            // Each cross_ads entry is appended to crossAdsArrayList, and the full
                            // list is committed again after every entry.
                            JSONArray crossAdsJsonArray = publisherJsonArray.getJSONObject(cutoff).getJSONArray("cross_ads");

                            int crossAdsCutoff;
                            for (crossAdsCutoff = 0; crossAdsCutoff < crossAdsJsonArray.length(); ++crossAdsCutoff) {
                                AdsRemoteConfig.Publishers.CrossPromotion cpCrossAds = new AdsRemoteConfig.Publishers.CrossPromotion();
                                JSONObject crossAdsJsonObject = crossAdsJsonArray.getJSONObject(crossAdsCutoff);
                                json = crossAdsJsonObject.getString("adsName");
                                cpCrossAds.setAdsName(json);
                                json = crossAdsJsonObject.getString("idAds");
                                cpCrossAds.setIdAds(json);
                                json = crossAdsJsonObject.getString("adsType");
                                cpCrossAds.setAdsType(json);
                                appLiveStatus = crossAdsJsonObject.getBoolean("enableAds");
                                cpCrossAds.setEnableAds(appLiveStatus);
                                frequency = crossAdsJsonObject.getInt("frequency");
                                cpCrossAds.setFrequency(frequency);
                                crossAdsArrayList.add(cpCrossAds);
                                remoteConfigAdUnits = (new Gson()).toJson(crossAdsArrayList);
                                MyApplication.preferencesEditor.putString("remoteConfigCrossAds", remoteConfigAdUnits).commit();
                            }
                    }
                }

                // The lists and objects are read back from preferences rather than from the local
                // variables. Values committed by an earlier run are used when this run wrote none.
                String remoteConfigAdUnits2 = MyApplication.preferences.getString("remoteConfigAdUnits", "[]");
                Gson mapper = new Gson();
                Type adUnitListType = (new AdUnitListType()).getType();
                SplashActivity.adsList = (ArrayList) mapper.fromJson(remoteConfigAdUnits2, adUnitListType);
                String remoteConfigCrossAds1 = MyApplication.preferences.getString("remoteConfigCrossAds", "[]");
                Gson mapper1 = new Gson();
                Type crossAdsPromotionListType = (new CrossPromotionListType()).getType();
                SplashActivity.crossPromotionAdsList = (ArrayList) mapper1.fromJson(remoteConfigCrossAds1, crossAdsPromotionListType);
                String cpNative2 = MyApplication.preferences.getString("remoteConfigCpNative", "");
                SplashActivity.customNativeAd = new Gson().fromJson(cpNative2, AdsRemoteConfig.Publishers.CrossPromotion.Native.class);
                String cpBanner1 = MyApplication.preferences.getString("cpBanner", "");
                SplashActivity.bannerCrossPromotion = new Gson().fromJson(cpBanner1, AdsRemoteConfig.Publishers.CrossPromotion.Banner.class);
                String cpInterstitial1 = MyApplication.preferences.getString("cpInterstitial", "");
                SplashActivity.interstitialAdInfo = new Gson().fromJson(cpInterstitial1, AdsRemoteConfig.Publishers.CrossPromotion.Interstitial.class);
                activity.loadOpenAd();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final boolean onClusterClick(Cluster<ClusterMarker> cluster) {
        return openClusterActivity(cluster);
    }

    public final boolean openClusterActivity(Cluster<ClusterMarker> items) {
        // The method returns true whenever a cluster click listener exists, even when no cluster
        // is found for the marker, so the click counts as handled.
        boolean clicked = false;
        MultiTaskListener listener = this;
        if (listener != null) {
            Cluster cluster = items;
            // The listener must be a MultiTaskListener whose target is a MapActivity, which supplies
            // the context for the intent.
            Context context = (MapActivity) listener.target;
            Objects.requireNonNull(context);
            if (cluster != null) {
                List clusterItems = new ArrayList<>(cluster.getItems());
                ArrayList list = new ArrayList();
                Iterator iterator = clusterItems.iterator();

                while (iterator.hasNext()) {
                    ClusterMarker c = (ClusterMarker) iterator.next();
                    // Only position, title and snippet are carried over into each PlaceRecord.
                    CaptureLocation candidate = new CaptureLocation(c.position.latitude, c.position.longitude, c.title, c.snippet);
                    list.add(candidate);
                }

                Gson mapper = new Gson();
                String jsonArray = mapper.toJson(list);
                Intent intent = new Intent(context, ClusterActivity.class);
                // ClusterActivity receives the items as a JSON array under the "raw" extra.
                intent.putExtra("raw", jsonArray);
                context.startActivity(intent);
            }

            clicked = true;
        }

        return clicked;
    }
}
