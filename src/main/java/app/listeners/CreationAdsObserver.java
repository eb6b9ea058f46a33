package app.listeners;

import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.tasks.NativeAdLoadedListener;
import app.utils.AppUtils;

import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.w00;
import com.google.android.gms.internal.ads.xr;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import s5.l3_2;
import s5.v2_2;
import s5.w2_2;

public final class CreationAdsObserver implements androidx.lifecycle.t_2 {
    public final MyCreationActivity activity;

    public CreationAdsObserver(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override // androidx.lifecycle.t_2
    public final void h(Object obj) {
        // A non-empty list shows the grid and, when online, at most one native ad slot. A null or
        // empty list shows the empty view and hides the ad area.
        if (obj != null && !((List) obj).isEmpty()) {
            // When offline, both ad sources are skipped and the ad area is hidden.
            if (MyApplication.isNetworkConnected(this.activity)) {
                // When cross-promotion is enabled, only crossPromotionAdsList is consulted, and
                // adsList is ignored entirely.
                if (MyApplication.isCrossPromotionEnabled()) {
                    for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                        // Only entries named "creation_native" act on the view; every other entry
                        // is ignored.
                        if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("creation_native")) {
                            // Frequency is a cap on how many times the ad shows. With frequency 3,
                            // it shows while the stored counter is 0, 1 or 2, and the counter
                            // rises by one after each showing.
                            if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds() && SplashActivity.crossPromotionAdsList.get(i).getFrequency().intValue() > MyApplication.getMyCreationNativeFrequency()) {
                                this.activity.findViewById(R.id_2.qurekaNative).setVisibility(0);
                                this.activity.findViewById(R.id_2.native_frame).setVisibility(8);
                                this.activity.findViewById(R.id_2.adSpaceTxt).setVisibility(8);
                                // The card is filled from creationAdData, not from the matching
                                // list entry.
                                com.bumptech.glide.b_2.f(this.activity).k(SplashActivity.creationAdData.getAdAppIcon()).E((ImageView) this.activity.findViewById(R.id_2.ad_app_icon));
                                ((TextView) this.activity.findViewById(R.id_2.ad_headline)).setText(SplashActivity.creationAdData.getAdHeadline());
                                ((TextView) this.activity.findViewById(R.id_2.ad_body)).setText(SplashActivity.creationAdData.getAdBody());
                                this.activity.findViewById(R.id_2.ad_call_to_action).setOnClickListener(new ActionClickListener2(this, 4));
                                MyApplication.setMyCreationNativeFrequency(MyApplication.getMyCreationNativeFrequency() + 1);
                            } else {
                                this.activity.findViewById(R.id_2.ad_lay).setVisibility(8);
                            }
                        }
                    }
                    // An empty list matches no entry, so the ad area has to be hidden here
                    // explicitly.
                    if (SplashActivity.crossPromotionAdsList.size() == 0) {
                        this.activity.findViewById(R.id_2.ad_lay).setVisibility(8);
                    }
                } else {
                    for (int i2 = 0; i2 < SplashActivity.adsList.size(); i2++) {
                        if (SplashActivity.adsList.get(i2).getAdsName().equals("creation_native")) {
                            // Same cap rule as the cross-promotion branch, applied to adsList.
                            if (SplashActivity.adsList.get(i2).getEnableAds() && SplashActivity.adsList.get(i2).getFrequency().intValue() > MyApplication.getMyCreationNativeFrequency()) {
                                this.activity.findViewById(R.id_2.qurekaNative).setVisibility(8);
                                MyCreationActivity myCreationActivity = this.activity;
                                FrameLayout frameLayout = (FrameLayout) myCreationActivity.findViewById(R.id_2.native_frame);
                                String idAds = SplashActivity.adsList.get(i2).getIdAds();
                                try {
                                    s5.m_2 clientFactory = s5.o_2.f.b;
                                    xr adapterCreator = new xr();
                                    Objects.requireNonNull(clientFactory);
                                    s5.f0 adLoaderBuilder = (s5.f0) new s5.j_2(clientFactory, myCreationActivity, idAds, adapterCreator).d(myCreationActivity, false);
                                    NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(myCreationActivity, frameLayout);
                                    // Each listener registration can fail on its own. A failure is
                                    // only logged, and the load still goes ahead.
                                    try {
                                        adLoaderBuilder.N1(new qu(nativeAdLoadedListener));
                                    } catch (RemoteException e) {
                                        w00.h("Failed to add google native ad listener", e);
                                    }
                                    CreationAdListener creationAdListener = new CreationAdListener(myCreationActivity, frameLayout);
                                    try {
                                        adLoaderBuilder.A4(new l3_2(creationAdListener));
                                    } catch (RemoteException e2) {
                                        w00.h("Failed to set AdListener.", e2);
                                    }
                                    m5.e_2 adLoader;
                                    // If building the loader fails, the error is logged and a
                                    // loader wrapping a new w2_2 is used, so the request below
                                    // still runs.
                                    try {
                                        adLoader = new m5.e_2(myCreationActivity, adLoaderBuilder.c());
                                    } catch (RemoteException e3) {
                                        w00.e("Failed to build AdLoader.", e3);
                                        w2_2 emptyLoader = new w2_2();
                                        adLoader = new m5.e_2(myCreationActivity, new v2_2(emptyLoader));
                                    }
                                    m5.f.a_2 requestBuilder = new m5.f.a_2();
                                    adLoader.a(new m5.f(requestBuilder));
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }
                                MyApplication.setMyCreationNativeFrequency(MyApplication.getMyCreationNativeFrequency() + 1);
                            } else {
                                this.activity.findViewById(R.id_2.ad_lay).setVisibility(8);
                            }
                        }
                    }
                    if (SplashActivity.adsList.size() == 0) {
                        this.activity.findViewById(R.id_2.ad_lay).setVisibility(8);
                    }
                }
            } else {
                this.activity.findViewById(R.id_2.ad_lay).setVisibility(8);
            }
            // The grid is set up whether or not an ad was shown.
            this.activity.binding.emptyView.setVisibility(8);
            this.activity.binding.recyclerView.setVisibility(0);
            MyCreationActivity myCreationActivity2 = this.activity;
            Objects.requireNonNull(myCreationActivity2);
            AppUtils.INSTANCE.init(myCreationActivity2);
            myCreationActivity2.binding.recyclerView.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(myCreationActivity2);
            myCreationActivity2.binding.recyclerView.setLayoutManager(gridLayoutManager);
            List list = (List) obj;
            // The delivered list is reversed in place before it is copied, so anything else
            // holding that same list also sees the reversed order.
            Collections.reverse(list);
            List items = dd.k_2.A0(list);
            MyCreationActivity.CreationAdapter creationAdapter = myCreationActivity2.new CreationAdapter(items);
            myCreationActivity2.adapter = creationAdapter;
            myCreationActivity2.binding.recyclerView.setAdapter(creationAdapter);
            myCreationActivity2.binding.addButton.setOnClickListener(new ActionClickListener(myCreationActivity2, 5));
            return;
        }
        // For a null or empty list, the empty view is shown and both the grid and the ad area are
        // hidden.
        this.activity.binding.emptyView.setVisibility(0);
        this.activity.binding.recyclerView.setVisibility(8);
        this.activity.findViewById(R.id_2.ad_lay).setVisibility(8);
    }
}
