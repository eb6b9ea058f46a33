/*
 * Handles two callbacks, chosen by what target holds. For the splash screen's remote-config task,
 * it parses the "ads" JSON and commits its flags and counts to shared preferences. It then builds
 * ad-unit or cross-promotion records for the publisher the config names and stores each one as
 * Gson JSON. Next it reads the stored JSON back into static fields of SplashActivity and asks the
 * activity to load its open ad. For a cluster click on the map, it turns the cluster's markers
 * into CaptureLocation records and opens ClusterActivity with them as a JSON extra.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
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
    /**
     * This is cast to SplashActivity for the task callback and to MapActivity for the cluster
     * click. Any other type makes that callback throw ClassCastException.
     */
    public final Object target;
    /**
     * Stored but never read in this class.
     */
    public final int callbackType;

    public MultiTaskListener(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    /**
     * Runs when the remote-config task finishes, whether it succeeded or failed.
     */
    @Override
    public final void onComplete(Task<Boolean> task) {
        loadRemoteConfig(task);
    }

    /**
     * When the task failed, nothing happens: no preference is written and loadOpenAd is not
     * called.
     */
    public final void loadRemoteConfig(Task<Boolean> task) {
        SplashActivity activity = (SplashActivity) target;
        Objects.requireNonNull(activity);
        if (task.isSuccessful()) {
            // Each getString, getBoolean, getInt, getJSONObject and getJSONArray below throws
            // JSONException when its key is missing or has the wrong type. The catch then skips
            // all remaining work, so preferences committed before the failing key stay written and
            // loadOpenAd is not reached.
            try {
                JSONObject adConfig = new JSONObject(activity.remoteConfig.getString("ads"));
                String publisherId = adConfig.getString("publisher_name");
                boolean appLiveStatus = adConfig.getBoolean("app_live_status");
                // commit() writes each value synchronously, so a JSONException further down cannot
                // undo it.
                MyApplication.preferencesEditor.putBoolean("appLiveStatus", appLiveStatus).commit();
                boolean updateStatus = adConfig.getBoolean("updated_status");
                MyApplication.preferencesEditor.putBoolean("updateStatus", updateStatus).commit();
                int updateType = adConfig.getInt("updated_type");
                MyApplication.preferencesEditor.putInt("updateType", updateType).commit();
                String newPackage = adConfig.getString("new_package");
                MyApplication.preferencesEditor.putString("newPackage", newPackage).commit();
                // The interstitial and open-ad ids go to MyApplication rather than to preferences.
                // The "no" branch below overwrites both.
                MyApplication.setAdmobInterstitialId(adConfig.getString("interstitial_ad_id"));
                MyApplication.setAdmobOpenId(adConfig.getString("openapp_ad_id"));
                int clickCounter = adConfig.getInt("user_click_counter");
                MyApplication.preferencesEditor.putInt("adsInt_count", clickCounter).commit();
                boolean adsInt = adConfig.getBoolean("home_screen_ads");
                MyApplication.setAdsInt(adsInt);
                JSONObject publishers = adConfig.getJSONObject("publishers");
                // publisher_name picks both the array read from "publishers" and the branch each
                // element takes. For example, publisher_name "ad_units" makes the loop walk
                // publishers.ad_units and parse every element as an ad unit.
                JSONArray publisherJsonArray = publishers.getJSONArray(publisherId);
                // Both lists live across the whole loop, so each element appends to the same list.
                ArrayList<AdsRemoteConfig.Publishers.AdUnit> adUnitArrayList = new ArrayList<>();
                ArrayList<AdsRemoteConfig.Publishers.CrossPromotion> crossAdsArrayList = new ArrayList<>();

                for (int publisherIndex = 0; publisherIndex < publisherJsonArray.length(); ++publisherIndex) {
                    JSONObject jsonObject = publisherJsonArray.getJSONObject(publisherIndex);
                    // publisherKind depends only on publisherId, not on the element, so every
                    // element of the array takes the same branch.
                    byte publisherKind = -1;
                    // The hash narrows the match and equals confirms it, because different strings
                    // can share a hash. For example, "no" hashes to 110*31+111 = 3521. An unknown
                    // publisher leaves publisherKind at -1, and no branch runs.
                    switch (publisherId.hashCode()) {
                        case 3521:
                            if (publisherId.equals("no")) {
                                publisherKind = 0;
                            }
                            break;
                        case -1358831533:
                            if (publisherId.equals("ad_units")) {
                                publisherKind = 1;
                            }
                            break;
                        case -1902821532:
                            if (publisherId.equals("cross_promotion")) {
                                publisherKind = 2;
                            }
                    }

                    // These locals are reused by several branches and by the cross_ads loop.
                    String adsName;
                    String json;
                    int frequency;
                    boolean enableAds;
                    switch (publisherKind) {
                        // This branch ignores the element's contents. For each element, it
                        // replaces both ad ids and posts a SwitchRunnable for the activity 2.5
                        // seconds later, on a Handler bound to the current thread's looper.
                        case 0:
                            MyApplication.setAdmobInterstitialId("123456");
                            MyApplication.setAdmobOpenId("123456");
                            (new Handler()).postDelayed(new SwitchRunnable(activity, 10), 2500L);
                            break;
                        case 1:
                            // Turns cross promotion off; the cross_promotion branch turns it on.
                            MyApplication.setCrossPromotion(false);
                            AdsRemoteConfig.Publishers.AdUnit adUnit = new AdsRemoteConfig.Publishers.AdUnit();
                            adsName = jsonObject.getString("adsName");
                            adUnit.setAdsName(adsName);
                            String idAds = jsonObject.getString("idAds");
                            adUnit.setIdAds(idAds);
                            String adsType = jsonObject.getString("adsType");
                            adUnit.setAdsType(adsType);
                            enableAds = jsonObject.getBoolean("enableAds");
                            adUnit.setEnableAds(enableAds);
                            frequency = jsonObject.getInt("frequency");
                            adUnit.setFrequency(frequency);
                            adUnitArrayList.add(adUnit);
                            // The whole list so far is serialised and overwrites the stored value
                            // each time. With two elements, the first pass stores a one-item array
                            // and the second a two-item array, so the last write holds them all.
                            json = new Gson().toJson(adUnitArrayList);
                            MyApplication.preferencesEditor.putString("remoteConfigAdUnits", json).commit();
                            break;
                        case 2:
                            // Unlike the ad-unit branch, this branch re-reads the element through
                            // publisherJsonArray, and every one of its nested objects must be
                            // present.
                            MyApplication.setCrossPromotion(true);
                            AdsRemoteConfig.Publishers.CrossPromotion.Native cpNativeAd = new AdsRemoteConfig.Publishers.CrossPromotion.Native();
                            // A missing "native", "banner", "interstitial" or "openapp" object
                            // throws before its own preference is written, but after the earlier
                            // ones are committed.
                            JSONObject cpNativeJsonObject = publisherJsonArray.getJSONObject(publisherIndex).getJSONObject("native");
                            json = cpNativeJsonObject.getString("ad_app_icon");
                            cpNativeAd.setAdAppIcon(json);
                            json = cpNativeJsonObject.getString("ad_call_to_action_url");
                            cpNativeAd.setAdCallToActionUrl(json);
                            json = cpNativeJsonObject.getString("ad_call_to_action");
                            cpNativeAd.setAdCallToAction(json);
                            json = cpNativeJsonObject.getString("ad_headline");
                            cpNativeAd.setAdHeadline(json);
                            json = cpNativeJsonObject.getString("ad_body");
                            cpNativeAd.setAdBody(json);
                            json = cpNativeJsonObject.getString("ad_media");
                            cpNativeAd.setAdMedia(json);
                            json = (new Gson()).toJson(cpNativeAd);
                            MyApplication.preferencesEditor.putString("remoteConfigCpNative", json).commit();
                            AdsRemoteConfig.Publishers.CrossPromotion.Banner cpBanner = new AdsRemoteConfig.Publishers.CrossPromotion.Banner();
                            JSONObject cpBannerJsonObject = publisherJsonArray.getJSONObject(publisherIndex).getJSONObject("banner");
                            json = cpBannerJsonObject.getString("ad_call_to_action_url");
                            cpBanner.setAdCallToActionUrl(json);
                            json = cpBannerJsonObject.getString("ad_media");
                            cpBanner.setAdMedia(json);
                            json = (new Gson()).toJson(cpBanner);
                            MyApplication.preferencesEditor.putString("cpBanner", json).commit();
                            AdsRemoteConfig.Publishers.CrossPromotion.Interstitial cpInterstitial = new AdsRemoteConfig.Publishers.CrossPromotion.Interstitial();
                            JSONObject cpInterstitialJsonObject = publisherJsonArray.getJSONObject(publisherIndex).getJSONObject("interstitial");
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
                            JSONObject cpAppOpenJsonObject = publisherJsonArray.getJSONObject(publisherIndex).getJSONObject("openapp");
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
                            // cross_ads entries are handled like ad units: each is appended to
                            // crossAdsArrayList, and the whole list is rewritten to preferences
                            // after each one.
                            JSONArray crossAdsJsonArray = publisherJsonArray.getJSONObject(publisherIndex).getJSONArray("cross_ads");

                            int crossAdsIndex;
                            for (crossAdsIndex = 0; crossAdsIndex < crossAdsJsonArray.length(); ++crossAdsIndex) {
                                AdsRemoteConfig.Publishers.CrossPromotion cpCrossAds = new AdsRemoteConfig.Publishers.CrossPromotion();
                                JSONObject crossAdsJsonObject = crossAdsJsonArray.getJSONObject(crossAdsIndex);
                                json = crossAdsJsonObject.getString("adsName");
                                cpCrossAds.setAdsName(json);
                                json = crossAdsJsonObject.getString("idAds");
                                cpCrossAds.setIdAds(json);
                                json = crossAdsJsonObject.getString("adsType");
                                cpCrossAds.setAdsType(json);
                                enableAds = crossAdsJsonObject.getBoolean("enableAds");
                                cpCrossAds.setEnableAds(enableAds);
                                frequency = crossAdsJsonObject.getInt("frequency");
                                cpCrossAds.setFrequency(frequency);
                                crossAdsArrayList.add(cpCrossAds);
                                json = (new Gson()).toJson(crossAdsArrayList);
                                MyApplication.preferencesEditor.putString("remoteConfigCrossAds", json).commit();
                            }
                    }
                }

                // Reads back from preferences rather than from the local lists, so a value written
                // by an earlier run is used when this run did not write it. With no stored ad
                // units, the "[]" default yields an empty list.
                String storedAdUnits = MyApplication.preferences.getString("remoteConfigAdUnits", "[]");
                Gson mapper = new Gson();
                // AdUnitListType supplies the list type that Gson builds from the stored array;
                // CrossPromotionListType does the same below.
                Type adUnitListType = (new AdUnitListType()).getType();
                SplashActivity.adsList = (ArrayList) mapper.fromJson(storedAdUnits, adUnitListType);
                String storedCrossAds = MyApplication.preferences.getString("remoteConfigCrossAds", "[]");
                Gson crossAdsMapper = new Gson();
                Type crossAdsPromotionListType = (new CrossPromotionListType()).getType();
                SplashActivity.crossPromotionAdsList = (ArrayList) crossAdsMapper.fromJson(storedCrossAds, crossAdsPromotionListType);
                // The open-app record stored under "cpOpenApp" is not read back here.
                String storedCpNative = MyApplication.preferences.getString("remoteConfigCpNative", "");
                SplashActivity.customNativeAd = new Gson().fromJson(storedCpNative, AdsRemoteConfig.Publishers.CrossPromotion.Native.class);
                String storedCpBanner = MyApplication.preferences.getString("cpBanner", "");
                SplashActivity.bannerCrossPromotion = new Gson().fromJson(storedCpBanner, AdsRemoteConfig.Publishers.CrossPromotion.Banner.class);
                String storedCpInterstitial = MyApplication.preferences.getString("cpInterstitial", "");
                SplashActivity.interstitialAdInfo = new Gson().fromJson(storedCpInterstitial, AdsRemoteConfig.Publishers.CrossPromotion.Interstitial.class);
                // Reached only when every key above parsed without a JSONException.
                activity.loadOpenAd();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The returned boolean tells ClusterManager whether the click was handled.
     */
    @Override
    public final boolean onClusterClick(Cluster<ClusterMarker> cluster) {
        return openClusterActivity(cluster);
    }

    /**
     * The result is true on every path that does not throw, so a cluster click always counts as
     * handled.
     */
    public final boolean openClusterActivity(Cluster<ClusterMarker> cluster) {
        boolean clicked = false;
        MultiTaskListener listener = this;
        if (listener != null) {
            // The listener must be a MultiTaskListener whose target is a MapActivity, which supplies
            // the context for the intent.
            Context context = (MapActivity) listener.target;
            // A null target passes the cast and then fails here with NullPointerException, before
            // any intent is built.
            Objects.requireNonNull(context);
            // A null cluster opens nothing but still returns true.
            if (cluster != null) {
                // Copies the cluster's items before iterating over them.
                List clusterItems = new ArrayList<>(cluster.getItems());
                ArrayList list = new ArrayList();
                Iterator iterator = clusterItems.iterator();

                while (iterator.hasNext()) {
                    ClusterMarker marker = (ClusterMarker) iterator.next();
                    // Only position, title and snippet are carried over into each CaptureLocation.
                    CaptureLocation candidate = new CaptureLocation(marker.position.latitude, marker.position.longitude, marker.title, marker.snippet);
                    list.add(candidate);
                }

                Gson mapper = new Gson();
                // The CaptureLocation list is serialised with Gson and passed as the "raw" string
                // extra, so ClusterActivity receives a JSON array rather than parcelled objects.
                String jsonArray = mapper.toJson(list);
                Intent intent = new Intent(context, ClusterActivity.class);
                intent.putExtra("raw", jsonArray);
                context.startActivity(intent);
            }

            clicked = true;
        }

        return clicked;
    }
}
