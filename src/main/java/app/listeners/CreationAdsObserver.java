/*
 * Reacts to each emission of the saved-photo list: a non-empty list fills a three-column grid and
 * decides what goes in the ad area, while null or an empty list shows notFoundText and hides the
 * grid and ad_lay. The ad choice reads shared state: the network check, the cross-promotion
 * switch, the ad lists held statically by SplashActivity and a display counter in MyApplication.
 * An entry named creation_native either shows SplashActivity.customNativeAd in qurekaNative or
 * requests a native ad through AdLoader, whose callbacks, NativeAdLoadedListener and
 * CreationAdListener, fill or hide native_frame.
 */
package app.listeners;

import android.view.View;
import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.tasks.NativeAdLoadedListener;
import app.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CreationAdsObserver implements Observer<Object> {
    public final MyCreationActivity activity;

    public CreationAdsObserver(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only a non-null, non-empty list takes this branch; every other value ends at the
        // not-found state below.
        if (obj != null && !((List) obj).isEmpty()) {
            // Offline, no ad is attempted and ad_lay is hidden, but the grid is still built.
            if (MyApplication.isNetworkConnected(this.activity)) {
                if (MyApplication.isCrossPromotionEnabled()) {
                    // Every entry is scanned and each one named creation_native is acted on, so
                    // duplicate entries would each show the ad and each raise the counter.
                    for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                        if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("creation_native")) {
                            // The ad shows while the shared counter is below the entry's
                            // frequency: with frequency 3 and counter 0, three emissions show it
                            // and leave the counter at 3, and the fourth hides ad_lay.
                            if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds() && SplashActivity.crossPromotionAdsList.get(i).getFrequency().intValue() > MyApplication.getMyCreationNativeFrequency()) {
                                this.activity.findViewById(R.id.qurekaNative).setVisibility(View.VISIBLE);
                                this.activity.findViewById(R.id.native_frame).setVisibility(View.GONE);
                                this.activity.findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
                                Glide.with(this.activity).load(SplashActivity.customNativeAd.getAdAppIcon()).into((ImageView) this.activity.findViewById(R.id.ad_app_icon));
                                ((TextView) this.activity.findViewById(R.id.ad_headline)).setText(SplashActivity.customNativeAd.getAdHeadline());
                                ((TextView) this.activity.findViewById(R.id.ad_body)).setText(SplashActivity.customNativeAd.getAdBody());
                                this.activity.findViewById(R.id.ad_call_to_action).setOnClickListener(new ScreenActionClickListener(this, 4));
                                MyApplication.setMyCreationNativeFrequency(MyApplication.getMyCreationNativeFrequency() + 1);
                            } else {
                                this.activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
                            }
                        }
                    }
                    // An empty list has no matching entry, so ad_lay is hidden here; a non-empty
                    // list without creation_native leaves the ad area as it was.
                    if (SplashActivity.crossPromotionAdsList.size() == 0) {
                        this.activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
                    }
                } else {
                    for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                        if (SplashActivity.adsList.get(i).getAdsName().equals("creation_native")) {
                            if (SplashActivity.adsList.get(i).getEnableAds() && SplashActivity.adsList.get(i).getFrequency().intValue() > MyApplication.getMyCreationNativeFrequency()) {
                                // Hides the cross-promotion view so only native_frame can hold
                                // this ad; native_frame becomes visible only when
                                // CreationAdListener reports a load.
                                this.activity.findViewById(R.id.qurekaNative).setVisibility(View.GONE);
                                MyCreationActivity myCreationActivity = this.activity;
                                FrameLayout frameLayout = (FrameLayout) myCreationActivity.findViewById(R.id.native_frame);
                                String idAds = SplashActivity.adsList.get(i).getIdAds();
                                // Any exception in the request is printed by the outer catch and
                                // swallowed, so the grid below is still built.
                                try {
                                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(myCreationActivity, idAds);
                                    NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(myCreationActivity, frameLayout);
                                    try {
                                        // A failure to attach the native ad callback is logged and
                                        // the build goes on, so the request can still run without
                                        // this callback.
                                        adLoaderBuilder.forNativeAd(nativeAdLoadedListener);
                                    } catch (Exception e) {
                                        Log.w("Ads", "Failed to add google native ad listener", e);
                                    }
                                    CreationAdListener creationAdListener = new CreationAdListener(myCreationActivity, frameLayout);
                                    try {
                                        adLoaderBuilder.withAdListener(creationAdListener);
                                    } catch (Exception e) {
                                        Log.w("Ads", "Failed to set AdListener.", e);
                                    }
                                    AdLoader adLoader;
                                    // If building the loader fails, the error is logged and a
                                    // loader without the listeners is used, so the request below
                                    // still runs.
                                    try {
                                        adLoader = adLoaderBuilder.build();
                                    } catch (Exception e) {
                                        Log.e("Ads", "Failed to build AdLoader.", e);
                                        adLoader = new AdLoader.Builder(myCreationActivity, idAds).build();
                                    }
                                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                    adLoader.loadAd(requestBuilder.build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The counter rises once the request is attempted, whether it
                                // succeeded or threw.
                                MyApplication.setMyCreationNativeFrequency(MyApplication.getMyCreationNativeFrequency() + 1);
                            } else {
                                this.activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
                            }
                        }
                    }
                    // Same empty-list rule as in the cross-promotion branch.
                    if (SplashActivity.adsList.size() == 0) {
                        this.activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
                    }
                }
            } else {
                this.activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
            }
            this.activity.binding.notFoundText.setVisibility(View.GONE);
            this.activity.binding.recyclerView.setVisibility(View.VISIBLE);
            MyCreationActivity creationActivity = this.activity;
            Objects.requireNonNull(creationActivity);
            AppUtils.INSTANCE.init(creationActivity);
            creationActivity.binding.recyclerView.setHasFixedSize(true);
            // Three columns; the layout manager and adapter are replaced on every emission,
            // including the reload that follows a delete.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(creationActivity, 3);
            creationActivity.binding.recyclerView.setLayoutManager(gridLayoutManager);
            List list = (List) obj;
            // Reverses the emitted list itself before copying it, so [a, b, c] is shown as c, b, a
            // and the adapter holds its own copy.
            Collections.reverse(list);
            List items = new ArrayList(list);
            MyCreationActivity.CreationAdapter creationAdapter = creationActivity.new CreationAdapter(items);
            creationActivity.adapter = creationAdapter;
            creationActivity.binding.recyclerView.setAdapter(creationAdapter);
            creationActivity.binding.deleteButton.setOnClickListener(new ActionClickListener(creationActivity, 5));
            return;
        }
        this.activity.binding.notFoundText.setVisibility(View.VISIBLE);
        this.activity.binding.recyclerView.setVisibility(View.GONE);
        this.activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
    }
}
