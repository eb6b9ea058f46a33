package com.drarerix.beautyselfie.cameraeffect.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry$a;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.ads.xg1;
import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import d7.r4_2;

import e7.t1_2;

import g.r_2;

import maps.delegate.h_2;

import java.util.ArrayList;
import java.util.Locale;

import l6.n0_2;

import m5.g_2;

import app.listeners.ActionClickListener2;
import listeners.CaptureListObserver;
import app.listeners.MapAdListener;
import app.listeners.MapConnectionCallbacks;
import app.listeners.MapLocationCallback;
import listeners.MediaLocationPermissionListener;
import listeners.MediaScanObserver;

import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;
import tasks.MediaScanTask;

import app.binding.MapBinding;

import model.CaptureItem;

import cluster.CaptureClusterRenderer;
import cluster.ClusterMarker;

import listeners.MultiClickListener;
import actions.ActionClickListener;

import callbacks.ClusterClickCallbacks;
import app.camera.DeferredCallbacks;

/**
 * Plots saved captures as clustered markers and centres the camera on the first network location
 * fix. Only the first fix moves the camera.
 */
public final class MapActivity extends g.d_2 implements i7.c_2 {
    /**
     * Set once, by the first location update. Once set, startLocationUpdates no longer checks
     * permissions.
     */
    public Location lastLocation;
    public Geocoder geocoder;
    public LocationRequest locationRequest;
    public n0_2 googleApiClient;
    public zzbp locationHelper;
    public MapLocationCallback markerHelper;
    public i7.a_2 googleMap;
    public zb.c_2<ClusterMarker> clusterManager;
    public MapBinding binding;
    public PhotoViewModel viewModel;
    public KProgressHUD progressHud;
    /**
     * Filled by loadPlaces, one entry for each capture in a non-empty list.
     */
    public final ArrayList<ClusterMarker> markers = new ArrayList<>();
    /**
     * Passes the permission result to onPermissionResult as a Boolean.
     */
    public final ActivityResultRegistry$a permissionLauncher =
            (ActivityResultRegistry$a) q(
                    new e.c_2(),
                    this::onPermissionResult);
    public static final int DEFAULT_CODE = 0;
    public AdView adView;

    @Override
    public final void e(i7.a_2 map) {
        // Must be assigned before startLocationUpdates, because its listener moves googleMap's
        // camera on the first fix.
        googleMap = map;
        startLocationUpdates();

        map.e(2);

        // Runs only when both location permissions are granted
        if (u0.b_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0
                && u0.b_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            // The dead throw lets the checked RemoteException be caught here. The branch never
            // runs, and a real failure is rethrown wrapped in xg1 rather than swallowed.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                googleMap.a.G1();
            } catch (RemoteException e) {
                throw new xg1(e);
            }
        }

        r_2 uiSettings = googleMap.d();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((h_2) uiSettings.u).R4();
        } catch (RemoteException e) {
            throw new xg1(e);
        }
        uiSettings = googleMap.d();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((h_2) uiSettings.u).U3();
        } catch (RemoteException e) {
            throw new xg1(e);
        }

        clusterManager = new zb.c_2<>(this, googleMap);
        clusterManager.x.h();
        googleMap.h(clusterManager);
        googleMap.g(clusterManager);
        bc.b_2<ClusterMarker> clusterRenderer = new CaptureClusterRenderer(this, map, clusterManager);

        // Detach the previous renderer before installing the new one
        bc.b_2 oldRenderer = (bc.b_2) clusterManager.y;
        oldRenderer.p = null;
        oldRenderer.s = null;
        clusterManager.w.a();
        clusterManager.v.a();
        zb.c_2 rendererManager = ((bc.b_2) clusterManager.y).c;
        cc.b_2.a_2 clusterCollection = rendererManager.v;
        clusterCollection.e = null;
        clusterCollection.c = null;
        clusterCollection.d = null;
        cc.b_2.a_2 markerCollection = rendererManager.w;
        markerCollection.e = null;
        markerCollection.c = null;
        markerCollection.d = null;
        // The new renderer is installed only after the old one's listeners and its cluster and
        // marker collection callbacks are cleared, so the old renderer keeps none of them.
        clusterManager.y = clusterRenderer;
        clusterRenderer.c();
        bc.b_2 newRenderer = (bc.b_2) clusterManager.y;
        // The renderer copies the manager's current E and D here, so it does not see later
        // assignments made only on the manager.
        newRenderer.p = clusterManager.E;
        newRenderer.q = null;
        newRenderer.r = null;
        newRenderer.s = clusterManager.D;
        newRenderer.t = null;
        newRenderer.u = null;
        clusterManager.c();

        ClusterClickCallbacks clusterClickListener = new ClusterClickCallbacks(this, 9);
        // Set on both the manager and the current renderer, because the renderer still holds the
        // values it copied above.
        clusterManager.E = clusterClickListener;
        bc.b_2 currentRenderer = (bc.b_2) clusterManager.y;
        currentRenderer.p = clusterClickListener;
        currentRenderer.s = clusterManager.D = new DeferredCallbacks(this, 8);
        markerHelper = new MapLocationCallback(this);

        // Connect to Google Play services
        synchronized (this) {
            // locationHelper is created together with the client, so onPause can rely on it
            // whenever googleApiClient is non-null.
            locationHelper = new zzbp(this);
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addApi(h7.d_2.a);
            googleApiClient = (n0_2) builder.build();
            googleApiClient.w.b(new MapConnectionCallbacks(this));
            googleApiClient.connect();

        }

        // ACCESS_MEDIA_LOCATION exists only from Android Q on. Below Q, places load straight away.
        // On Q and later, loadPlaces is not called from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Dexter.withContext(this)
                    .withPermissions(eb.b_2.B(new String[]{Manifest.permission.ACCESS_MEDIA_LOCATION}))
                    .withListener(new MediaLocationPermissionListener(this))
                    .check();
        } else {
            loadPlaces();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        binding = (MapBinding) ViewDataBinding.G(getLayoutInflater(), R.layout.activity_map, null, null);

        // The top bar is hidden when offline, when the ad list is empty, or when the
        // "view_map_banner" entry is disabled or used up.
        if (MyApplication.isNetworkConnected(this)) {
            if (MyApplication.isCrossPromotionEnabled()) {
                for (int i = 0; i < SplashActivity.customAds.size(); i++) {
                    if (SplashActivity.customAds.get(i).getAdsName().equals("view_map_banner")) {
                        // The banner shows only while the entry's frequency is greater than the
                        // stored count, and each show adds 1. With frequency 3, counts 0, 1 and 2
                        // show it and count 3 hides it.
                        if (SplashActivity.customAds.get(i).getEnableAds() && SplashActivity.customAds.get(i).getFrequency() > MyApplication.getMapBannerFrequency()) {
                            binding.bannerAd.adLayout.setVisibility(View.VISIBLE);
                            binding.bannerFrame.setVisibility(View.GONE);
                            Glide.with(this).load(SplashActivity.customBannerAd.getAdMedia()).into(binding.bannerAd.adImage);
                            binding.bannerAd.adImage.setOnClickListener(new ActionClickListener2(this, 3));
                            MyApplication.setMapBannerFrequency(MyApplication.getMapBannerFrequency() + 1);
                        } else {
                            binding.topBar.setVisibility(View.GONE);
                        }
                    }
                }
                if (SplashActivity.customAds.size() == 0) {
                    binding.topBar.setVisibility(View.GONE);
                }
            } else {
                for (int i = 0; i < SplashActivity.googleAds.size(); i++) {
                    if (SplashActivity.googleAds.get(i).getAdsName().equals("view_map_banner")) {
                        if (SplashActivity.googleAds.get(i).getEnableAds() && SplashActivity.googleAds.get(i).getFrequency() > MyApplication.getMapBannerFrequency()) {
                            String BANNER_ID = SplashActivity.googleAds.get(i).getIdAds();
                            adView = new AdView(this);
                            adView.setAdUnitId(BANNER_ID);
                            binding.bannerFrame.addView(adView);
                            adView.setAdListener(new MapAdListener(this));
                            m5.f.a_2 f = new m5.f.a_2();
                            m5.f adRequest = new m5.f(f);
                            Display display = getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);
                            float widthPixels = outMetrics.widthPixels;
                            float density = outMetrics.density;
                            // Screen width in dp for the adaptive banner. For example, 1080 px at
                            // density 2.75 gives 392.7, truncated to 392.
                            int adWidth = (int) (widthPixels / density);
                            g_2 adSize = g_2.a(this, adWidth);
                            adView.setAdSize(adSize);
                            adView.a(adRequest);
                            binding.bannerAd.adLayout.setVisibility(View.GONE);
                            // Counted when the request is made, whether or not an ad loads.
                            MyApplication.setMapBannerFrequency(MyApplication.getMapBannerFrequency() + 1);
                        } else {
                            binding.topBar.setVisibility(View.GONE);
                        }
                    }
                }
                if (SplashActivity.googleAds.size() == 0) {
                    binding.topBar.setVisibility(View.GONE);
                }
            }
        } else {
            binding.topBar.setVisibility(View.GONE);
        }

        setContentView(binding.I);

        KProgressHUD hud = new KProgressHUD(this);
        hud.a();
        // The progress dialog cannot be dismissed by the user.
        hud.a.setCancelable(false);
        hud.a.setOnCancelListener(null);
        hud.f = 2;
        hud.b = 0.5F;
        progressHud = hud;
        Application application = getApplication();
        viewModel = (new ViewModelProvider(this, new PhotoViewModelFactory(application)))
                .get(PhotoViewModel.class);

        binding.backButton.setOnClickListener(new MultiClickListener(this, 5));
        binding.mapTypeButton.setOnClickListener(new ActionClickListener(this, 4));
        geocoder = new Geocoder(this, Locale.getDefault());

        // Retrieve the mapFragment
        SupportMapFragment mapFragment = (SupportMapFragment) r()
                .E(R.id.map);

        // Register the callback
        mapFragment.h0(this);

        // Move the map's built-in button with view id 2 to the bottom
        View googleMyLocationButton = mapFragment.b0()
                .findViewById(Integer.parseInt("2"));

        // If the button is not found, or its parent is not a RelativeLayout, it stays where the
        // map put it.
        if (googleMyLocationButton != null && googleMyLocationButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) googleMyLocationButton.getLayoutParams();

            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            // 30 dp on three sides and 4 × 30 = 120 dp at the bottom. At density 3.0 that is 90 px
            // and 360 px.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                    getResources().getDisplayMetrics());

            params.setMargins(margin, margin, margin, margin * 4);
            googleMyLocationButton.setLayoutParams(params);
        }
    }

    /**
     * Shows the progress dialog, then plots captures each time the view model's list is emitted.
     */
    public final void loadPlaces() {
        Dialog dialog = progressHud.a;
        // Avoids calling show again on a dialog already on screen.
        if (dialog == null || !dialog.isShowing()) {
            progressHud.g = false;
            progressHud.a.show();
        }

        viewModel.loadItems().observe(this, captures -> {
            // A null or empty list leaves the map and markers as they are, but the observers below
            // are still registered and the scan still starts.
            if (captures != null && !captures.isEmpty()) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Clears existing map overlays before the current captures are added again.
                    googleMap.a.clear();
                } catch (RemoteException e) {
                    throw new xg1(e);
                }

                for (CaptureItem capture : captures) {
                    // latitude and longitude must be numeric strings. Anything else makes
                    // parseDouble throw.
                    double lat = Double.parseDouble(capture.latitude);
                    double lng = Double.parseDouble(capture.longitude);

                    ClusterMarker marker = new ClusterMarker(lat, lng, capture.imageUri, capture.snippet);
                    markers.add(marker);
                }
            }
            viewModel.liveData.observe(this, new CaptureListObserver(this));

            MutableLiveData result = new MutableLiveData<>();
            // The scan result is delivered through result, observed on the next line.
            new MediaScanTask(viewModel, this, result).execute(new Void[0]);
            result.observe(this, new MediaScanObserver(this));
        });
    }

    /**
     * Listens on the network provider with a minimum time and distance of 0, so every update it
     * reports arrives here.
     */
    public final void startLocationUpdates() {
        // Returns early only when there is no fix yet and both location permissions are denied.
        // Either permission on its own is enough to continue.
        if (lastLocation == null
                && u0.b_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0
                && u0.b_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
            return;
        }

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        String provider = LocationManager.NETWORK_PROVIDER;
        LocationListener listener = new LocationListener() {
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onLocationChanged(Location location) {
                // Later fixes are ignored, so the camera moves only once per activity instance.
                if (lastLocation != null) {
                    return;
                }
                lastLocation = location;
                LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                r5.h_2 cameraUpdate = t1_2
                        .x(new CameraPosition(latLng, 17, 0, 0));
                googleMap.b(cameraUpdate);
            }
        };
        locationManager.requestLocationUpdates(provider, 0, 0, listener);
    }

    private void onPermissionResult(Object isGranted) {
        if ((Boolean) isGranted)
            startLocationUpdates();
        else
            Toast.makeText(this, "PLease allow the location Permissions", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Disconnects only a connected client.
        if (googleApiClient != null && googleApiClient.d()) {
            googleApiClient.disconnect();
            locationHelper.e(markerHelper)
                    .b(this, new r4_2());
        }
    }

}
