/*
 * Reacts to Firebase Remote Config updates on the splash screen. When the "ads" key changed, it
 * parses that JSON value and writes flags, ids and the chosen publisher's ad data into
 * MyApplication's shared preferences and setters. It then reads the saved ad lists and
 * cross-promotion creatives back into SplashActivity's static fields and asks the activity to load
 * its open-app ad. Preferences carry state between updates, so an update without "ads" still
 * republishes the last saved values. A JSONException stops the rest of the method, including the
 * load call.
 */
package app.listeners;

import android.os.Handler;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;
import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tasks.SwitchRunnable;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.gson.Gson;

public final class RemoteConfigCallback implements ConfigUpdateListener {

    /**
     * Supplies the remoteConfig that is read, and receives both loadOpenAd and the delayed
     * SwitchRunnable.
     */
    public final SplashActivity activity;

    public RemoteConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate(ConfigUpdate result) {
        try {
            // Parsing runs only when the updated keys contain "ads". Otherwise only the read-back below
            // runs, using whatever earlier runs stored.
            if (result.getUpdatedKeys().contains("ads")) {
                // The whole ads configuration is one JSON string under "ads". Each getX below
                // throws JSONException when its key is missing, which skips every later step.
                JSONObject adConfig = new JSONObject(activity.remoteConfig.getString("ads"));
                // publisher_name selects both the array read under "publishers" and the switch
                // branch that handles each of its entries.
                String publisherName = adConfig.getString("publisher_name");

                boolean appLiveStatus = adConfig.getBoolean("app_live_status");
                // commit() writes synchronously, so each value is saved before the next key is
                // parsed. A failure midway keeps the values already committed.
                MyApplication.preferencesEditor.putBoolean("appLiveStatus",
                        appLiveStatus).commit();

                boolean updateStatus = adConfig.getBoolean("updated_status");
                MyApplication.preferencesEditor.putBoolean("updateStatus",
                        updateStatus).commit();

                int updateType = adConfig.getInt("updated_type");
                MyApplication.preferencesEditor.putInt("updateType",
                        updateType).commit();

                String newPackage = adConfig.getString("new_package");
                MyApplication.preferencesEditor.putString("newPackage",
                        newPackage).commit();

                MyApplication.setAdmobInterstitialId(adConfig.getString("interstitial_ad_id"));
                MyApplication.setAdmobOpenId(adConfig.getString("openapp_ad_id"));

                int clickCounter = adConfig.getInt("user_click_counter");
                // The JSON name user_click_counter is stored under the different preference key
                // adsInt_count.
                MyApplication.preferencesEditor.putInt("adsInt_count",
                        clickCounter).commit();

                MyApplication.setAdsInt(adConfig.getBoolean("home_screen_ads"));

                // For example, publisher_name "ad_units" reads publishers.ad_units. A name that is
                // absent under publishers throws JSONException here.
                JSONArray publisherJsonArray = adConfig.getJSONObject("publishers").getJSONArray(publisherName);

                ArrayList<AdsRemoteConfig.Publishers.AdUnit> adUnits = new ArrayList<>();
                ArrayList<AdsRemoteConfig.Publishers.CrossPromotion> crossAds = new ArrayList<>();
                // With an empty array no branch runs. For "no", a delayed SwitchRunnable is posted
                // once per entry, so two entries post it twice.
                for (int i = 0; i < publisherJsonArray.length(); i++) {
                    JSONObject publisherEntry = publisherJsonArray.getJSONObject(i);

                    switch (publisherName) {
                        case "ad_units":
                            // publisherName is fixed for the whole loop, so every entry takes this
                            // same branch and sets the same flag.
                            MyApplication.setCrossPromotion(false);

                            AdsRemoteConfig.Publishers.AdUnit adUnit = new AdsRemoteConfig.Publishers.AdUnit();

                            adUnit.setAdsName(publisherEntry.getString("adsName"));
                            adUnit.setIdAds(publisherEntry.getString("idAds"));
                            adUnit.setAdsType(publisherEntry.getString("adsType"));
                            adUnit.setEnableAds(publisherEntry.getBoolean("enableAds"));
                            adUnit.setFrequency(publisherEntry.getInt("frequency"));

                            adUnits.add(adUnit);

                            // The whole list built so far is serialized and committed after each
                            // entry, so the stored JSON ends up holding all entries. After a
                            // mid-loop failure it holds only those parsed before the failure.
                            String adUnitsJson = new Gson().toJson(adUnits);
                            MyApplication.preferencesEditor.putString("remoteConfigAdUnits",
                                    adUnitsJson).commit();
                            break;
                        case "cross_promotion":
                            MyApplication.setCrossPromotion(true);

                            // The native, banner, interstitial and open-app creatives are
                            // overwritten for each entry, so with several entries the last entry's
                            // values are the ones stored.
                            AdsRemoteConfig.Publishers.CrossPromotion.Native aNative =
                                    new AdsRemoteConfig.Publishers.CrossPromotion.Native();

                            JSONObject nativeObject = publisherEntry.getJSONObject("native");

                            aNative.setAdAppIcon(nativeObject.getString("ad_app_icon"));
                            aNative.setAdCallToActionUrl(nativeObject.getString("ad_call_to_action_url"));
                            aNative.setAdCallToAction(nativeObject.getString("ad_call_to_action"));
                            aNative.setAdHeadline(nativeObject.getString("ad_headline"));
                            aNative.setAdBody(nativeObject.getString("ad_body"));
                            aNative.setAdMedia(nativeObject.getString("ad_media"));

                            String nativeJson = new Gson().toJson(aNative);
                            MyApplication.preferencesEditor.putString("remoteConfigCpNative",
                                    nativeJson).commit();

                            AdsRemoteConfig.Publishers.CrossPromotion.Banner banner =
                                    new AdsRemoteConfig.Publishers.CrossPromotion.Banner();

                            JSONObject bannerObject = publisherEntry.getJSONObject("banner");

                            banner.setAdCallToActionUrl(bannerObject.getString("ad_call_to_action_url"));
                            banner.setAdMedia(bannerObject.getString("ad_media"));

                            String bannerJson = new Gson().toJson(banner);
                            MyApplication.preferencesEditor.putString("cpBanner",
                                    bannerJson).commit();

                            AdsRemoteConfig.Publishers.CrossPromotion.Interstitial interstitialPromo =
                                    new AdsRemoteConfig.Publishers.CrossPromotion.Interstitial();

                            JSONObject interstitialObject = publisherEntry.getJSONObject("interstitial");

                            interstitialPromo.setAdMedia(interstitialObject.getString("ad_media"));
                            interstitialPromo.setAdCallToActionUrl(interstitialObject.getString("ad_call_to_action_url"));
                            interstitialPromo.setAdCallToAction(interstitialObject.getString("ad_call_to_action"));
                            interstitialPromo.setAdHeadline(interstitialObject.getString("ad_headline"));

                            String interstitialJson = new Gson().toJson(interstitialPromo);
                            MyApplication.preferencesEditor.putString("cpInterstitial",
                                    interstitialJson).commit();

                            AdsRemoteConfig.Publishers.CrossPromotion.AppOpen openApp =
                                    new AdsRemoteConfig.Publishers.CrossPromotion.AppOpen();

                            JSONObject openAppObject = publisherEntry.getJSONObject("openapp");

                            openApp.setAdAppIcon(openAppObject.getString("ad_app_icon"));
                            openApp.setAdCallToActionUrl(openAppObject.getString("ad_call_to_action_url"));
                            openApp.setAdCallToAction(openAppObject.getString("ad_call_to_action"));
                            openApp.setAdHeadline(openAppObject.getString("ad_headline"));

                            String openAppJson = new Gson().toJson(openApp);
                            MyApplication.preferencesEditor.putString("cpOpenApp",
                                    openAppJson).commit();

                            // crossAds is declared outside the outer loop, so cross ads from every
                            // entry collect into one list, which is saved again after each item.
                            JSONArray jsonArray = publisherEntry.getJSONArray("cross_ads");

                            for (int j = 0; j < jsonArray.length(); j++) {
                                AdsRemoteConfig.Publishers.CrossPromotion crossPromotion =
                                        new AdsRemoteConfig.Publishers.CrossPromotion();

                                JSONObject crossAdObject = jsonArray.getJSONObject(j);
                                crossPromotion.setAdsName(crossAdObject.getString("adsName"));
                                crossPromotion.setIdAds(crossAdObject.getString("idAds"));
                                crossPromotion.setAdsType(crossAdObject.getString("adsType"));
                                crossPromotion.setEnableAds(crossAdObject.getBoolean("enableAds"));
                                crossPromotion.setFrequency(crossAdObject.getInt("frequency"));

                                crossAds.add(crossPromotion);

                                String crossAdsJson = new Gson().toJson(crossAds);
                                MyApplication.preferencesEditor.putString("remoteConfigCrossAds",
                                        crossAdsJson).commit();
                            }
                            break;
                        case "no":
                            // No publisher: use placeholder ad ids and continue after a delay
                            MyApplication.setAdmobInterstitialId("123456");
                            MyApplication.setAdmobOpenId("123456");

                            // After 2500 ms, SwitchRunnable runs with the activity and the value
                            // 10. The no-argument Handler binds to the calling thread's Looper,
                            // which must exist.
                            new Handler().postDelayed(new SwitchRunnable(activity, 10), 2500);
                            break;
                        default:
                            break;
                    }
                }
            }

            // The read-back runs on every update, whether or not "ads" changed. The "[]" defaults
            // give empty lists when nothing has been saved yet.
            SplashActivity.adsList = (ArrayList) new Gson().fromJson(MyApplication.preferences
                    .getString("remoteConfigAdUnits", "[]"), new AdUnitListToken().getType());
            SplashActivity.crossPromotionAdsList = (ArrayList) new Gson().fromJson(MyApplication.preferences
                    .getString("remoteConfigCrossAds", "[]"), new CrossPromotionListToken().getType());
            // These creatives come from keys written only in the cross_promotion branch, so they
            // reflect the last such update that was stored.
            SplashActivity.customNativeAd = new Gson().fromJson(MyApplication.preferences
                    .getString("remoteConfigCpNative", ""), AdsRemoteConfig.Publishers.CrossPromotion.Native.class);
            SplashActivity.bannerCrossPromotion = new Gson().fromJson(MyApplication.preferences
                    .getString("cpBanner", ""), AdsRemoteConfig.Publishers.CrossPromotion.Banner.class);
            SplashActivity.interstitialAdInfo = new Gson().fromJson(MyApplication.preferences
                    .getString("cpInterstitial", ""), AdsRemoteConfig.Publishers.CrossPromotion.Interstitial.class);

            // Runs after the read-back, so the open-app ad sees the refreshed static fields. It is
            // skipped when an earlier JSONException occurs.
            activity.loadOpenAd();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(FirebaseRemoteConfigException e) {
        // A failed update only prints the trace. Neither the read-back nor loadOpenAd runs from
        // this callback.
        e.printStackTrace();
    }
}
