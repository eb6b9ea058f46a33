/*
 * Shows stored captures as clustered markers on a satellite Google Map, centres the camera on the
 * device's first network location fix, and fills a banner slot with either a cross-promotion image
 * or an adaptive AdMob banner. onCreate builds the layout, ad slot, progress HUD, view model and
 * geocoder, then asks the map fragment for the map. When the map arrives, onMapReady starts
 * network location updates, sets up map controls and clustering, and connects a GoogleApiClient
 * for fused location. It then loads the captures, either directly or, from Android Q on, after a
 * media-location permission check. Location resources are released in two places: fused updates in
 * onPause and the network listener in onDestroy.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.UiSettings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.listeners.ScreenActionClickListener;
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
import listeners.ActionClickListener;

import app.camera.MultiTaskListener;
import app.camera.DeferredCallbacks;

public final class MapActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Set by the first network fix only; once non-null, onLocationChanged ignores later fixes and
     * startLocationUpdates no longer returns early for missing permissions.
     */
    public Location lastLocation;
    public Geocoder geocoder;
    public LocationRequest locationRequest;
    public GoogleApiClient googleApiClient;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Null until onMapReady runs; onPause passes this same instance to removeLocationUpdates.
     */
    public MapLocationCallback locationCallback;
    /**
     * Null until onMapReady; loadPlaces and the network listener both call into it, so both depend
     * on the map having been delivered first.
     */
    public GoogleMap googleMap;
    public ClusterManager<ClusterMarker> clusterManager;
    public MapBinding binding;
    public PhotoViewModel viewModel;
    public KProgressHUD progressHud;
    /**
     * loadPlaces appends one marker per capture, built from its parsed coordinates, image path and
     * address.
     */
    public final ArrayList<ClusterMarker> markers = new ArrayList<>();
    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * is started, as registerForActivityResult requires; each result goes to onPermissionResult.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::onPermissionResult);
    public AdView adView;
    /**
     * The one network listener of this activity, made by the first startLocationUpdates; later
     * calls request updates for it again and onDestroy removes it.
     */
    public LocationListener locationListener;

    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        // googleMap is assigned before this call because the listener created here calls
        // googleMap.moveCamera on its first fix.
        startLocationUpdates();

        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

        // Runs only when both location permissions are granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The dead throw lets the checked RemoteException be caught here. The branch never
            // runs, and a real failure is rethrown wrapped in RuntimeRemoteException rather than
            // swallowed.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                googleMap.setMyLocationEnabled(true);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        UiSettings uiSettings = googleMap.getUiSettings();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The my-location button only appears once the my-location layer above has been
            // enabled, so without both permissions this setting shows nothing.
            uiSettings.setMyLocationButtonEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        uiSettings = googleMap.getUiSettings();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            uiSettings.setZoomControlsEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        clusterManager = new ClusterManager<>(this, googleMap);
        // Routing both map listeners to the cluster manager lets it tell cluster taps from
        // single-marker taps and pass them to the click listeners set below.
        googleMap.setOnInfoWindowClickListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        DefaultClusterRenderer<ClusterMarker> clusterRenderer = new CaptureClusterRenderer(this, map, clusterManager);

        // Detach the previous renderer before installing the new one
        // The new renderer is installed only after the old one's listeners and its cluster and
        // marker collection callbacks are cleared, so the old renderer keeps none of them.
        clusterManager.setRenderer(clusterRenderer);
        // The renderer copies the manager's current click listeners here, so it does not see later
        // assignments made only on the manager.

        MultiTaskListener clusterClickListener = new MultiTaskListener(this, 9);
        clusterManager.setOnClusterClickListener(clusterClickListener);
        clusterManager.setOnClusterItemClickListener(new DeferredCallbacks(this, 8));
        // Created before the client connects, so it already exists when the connection callbacks
        // registered below can fire.
        locationCallback = new MapLocationCallback(this);

        // Connect to Google Play services
        synchronized (this) {
            // fusedLocationClient is created together with the client, so onPause can rely on it
            // whenever googleApiClient is non-null.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addApi(LocationServices.API);
            googleApiClient = builder.build();
            googleApiClient.registerConnectionCallbacks(new MapConnectionCallbacks(this));
            // connect() returns at once; MapConnectionCallbacks receives the outcome later.
            googleApiClient.connect();

        }

        // ACCESS_MEDIA_LOCATION exists only from Android Q; below Q the places load straight away,
        // while on Q and later this method does not call loadPlaces itself and the Dexter listener
        // receives the check result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Dexter.withContext(this)
                    .withPermissions(Arrays.asList(new String[]{Manifest.permission.ACCESS_MEDIA_LOCATION}))
                    .withListener(new MediaLocationPermissionListener(this))
                    .check();
        } else {
            loadPlaces();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        // Inflated with no parent and not attached; setContentView below installs the root, and
        // the ad checks in between only touch views inside this binding.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_map, null, false);

        // adLay is hidden when offline, when the ad list is empty, or when the
        // "view_map_banner" entry is disabled or used up.
        if (MyApplication.isNetworkConnected(this)) {
            if (MyApplication.isCrossPromotionEnabled()) {
                for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                    if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("view_map_banner")) {
                        // The entry's frequency caps a counter shared through MyApplication: with
                        // frequency 3 and counter 0 the banner shows on three openings (counter 0,
                        // 1, 2), each adding one, and on the fourth 3 > 3 fails and adLay is
                        // hidden.
                        if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds() && SplashActivity.crossPromotionAdsList.get(i).getFrequency() > MyApplication.getMapBannerFrequency()) {
                            binding.bannerAd.adContainer.setVisibility(View.VISIBLE);
                            // The promotion image and the AdMob frame share adLay, so the unused
                            // AdMob frame is hidden.
                            binding.bannerFrame.setVisibility(View.GONE);
                            Glide.with(this).load(SplashActivity.bannerCrossPromotion.getAdMedia()).into(binding.bannerAd.imageView);
                            binding.bannerAd.imageView.setOnClickListener(new ScreenActionClickListener(this, 3));
                            MyApplication.setMapBannerFrequency(MyApplication.getMapBannerFrequency() + 1);
                        } else {
                            binding.adLay.setVisibility(View.GONE);
                        }
                    }
                }
                if (SplashActivity.crossPromotionAdsList.size() == 0) {
                    binding.adLay.setVisibility(View.GONE);
                }
            } else {
                for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                    if (SplashActivity.adsList.get(i).getAdsName().equals("view_map_banner")) {
                        if (SplashActivity.adsList.get(i).getEnableAds() && SplashActivity.adsList.get(i).getFrequency() > MyApplication.getMapBannerFrequency()) {
                            String adUnitId = SplashActivity.adsList.get(i).getIdAds();
                            // The AdView is built in code and added to bannerFrame; its size must
                            // be set before loadAd, so setAdSize comes just before the load call.
                            adView = new AdView(this);
                            adView.setAdUnitId(adUnitId);
                            binding.bannerFrame.addView(adView);
                            adView.setAdListener(new MapAdListener(this));
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            AdRequest adRequest = adRequestBuilder.build();
                            Display display = getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);
                            float widthPixels = outMetrics.widthPixels;
                            float density = outMetrics.density;
                            // Adaptive banners take their width in dp, for example 1080 px at
                            // density 2.75 gives 392.7, truncated to 392.
                            int adWidth = (int) (widthPixels / density);
                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                            adView.setAdSize(adSize);
                            adView.loadAd(adRequest);
                            // The cross-promotion container is hidden so only the AdMob banner
                            // shows inside adLay.
                            binding.bannerAd.adContainer.setVisibility(View.GONE);
                            MyApplication.setMapBannerFrequency(MyApplication.getMapBannerFrequency() + 1);
                        } else {
                            binding.adLay.setVisibility(View.GONE);
                        }
                    }
                }
                if (SplashActivity.adsList.size() == 0) {
                    binding.adLay.setVisibility(View.GONE);
                }
            }
        } else {
            binding.adLay.setVisibility(View.GONE);
        }

        setContentView(binding.getRoot());

        // A non-cancellable spinner over a half-dimmed background; loadPlaces shows it before
        // querying captures.
        KProgressHUD hud = new KProgressHUD(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setCancellable(false);
        hud.setAnimationSpeed(2);
        hud.setDimAmount(0.5F);
        progressHud = hud;
        // The factory supplies the Application to PhotoViewModel; ViewModelProvider keeps the same
        // instance across configuration changes of this activity.
        viewModel = (new ViewModelProvider(this, new PhotoViewModelFactory(getApplication())))
                .get(PhotoViewModel.class);

        binding.backButton.setOnClickListener(new MultiClickListener(this, 5));
        binding.mapTypeButton.setOnClickListener(new ActionClickListener(this, 4));
        // Address lookups through this geocoder use the device's default locale.
        geocoder = new Geocoder(this, Locale.getDefault());

        // Retrieve the mapFragment
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Register the callback
        mapFragment.getMapAsync(this);

        // Move the map's built-in button with view id 2 to the bottom
        View googleMyLocationButton = mapFragment.requireView()
                .findViewById(Integer.parseInt("2"));

        // Alignment rules only exist on RelativeLayout params, so the button is left as it is when
        // the view is missing or its parent uses another layout.
        if (googleMyLocationButton != null && googleMyLocationButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) googleMyLocationButton.getLayoutParams();

            // Passing 0 removes ALIGN_PARENT_TOP; keeping it together with ALIGN_PARENT_BOTTOM
            // would make the button span from top to bottom.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            // 30 dp converted to pixels: at density 3 this gives 90 px on the left, top and right
            // and 360 px below, lifting the button well above the bottom edge.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                    getResources().getDisplayMetrics());

            params.setMargins(margin, margin, margin, margin * 4);
            googleMyLocationButton.setLayoutParams(params);
        }
    }

    /**
     * Shows the HUD, then observes the view model's capture list; each emission with items clears
     * the map and adds markers, and every emission, empty or not, then attaches the latest-photos
     * observer and starts a MediaScanTask whose LiveData is observed here.
     */
    public final void loadPlaces() {
        // The check keeps repeated calls from showing the HUD a second time.
        if (!progressHud.isShowing()) {
            progressHud.show();
        }

        viewModel.loadPhotos().observe(this, captures -> {
            if (captures != null && !captures.isEmpty()) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Clearing removes everything drawn on the map before markers are built again
                    // from this list.
                    googleMap.clear();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }

                for (CaptureItem capture : captures) {
                    // Coordinates are stored as strings; parseDouble throws NumberFormatException
                    // for text that is not a number and NullPointerException for null.
                    double lat = Double.parseDouble(capture.latitude);
                    double lng = Double.parseDouble(capture.longitude);

                    ClusterMarker marker = new ClusterMarker(lat, lng, capture.imagePath, capture.address);
                    markers.add(marker);
                }
            }
            // Reached on every emission, including a null or empty list.
            viewModel.latestPhotos.observe(this, new CaptureListObserver(this));

            MutableLiveData result = new MutableLiveData<>();
            new MediaScanTask(viewModel, this, result).execute(new Void[0]);
            result.observe(this, new MediaScanObserver(this));
        });
    }

    /**
     * Returns early only when no fix is held and neither fine nor coarse permission is granted, so
     * either permission alone lets it continue; otherwise it registers the one shared listener
     * with the network provider, creating it on first use.
     */
    public final void startLocationUpdates() {
        if (lastLocation == null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        String provider = LocationManager.NETWORK_PROVIDER;
        // Reusing one listener means repeated calls replace the earlier request for that same
        // object rather than adding new ones, and onDestroy can remove it with a single call.
        if (locationListener == null) locationListener = new LocationListener() {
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
                // Only the first fix moves the camera; every later fix returns here.
                if (lastLocation != null) {
                    return;
                }
                lastLocation = location;
                LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                // Zoom 17, tilt 0 and bearing 0, which keeps north at the top.
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(latLng, 17, 0, 0));
                googleMap.moveCamera(cameraUpdate);
            }
        };
        // A minimum time of 0 ms and distance of 0 m ask the provider for every update it
        // produces.
        locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
    }

    /**
     * Receives the single-permission result from permissionLauncher; a grant restarts location
     * updates and a denial shows a long toast.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted)
            startLocationUpdates();
        else
            Toast.makeText(this, "PLease allow the location Permissions", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a connected client is disconnected and has its fused updates removed.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Network updates keep running while the activity is paused and are removed only here.
        if (locationListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
        }
    }

}
