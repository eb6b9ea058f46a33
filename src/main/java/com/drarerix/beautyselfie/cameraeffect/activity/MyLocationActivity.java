package com.drarerix.beautyselfie.cameraeffect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GalleryListBinding;
import app.binding.LocationInfoBinding;
import app.listeners.LocationClickListener;
import app.listeners.LocationItemLongClickListener;
import app.listeners.LocationObserver;
import app.listeners.MapReadyCallback;
import app.listeners.MyLocationAdListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.ToolClickListener;

import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.w00;
import com.google.android.gms.internal.ads.xg1;
import com.google.android.gms.maps.MapView;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import i7.h_2;

import listeners.ActionClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import m5.e_2;
import m5.f;

import m6.n_2;

import model.Location2;

import tasks.AllPhotosTask;
import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;

import u6.k_2;

/**
 * Lists saved locations, each row with its own map preview, under a native ad slot that is hidden
 * whenever no ad can be shown.
 */
public final class MyLocationActivity extends g.d_2 {
    public static final int REQUEST_CODE = 0;
    public LocationAdapter adapter;
    public GalleryListBinding binding;
    public PhotoViewModel viewModel;
    public z5.a_2 nativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (GalleryListBinding) ViewDataBinding.G(getLayoutInflater(), R.layout.activity_my_location, null, null);
        setContentView(this.binding.I);

        // The ad layout stays visible only when online and an enabled entry named
        // my_location_native passes its frequency check; the other paths hide ad_lay.
        if (MyApplication.isNetworkConnected(MyLocationActivity.this)) {
            if (MyApplication.isCrossPromotionEnabled()) {

                for (int i = 0; i < SplashActivity.promoAdsList.size(); i++) {
                    if (SplashActivity.promoAdsList.get(i).getAdsName().equals("my_location_native")) {
                        // Frequency works as a cap. The entry shows only while it exceeds the
                        // stored counter, and the counter is raised after each show. With
                        // frequency 3 the promo appears three times (counter 0, 1, 2) and the slot
                        // is hidden from then on.
                        if (SplashActivity.promoAdsList.get(i).getEnableAds() && SplashActivity.promoAdsList.get(i).getFrequency() > MyApplication.getMyLocationNativeFrequency()) {
                            findViewById(R.id.qurekaNative).setVisibility(View.VISIBLE);
                            findViewById(R.id.native_frame).setVisibility(View.GONE);
                            findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
                            // Icon, headline and body come from SplashActivity.promoAd, not from
                            // the matched list entry.
                            com.bumptech.glide.b_2.f(MyLocationActivity.this).k(SplashActivity.promoAd.getAdAppIcon()).E((ImageView) findViewById(R.id.ad_app_icon));
                            ((TextView) findViewById(R.id.ad_headline)).setText(SplashActivity.promoAd.getAdHeadline());
                            ((TextView) findViewById(R.id.ad_body)).setText(SplashActivity.promoAd.getAdBody());
                            findViewById(R.id.ad_call_to_action).setOnClickListener(new ActionClickListener(MyLocationActivity.this, 6));
                            MyApplication.setMyLocationNativeFrequency(MyApplication.getMyLocationNativeFrequency() + 1);

                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                // An empty list never enters the loop, so the slot is hidden here. A non-empty
                // list with no matching name leaves the slot as it was.
                if (SplashActivity.promoAdsList.size() == 0) {
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
                }

            } else {

                for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                    if (SplashActivity.adsList.get(i).getAdsName().equals("my_location_native")) {
                        if (SplashActivity.adsList.get(i).getEnableAds() && SplashActivity.adsList.get(i).getFrequency() > MyApplication.getMyLocationNativeFrequency()) {
                            findViewById(R.id.qurekaNative).setVisibility(View.GONE);
                            FrameLayout frameLayout = findViewById(R.id.native_frame);
                            String myAdUnitId = SplashActivity.adsList.get(i).getIdAds();

                            e_2.a_2 builder = new e_2.a_2(MyLocationActivity.this, myAdUnitId);
                            builder.b(new NativeAdLoadedListener(MyLocationActivity.this, frameLayout));

                            builder.c(new MyLocationAdListener(MyLocationActivity.this));

                            // A RemoteException while setting options is only logged; the loader
                            // is still built and the request still made.
                            try {
                                builder.b.W3(new kl(4, false, -1,
                                        false, 1, null, false, 0, 0, false));
                            } catch (RemoteException e) {
                                w00.h("Failed to specify native ad options", e);
                            }
                            e_2 adLoader = builder.a();

                            f.a_2 builder2 = new f.a_2();

                            adLoader.a(new f(builder2));
                            // The counter rises when the request is sent, not when an ad arrives,
                            // so a failed load still uses up one show.
                            MyApplication.setMyLocationNativeFrequency(MyApplication.getMyLocationNativeFrequency() + 1);

                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                if (SplashActivity.adsList.size() == 0) {
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
                }
            }

        } else {
            findViewById(R.id.ad_lay).setVisibility(View.GONE);
        }
        binding.btBack.setOnClickListener(new ToolClickListener(this, 3));
        this.viewModel = new androidx.lifecycle.g0_2(MyLocationActivity.this, new PhotoViewModelFactory(getApplication())).a(PhotoViewModel.class);
        this.binding.recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.binding.recycler.setLayoutManager(layoutManager);
        // The adapter starts empty. AllPhotosTask gets the same locations holder that this
        // activity observes, so results come in after onCreate returns.
        this.adapter = new LocationAdapter(new ArrayList<>());
        this.binding.recycler.setAdapter(this.adapter);
        this.binding.btDelete.setOnClickListener(new handlers.ActivityClickListener(this, 5));
        this.binding.btDelete.setVisibility(View.GONE);
        s_2 locations = new s_2<>();
        new AllPhotosTask(this.viewModel, locations).execute(new Void[0]);
        locations.e(this, new LocationObserver(this));
    }

    public MyLocationActivity() {

        q(new e.d_2(), new androidx.activity.result.b_2() {
            @Override
            public final void a(Object obj) {
                MyLocationActivity activity = MyLocationActivity.this;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                int i = MyLocationActivity.REQUEST_CODE;
                // Only result code -1 (RESULT_OK) adds a location. Cancel (0) or any other code
                // leaves the list unchanged.
                if (result.u == -1) {
                    Intent data = result.v;

                    Location2 location = (Location2) data.getSerializableExtra("location");
                    LocationAdapter adapter = activity.adapter;
                    // If the result arrives before onCreate has built the adapter, the returned
                    // location is dropped.
                    if (adapter != null) {
                        // Either branch puts the new location at the top; on an empty list both
                        // have the same effect.
                        if (adapter.items.isEmpty()) {
                            adapter.items.add(location);
                        } else {
                            adapter.items.add(0, location);
                        }
                        // The empty-state view is switched before the change is announced, so the
                        // recycler is visible when it redraws.
                        adapter.updateEmptyState();
                        adapter.d();

                    }
                }
            }
        });
    }

    /**
     * Holds the list it was given, not a copy, so the activity's insertions into items are what
     * the adapter shows.
     */
    public final class LocationAdapter extends RecyclerView.e_2 {
        public final List<Location2> items;


        public LocationAdapter(List<Location2> list) {
            this.items = list;
        }

        @Override
        public final RecyclerView.b0_2 f(ViewGroup parent, int i) {
            LocationInfoBinding binding = (LocationInfoBinding) ViewDataBinding.G(LayoutInflater.from(parent.getContext()), R.layout.item_my_location, parent, null);
            return new LocationViewHolder(this, binding);
        }

        @Override
        public final void e(RecyclerView.b0_2 holder, final int position) {
            LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            Location2 location = this.items.get(locationViewHolder.e());
            LocationInfoBinding binding = locationViewHolder.binding;
            LocationAdapter adapter = locationViewHolder.adapter;

            binding.ivChose.setVisibility(location.chosen ? View.VISIBLE : View.GONE);
            // Latitude and longitude are stored as strings. A non-numeric value throws
            // NumberFormatException during binding. "12.3456789" shows as 12.345679, and
            // String.format uses the default locale, so the separator may be a comma.
            Double valueOf = Double.parseDouble(location.latitude);
            String format = String.format("%.6f", valueOf);

            Double valueOf2 = Double.parseDouble(location.longitude);
            String format2 = String.format("%.6f", valueOf2);
            String str = "Lat: " + format + ", Long: " + format2;
            binding.tvLatLong.setText(str);

            binding.tvAddress.setText(location.address);
            binding.tvDate.setText(location.date);
            binding.tvTime.setText(location.time);
            binding.tvTitle.setText(location.title);

            // Create the map view with disk access allowed, then resume it
            MapView mapView = binding.mapView;
            // The finally block restores the caller's thread policy even if map creation throws,
            // so the relaxed policy never outlives this block.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                u6.a_2 lifecycleHelper = mapView.u;
                lifecycleHelper.d(null, new u6.g_2(lifecycleHelper, null));
                if (mapView.u.a == null) {
                    u6.a_2.b(mapView);
                }
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            u6.a_2 resumeHelper = binding.mapView.u;
            // Runs after the policy is restored, so only the creation step above has the relaxed
            // policy.
            resumeHelper.d(null, new k_2(resumeHelper));

            // Request the map, or queue the callback until the map delegate exists
            MapView asyncMapView = binding.mapView;
            MapReadyCallback mapReadyCallback = new MapReadyCallback(location);
            n_2.f("getMapAsync() must be called on the main thread");
            i7.i_2 mapHelper = asyncMapView.u;
            u6.c_2 delegate = mapHelper.a;
            if (delegate != null) {
                h_2 mapDelegate = (h_2) delegate;
                // A RemoteException is rethrown unchecked and leaves onBindViewHolder uncaught.
                try {
                    mapDelegate.b.o0(new i7.g_2(mapReadyCallback));
                } catch (RemoteException e) {
                    throw new xg1(e);
                }
            } else {
                mapHelper.i.add(mapReadyCallback);
            }

            // Listeners are set again on every bind so a recycled row never acts on the location
            // it showed before.
            locationViewHolder.a.setOnClickListener(new LocationClickListener(locationViewHolder, location, 1));
            locationViewHolder.a.setOnLongClickListener(new LocationItemLongClickListener(locationViewHolder, location, adapter));
        }

        @Override
        public final int a() {
            return this.items.size();
        }

        public final class LocationViewHolder extends RecyclerView.b0_2 {
            public final LocationAdapter adapter;
            public final LocationInfoBinding binding;

            public LocationViewHolder(LocationAdapter locationAdapter, LocationInfoBinding locationInfoBinding) {
                super(locationInfoBinding.I);
                this.adapter = locationAdapter;
                this.binding = locationInfoBinding;
            }
        }

        @Override
        public final void g(RecyclerView.b0_2 holder) {
            Objects.requireNonNull((LocationViewHolder) holder);
        }

        public final void updateEmptyState() {
            List<Location2> list = this.items;
            // A null list and an empty list both show the not-found message and hide the recycler.
            if (list == null || list.isEmpty()) {
                MyLocationActivity.this.binding.tvNotFound.setText("Saved location not found!");
                MyLocationActivity.this.binding.tvNotFound.setVisibility(View.VISIBLE);
                MyLocationActivity.this.binding.recycler.setVisibility(View.GONE);
                return;
            }
            MyLocationActivity.this.binding.tvNotFound.setVisibility(View.GONE);
            MyLocationActivity.this.binding.recycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.nativeAd != null) {
            this.nativeAd.a();
        }
    }
}
