package app.camera;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.ClusterActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;
import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;

import app.listeners.AdUnitListType;
import app.listeners.CrossPromotionListType;
import async.CompleteListener;
import async.HttpResponse;
import async.ResultHandler;
import async.SuccessListener;
import async.TaskContinuation;
import async.TaskUtils;
import cluster.Cluster;
import cluster.ClusterManager;
import clustering.ClusterRenderer;
import collect.CollectionUtils;
import configdata.ConfigSnapshot;
import configsync.ConfigActivator;
import crash.NativeComponent;
import crash.NativeComponentProxy;
import deferred.Deferred;
import deferred.ValueProvider;
import events.DroppedEvent;
import futures.CallbackFutures;
import interop.OptionsControl;
import json.JsonMapper;
import maps.MapController;
import markers.MapMarker;
import places.PlaceItem;
import places.PlaceRecord;
import scheduling.WorkScheduler;
import store.DatabaseHelper;
import sync.SyncGuard;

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
 * Implements several callback interfaces on behalf of {@link #target}; {@link #callbackType}
 * selects the branch taken in {@link #runWithCompleter}.
 */
public final class MultiTaskListener implements CallbackFutures.CompletionResolver, SyncGuard.CriticalSection,
        DatabaseHelper.CursorFunction, Deferred.DeferredHandler, SuccessListener,
        ResultHandler, TaskContinuation, MapController.MarkerClickListener, CompleteListener {
    public final Object target;
    public final int callbackType;

    public MultiTaskListener(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    @Override
    public final Object runWithCompleter(CallbackFutures.CallbackCompleter completer) {
        // callbackType selects both the cast of target and the work done. Any value other than 0,
        // 1 or 2 is treated as an OptionsControl. Each branch returns a label naming its
        // operation.
        switch (callbackType) {
            case 0: {
                FocusControl focusControl = (FocusControl) target;
                focusControl.executor.execute(new CompleterTask(focusControl, completer, 1));
                return "triggerAf";
            }
            case 1: {
                LifecycleStep step = (LifecycleStep) target;
                step.executor.execute(new CompleterTask(step, completer, 3));
                // getAndIncrement gives each release its own number. Successive calls read
                // "Release[request=0]", "Release[request=1]" and so on.
                return "Release[request=" + step.releaseCounter.getAndIncrement() + "]";
            }
            case 2: {
                CaptureSession session = (CaptureSession) target;
                // The completer is stored under session.lock. The condition passed in requires
                // that no release completer is already pending.
                synchronized (session.lock) {
                    androidx.activity.m_2.h(session.releaseCompleter == null, "Release completer expected to be null");
                    session.releaseCompleter = completer;
                    return "Release[session=" + session + "]";
                }
            }
            default: {
                OptionsControl control = (OptionsControl) target;
                control.executor.execute(new ControlTask(control, completer, 2));
                return "addCaptureRequestOptions";
            }
        }
    }

    @Override
    public final Object execute() {
        WorkScheduler scheduler = (WorkScheduler) target;
        scheduler.store.clear();
        return null;
    }

    /**
     * Column 0 must hold the int id and column 1 the JSON text. Every remaining row is recorded as
     * dropped with MESSAGE_TOO_OLD until the cursor is exhausted. An empty cursor records nothing.
     */
    @Override
    public final Object processCursorRows(Object targetDatabase) {
        DatabaseHelper helper = (DatabaseHelper) target;
        Cursor cursor = (Cursor) targetDatabase;
        Objects.requireNonNull(helper);
        while (true) {
            boolean hasNext = cursor.moveToNext();
            if (!hasNext) {
                return null;
            }

            int id = cursor.getInt(0);
            String json = cursor.getString(1);
            helper.recordDroppedEvent(id, DroppedEvent.Reason.MESSAGE_TOO_OLD, json);
        }
    }

    /**
     * Reads the registration token from the task's result bundle.
     *
     * @throws IOException if the bundle is missing or reports an error.
     */
    @Override
    public final Object fetchRegistrationToken(HttpResponse task) {
        try {
            Objects.requireNonNull((com.google.firebase.messaging.l_2) target);
            Bundle extras = (Bundle) task.getResult(IOException.class);
            if (extras == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }

            // Keys are checked in a fixed order: "registration_id", then "unregistered", then
            // "error". The first non-null of the first two is returned as the token.
            String token = extras.getString("registration_id");
            if (token == null) {
                token = extras.getString("unregistered");
                if (token == null) {
                    String error = extras.getString("error");
                    // An "RST" error is reported as INSTANCE_ID_RESET rather than passing the raw
                    // code through.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }

                    String message;
                    if (error != null) {
                        message = error;
                    } else {
                        // A bundle with none of the three keys is logged with a stack trace and
                        // reported as SERVICE_NOT_AVAILABLE.
                        message = "Unexpected response: " + extras;
                        Log.w("FirebaseMessaging", message, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }

                    throw new IOException(message);
                }
            }

            return token;
        } catch (Throwable thrown) {
            // The method declares no checked exceptions, so the IOExceptions above are rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onNativeCrashComponent(ValueProvider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        Objects.requireNonNull(proxy);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.componentRef.set((NativeComponent) provider.get());
    }

    @Override
    public final HttpResponse combineTasks(Object result) {
        ConfigActivator activator = (ConfigActivator) target;
        // Both stores are loaded, and the continuation runs on activator.executor only after both
        // loads finish.
        HttpResponse<ConfigSnapshot> firstTaskLatLng = activator.fetchedStore.load();
        HttpResponse<ConfigSnapshot> secondTaskLatLng = activator.activeStore.load();
        return TaskUtils.whenAll(firstTaskLatLng, secondTaskLatLng).continueWith(activator.executor,
                new androidx.camera.view.j_2(activator, firstTaskLatLng, secondTaskLatLng));
    }

    @Override
    public final void onFirebaseReady(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        com.google.firebase.messaging.b0_2 subscriber = (com.google.firebase.messaging.b0_2) result;
        // The subscriber is started with 0L only when messaging.g.b() holds, subscriber.h.a() is
        // non-null and subscriber.g is false. The flag is read under the subscriber's own lock.
        if (messaging.g.b()) {
            boolean auto = subscriber.h.a() != null;
            if (auto) {
                boolean started;
                synchronized (subscriber) {
                    started = subscriber.g;
                }
                if (!started) {
                    subscriber.g(0L);
                }
            }
        }
    }

    @Override
    public final void loadRemoteConfig(HttpResponse task) {
        SplashActivity activity = (SplashActivity) target;
        Objects.requireNonNull(activity);
        // A failed task leaves all stored settings untouched and skips loadOpenAd.
        if (task.isSuccessful()) {
            // Every value is committed as soon as it is read. A JSONException from a missing key
            // stops the parse, keeps the earlier commits and skips loadOpenAd.
            try {
                JSONObject adConfig = new JSONObject(activity.remoteConfig.asJson());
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
                            (new Handler()).postDelayed(new androidx.appcompat.widget.t0_2(activity, 12), 2500L);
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
                            json = new JsonMapper().toJson(adUnitArrayList);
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
                            json = (new JsonMapper()).toJson(cpNative1);
                            MyApplication.preferencesEditor.putString("remoteConfigCpNative", json).commit();
                            AdsRemoteConfig.Publishers.CrossPromotion.Banner cpBanner = new AdsRemoteConfig.Publishers.CrossPromotion.Banner();
                            JSONObject cpBannerJsonObject = publisherJsonArray.getJSONObject(cutoff).getJSONObject("banner");
                            json = cpBannerJsonObject.getString("ad_call_to_action_url");
                            cpBanner.setAdCallToActionUrl(json);
                            json = cpBannerJsonObject.getString("ad_media");
                            cpBanner.setAdMedia(json);
                            json = (new JsonMapper()).toJson(cpBanner);
                            MyApplication.preferencesEditor.putString("cpBanner", json).commit();
                            AdsRemoteConfig.Publishers.CrossPromotion.Interstial cpInterstitial = new AdsRemoteConfig.Publishers.CrossPromotion.Interstial();
                            JSONObject cpInterstitialJsonObject = publisherJsonArray.getJSONObject(cutoff).getJSONObject("interstitial");
                            json = cpInterstitialJsonObject.getString("ad_media");
                            cpInterstitial.setAdMedia(json);
                            json = cpInterstitialJsonObject.getString("ad_call_to_action_url");
                            cpInterstitial.setAdCallToActionUrl(json);
                            json = cpInterstitialJsonObject.getString("ad_call_to_action");
                            cpInterstitial.setAdCallToAction(json);
                            json = cpInterstitialJsonObject.getString("ad_headline");
                            cpInterstitial.setAdHeadline(json);
                            json = (new JsonMapper()).toJson(cpInterstitial);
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
                            json = (new JsonMapper()).toJson(cpOpenApp);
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
                                remoteConfigAdUnits = (new JsonMapper()).toJson(crossAdsArrayList);
                                MyApplication.preferencesEditor.putString("remoteConfigCrossAds", remoteConfigAdUnits).commit();
                            }
                    }
                }

                // The lists and objects are read back from preferences rather than from the local
                // variables. Values committed by an earlier run are used when this run wrote none.
                String remoteConfigAdUnits2 = MyApplication.preferences.getString("remoteConfigAdUnits", "");
                JsonMapper mapper = new JsonMapper();
                Type adUnitListType = (new AdUnitListType()).type;
                SplashActivity.adUnits = (ArrayList) mapper.fromJsonType(remoteConfigAdUnits2, adUnitListType);
                String remoteConfigCrossAds1 = MyApplication.preferences.getString("remoteConfigCrossAds", "");
                JsonMapper mapper1 = new JsonMapper();
                Type crossAdsPromotionListType = (new CrossPromotionListType()).type;
                SplashActivity.crossAds = (ArrayList) mapper1.fromJsonType(remoteConfigCrossAds1, crossAdsPromotionListType);
                String cpNative2 = MyApplication.preferences.getString("remoteConfigCpNative", "");
                SplashActivity.cpNative = new JsonMapper().fromJson(cpNative2, AdsRemoteConfig.Publishers.CrossPromotion.Native.class);
                String cpBanner1 = MyApplication.preferences.getString("cpBanner", "");
                SplashActivity.cpBanner = new JsonMapper().fromJson(cpBanner1, AdsRemoteConfig.Publishers.CrossPromotion.Banner.class);
                String cpInterstitial1 = MyApplication.preferences.getString("cpInterstitial", "");
                SplashActivity.cpInterstitial = new JsonMapper().fromJson(cpInterstitial1, AdsRemoteConfig.Publishers.CrossPromotion.Interstial.class);
                activity.loadOpenAd();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final boolean openClusterActivity(MapMarker items) {
        ClusterRenderer renderer = (ClusterRenderer) target;
        // The method returns true whenever a cluster click listener exists, even when no cluster
        // is found for the marker, so the click counts as handled.
        boolean clicked = false;
        ClusterManager.ClusterClickListener listener = renderer.clusterClickListener;
        if (listener != null) {
            Cluster cluster = (Cluster) renderer.markerCache.lookup(items);
            // The listener must be a MapCallbacks whose target is a MapActivity, which supplies
            // the context for the intent.
            Context context = (MapActivity) ((MapCallbacks) listener).target;
            Objects.requireNonNull(context);
            if (cluster != null) {
                List clusterItems = CollectionUtils.toList(cluster.getItems());
                ArrayList list = new ArrayList();
                Iterator iterator = clusterItems.iterator();

                while (iterator.hasNext()) {
                    PlaceItem c = (PlaceItem) iterator.next();
                    // Only position, title and snippet are carried over into each PlaceRecord.
                    PlaceRecord candidate = new PlaceRecord(c.position.latitude, c.position.longitude, c.title, c.snippet);
                    list.add(candidate);
                }

                JsonMapper mapper = new JsonMapper();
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

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
