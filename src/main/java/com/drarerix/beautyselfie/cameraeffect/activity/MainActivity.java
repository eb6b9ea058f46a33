/*
 * Runs the camera screen that lays a location stamp (address, coordinates, weather, date and an
 * optional map) over the camera preview, and also handles ad display and in-app update prompts.
 * onCreate wires the view binding, banner ads, update check, button listeners and the location
 * client, then builds the default stamp; onResume rebuilds the stamp from the stored layout id and
 * starts the one-second clock loop. Location flows through updateLocation, which geocodes the last
 * fix, then applyAddress, which fills the coordinate and address fields and fires the weather
 * request, then applyStampStyle, which copies every field into whichever stamp views the current
 * layout has. The stamp state lives in public fields and in the shared stampData object, which the
 * listener classes given this read and write. loadStampImage stores a finished capture and
 * refreshes the thumbnail list.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.Dexter;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import actions.BannerClickListener;
import actions.DismissClickListener;

import app.camera.ActivityCallbacks;
import camera.CameraProviderRunnable;
import camera.UpdateSuccessListener;

import app.listeners.ScreenActionClickListener;
import app.listeners.CurrentLocationMapCallback;
import app.listeners.DispatchClickListener;
import app.listeners.HeaderInjectInterceptor;
import app.listeners.InstallStateListener;
import app.listeners.MainConnectionCallbacks;
import app.listeners.LocationEditClickListener;
import app.listeners.LocationSettingsDialogListener;
import app.listeners.MainAdListener;
import app.listeners.MainAnimationListener;
import app.listeners.MainCaptureObserver;
import app.listeners.MainClickListener;
import app.listeners.MainDialogClickListener;
import app.listeners.MainLocationCallback;
import app.listeners.MainPermissionListener;
import app.listeners.MainTimerTask;
import app.listeners.RatingChangeListener;
import app.listeners.WeatherResponseCallback;

import app.binding.CameraBinding;

import listeners.ActionClickListener;
import listeners.MultiClickListener;
import listeners.TemplateClickListener;

import model.CaptureItem;

import prefs.PrefManager;

import runtime.ForwardingCallback;

import stamp.StampLayoutHelper;

import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;
import tasks.InsertPhotoTask;

import weather.WeatherApiService;
import app.weather.WeatherInfo;

/**
 * Fields are public so that the separate listener and callback classes, each constructed with this
 * activity, can read and change the stamp, camera and ad state directly.
 */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Created on the main looper in onCreate; clockTicker is posted through it, so it must exist
     * before onResume runs.
     */
    public Handler handler;
    /**
     * Static, so one list is shared by every instance of this screen; applyAddress clears it
     * before each new weather request.
     */
    public static ArrayList<WeatherInfo> weatherList = new ArrayList<>();
    /**
     * Copied from lastLocation by applyAddress only; they stay 0.0 until a geocoded fix arrives,
     * and applyStampStyle prints them as raw doubles.
     */
    public double latitude;
    public double longitude;
    /**
     * Looked up in onCreate before the first stamp is built; every stamp inflation empties it
     * first, so it holds at most one stamp view.
     */
    public RelativeLayout stampContainer;
    /**
     * Static and filled only by loadInterstitialAd's load callback, which sets it back to null on
     * failure; the show methods return or skip when it is null.
     */
    public static InterstitialAd interstitialAd;
    /**
     * The single CaptureItem that the stamp writes into; it is created in onCreate before the
     * listeners that receive it, so they all share the object that updateLocation and
     * updateDateTime later fill.
     */
    public CaptureItem stampData;
    public CameraBinding binding;
    public ImageView weatherIcon;
    /**
     * Each points into the stamp layout currently shown, or is null when that layout has no such
     * view; applyStampStyle skips the nulls, so the layout choice decides what is drawn.
     */
    public TextView celsiusView, fahrenheitView, weatherView, locationView, latDegreeView, latDmsView, longDegreeView, longDmsView, dateTimeView;
    public RelativeLayout stampLayout;
    public LinearLayout mapContainer;
    public View exitDialogView;
    public BottomSheetDialog exitDialog;
    public SupportMapFragment mapFragment;
    /**
     * addressText shows "Loading..." in the location line until a geocoder result has a non-empty
     * first line; the other strings stay null until applyAddress or the weather response sets
     * them, and a null TextView text shows as empty.
     */
    public String latDms, longDms, locality, weatherText, celsiusValue, fahrenheitValue, addressText = "Loading...";
    /**
     * Reloaded from PrefManager at the start of every applyStampStyle call, so a saved color
     * change shows the next time the stamp is styled.
     */
    public int stampDateColor, stampTextColor, stampBgAlpha, stampBgColor;
    /**
     * updateLocation asks for the last known fix only while this is null, so once set it is reused
     * on later calls.
     */
    public Location lastLocation;
    /**
     * Passed as is to weatherIcon by applyStampStyle in the layouts that have that view.
     */
    public Bitmap weatherBitmap;
    /**
     * Formatted once in onCreate and not refreshed by the clock loop, unlike stampData.date and
     * stampData.time.
     */
    public String dateTime;
    /**
     * Self-rescheduling clock loop: onResume posts it once, each run reposts itself a second
     * later, and onPause removes it.
     */
    public final Runnable clockTicker = new Runnable() {
        @Override
        public void run() {
            if (updateEnabled) {
                updateDateTime();
            }
            // The repost happens even while updateEnabled is false, so the loop keeps running and
            // resumes refreshing as soon as the flag is set again.
            handler.postDelayed(this, 1000);
        }
    };
    public final long locationIntervalMs = 2000;
    public final long fastestLocationIntervalMs = 2000;
    /**
     * A single background thread created in onCreate and shut down in onDestroy.
     */
    public ExecutorService executor;
    public ImageCapture imageCapture;
    public PhotoViewModel viewModel;
    public InstallStateListener updateListener;
    public AppUpdateManager updateManager;
    /**
     * Gates both the clock refresh and the location update of the stamp; loadStampImage sets it
     * back to true once the inserted photo's row id arrives.
     */
    public boolean updateEnabled = true;
    public CaptureItem lastCapture;
    public boolean adLoading = false;
    /**
     * Registered in a field initializer, which runs during construction, because activity result
     * launchers must be registered before the activity reaches the started state.
     */
    public ActivityResultLauncher<Intent> addLocationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ForwardingCallback(this));
    public boolean autoFlash = true;
    /**
     * Its callback, PermissionResultListener, has an empty body, so the granted flag it receives
     * is dropped.
     */
    public final ActivityResultLauncher<String> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultListener());
    /**
     * Created in onCreate; onDestroy removes locationCallback from it.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Built and connected in onCreate; updateLocation reads the last fix through it and onDestroy
     * disconnects it if still connected.
     */
    public GoogleApiClient googleApiClient;
    public MainLocationCallback locationCallback;
    public LocationRequest locationRequest;
    /**
     * At most one Timer is held here: applyStampStyle cancels the old one before storing a new
     * one, and onStop and onDestroy cancel it and set the field to null.
     */
    public Timer timer;
    public MainTimerTask timerTask;
    public boolean frontCamera;
    /**
     * Only created on the AdMob path of onCreate, when the main banner entry is enabled and still
     * under its frequency.
     */
    public AdView bannerAd;
    public WeatherInfo weatherInfo;

    /**
     * Fills stampData's coordinates from the last known fix, geocodes it into an address through
     * applyAddress, then restyles the stamp; without a location permission and no cached fix it
     * does nothing.
     */
    public final void updateLocation() {
        if (lastLocation == null) {
            // The early return needs both permissions denied; either fine or coarse access alone
            // is enough to continue.
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // This can still be null when no fix is known yet, in which case the block below is
            // skipped and the next call asks again.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }
        // While updateEnabled is false the stamp's coordinates and address stay frozen at their
        // last values.
        if (lastLocation != null && updateEnabled) {
            // Stored as the plain double text, e.g. 48.8584 becomes "48.8584".
            stampData.latitude = String.valueOf(lastLocation.getLatitude());
            stampData.longitude = String.valueOf(lastLocation.getLongitude());
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // getFromLocation blocks the calling thread until the geocoder answers, and at
                // most one address is asked for.
                List<Address> addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                // An empty list is still passed on; applyAddress checks its size itself.
                if (addresses != null) {
                    applyAddress(addresses);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Shows the new address and coordinates on the stamp, with or without weather.
            applyStampStyle();
        }
    }

    /**
     * Shows the capture at stampData.imagePath in the thumbnail, stores stampData as a photo row,
     * and once the row id arrives re-enables updates and reloads the photo list.
     */
    public final void loadStampImage() {
        Glide.with(this).load(stampData.imagePath).into(binding.myCaptureImage);
        MutableLiveData<Long> photoIdData = new MutableLiveData<>();
        // The insert reports its new id through photoIdData, so work that needs the id has to wait
        // in the observer below instead of running after this line.
        new InsertPhotoTask(viewModel, stampData, photoIdData).execute(new Void[0]);
        // The observer is tied to this activity's lifecycle; a null id leaves updateEnabled
        // unchanged but the list is still reloaded.
        photoIdData.observe(this, photoId -> {
            if (photoId != null) updateEnabled = true;
            // The photo list is read again, so the thumbnail's click opens the new row.
            viewModel.loadPhotos().observe(this, new MainCaptureObserver(this));
        });
    }

    /**
     * Shows an indefinite snackbar whose Install action is handled by MainClickListener; it stays
     * until that action or other code dismisses it.
     */
    public final void showInstallSnackbar() {
        Snackbar snackbar = Snackbar.make(binding.contentLayout, "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new MainClickListener(this, 1));
        int white = getResources().getColor(R.color.white);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(white);
        snackbar.show();
    }

    /**
     * Turns the colon form from Location.convert into degree-minute-second text, e.g.
     * "48:51:30.24567" becomes 48°51'30.2456" (first colon to °, second to ', at most four digits
     * kept after the dot, then a closing quote).
     */
    public final String formatCoordinate(String dms) {
        dms = dms.replaceFirst(":", "°");
        dms = dms.replaceFirst(":", "'");
        // With no dot, indexOf gives -1, so endIndex is 4 and the text is cut to its first four
        // characters.
        int endIndex = dms.indexOf(".") + 5;
        if (endIndex < dms.length())
            dms = dms.substring(0, endIndex);
        dms += "\"";
        return dms;
    }

    /**
     * The whole-seconds form that applyAddress gives a coordinate, with its hemisphere letter.
     * Example: 48.8584 becomes 48°51'30" N.
     */
    public static String toDms(double coordinate, String positive, String negative) {
        // Rounds to whole seconds first, so the minutes and seconds taken from it never reach 60.
        int totalSeconds = (int) Math.round(coordinate * 3600.0);
        // Java's % keeps the sign of the dividend, hence the abs; e.g. -33.8688 gives -121928
        // seconds, degrees 33, remainder 3128, so 33°52'8" S.
        int remainder = Math.abs(totalSeconds % 3600);
        // Minutes and seconds are not zero-padded, so 5 seconds prints as 5, not 05.
        return Math.abs(totalSeconds / 3600) + "°" + remainder / 60 + "'" + remainder % 60 + "\" "
                + (totalSeconds >= 0 ? positive : negative);
    }

    /**
     * Takes the geocoder result, stores its first address line in stampData, copies the fix into
     * latitude and longitude, builds both DMS strings, geocodes again for the display address and
     * locality, and starts the weather request for that locality.
     */
    public final void applyAddress(List<Address> addresses) {
        // An empty list leaves every stamp field untouched.
        if (addresses.size() > 0) {
            String addressLine = addresses.get(0).getAddressLine(0);
            // The stamp's address always ends with a comma added here.
            addressLine = addressLine + ",";
            stampData.address = addressLine;
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            // If either coordinate is exactly 0.0, the DMS strings, the display address and the
            // weather request are all skipped for this fix.
            if (latitude != 0 && longitude != 0) {
                latDms = formatCoordinate(Location.convert(latitude, Location.FORMAT_SECONDS));
                longDms = formatCoordinate(Location.convert(longitude, Location.FORMAT_SECONDS));
                latDms = latDms + " N";
                longDms = longDms + " W";
                // This block replaces both strings just built, so what reaches the stamp is the
                // whole-seconds form with a hemisphere letter taken from the sign.
                try {
                    // Example: latitude 2.2945 gives round(8260.2) = 8260 seconds, so 2°,
                    // remainder 1060, 17' and 40", and the text 2°17'40" N.
                    int latTotalSeconds = (int) Math.round(latitude * 3600.0);
                    int latDegrees = latTotalSeconds / 3600;
                    int latRemainder = Math.abs(latTotalSeconds % 3600);
                    int latMinutes = latRemainder / 60;
                    int latSeconds = latRemainder % 60;
                    // Example: longitude -73.9857 gives round(-266348.52) = -266349, degrees -73
                    // (division truncates toward zero), remainder 3549, 59' and 9", so 73°59'9" W.
                    int longTotalSeconds = (int) Math.round(longitude * 3600.0);
                    int longDegrees = longTotalSeconds / 3600;
                    int longRemainder = Math.abs(longTotalSeconds % 3600);
                    int longMinutes = longRemainder / 60;
                    int longSeconds = longRemainder % 60;
                    String latDirection = latTotalSeconds >= 0 ? "N" : "S";
                    String longDirection = longTotalSeconds >= 0 ? "E" : "W";
                    latDms = Math.abs(latDegrees)
                            + "°"
                            + latMinutes
                            + "'"
                            + latSeconds
                            + "\" "
                            + latDirection;
                    longDms = Math.abs(longDegrees)
                            + "°"
                            + longMinutes
                            + "'"
                            + longSeconds
                            + "\" "
                            + longDirection;
                } catch (Exception e) {
                    e.toString();
                }

                // A second lookup with the default locale; its first result supplies the display
                // address and the city used for the weather query.
                Geocoder geocoder = new Geocoder(this);

                try {
                    List<Address> results = geocoder.getFromLocation(latitude, longitude, 1);
                    if (results != null && results.size() != 0) {
                        Address address = results.get(0);
                        if (address != null) {
                            String line1 = address.getAddressLine(0);
                            String line2 = address.getAddressLine(1);
                            String city = address.getLocality();

                            // The display text is line one plus ", " and line two when both exist;
                            // with an empty first line it stays as before, "Loading..." on the
                            // first fix.
                            if (!TextUtils.isEmpty(line1)) {
                                addressText = line1;
                                if (!TextUtils.isEmpty(line2))
                                    addressText += ", " + line2;
                            }
                            // Without a locality no weather request is made and weatherList keeps
                            // its earlier entries.
                            if (city != null) {
                                locality = city.trim();
                                // Cleared before each new request so older results are not mixed
                                // with the new ones.
                                weatherList.clear();
                                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                                // The system property weather.url points the request at another
                                // server.
                                retrofitBuilder.baseUrl(System.getProperty("weather.url", "http://api.openweathermap.org/data/2.5/"));
                                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                                clientBuilder.addInterceptor(HeaderInjectInterceptor.WITHOUT_HEADER);
                                // Connect and read each wait up to 60 seconds before the call
                                // fails.
                                clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
                                clientBuilder.readTimeout(60, TimeUnit.SECONDS);
                                retrofitBuilder.client(clientBuilder.build());
                                // Gson turns the JSON response body into the type that
                                // WeatherApiService declares.
                                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
                                WeatherApiService apiService = retrofitBuilder.build().create(WeatherApiService.class);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("q", locality.trim());
                                map.put("appid", "YOUR_OPENWEATHERMAP_APP_ID");
                                // enqueue returns at once; the result or failure reaches
                                // WeatherResponseCallback later, so nothing after this line can
                                // rely on the weather fields yet.
                                apiService.getWeather(map).enqueue(new WeatherResponseCallback(this));
                            }
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the stored layout id (1 when unset), records it with StampLayoutHelper, and rebuilds
     * the stamp in that layout; an id outside 1 to 9 leaves the current stamp in place.
     */
    public final void setupStampLayout() {
        int layoutId = PrefManager.getInstance().getInt("STAMP_LAYOUT_ID", 1);
        StampLayoutHelper.Companion stampLayoutHelper = StampLayoutHelper.Companion;
        stampLayoutHelper.setLayoutId(this, layoutId);
        // Each case empties the container, inflates its layout, points the view fields at the
        // views that layout has (null for the rest), adds a map fragment when it has a map,
        // restyles and attaches; layout 1 goes through inflateDefaultStamp.
        switch (layoutId) {
            case 1:
                stampData.backgroundStyle = stampLayoutHelper.getBackgroundStyle(this);
                inflateDefaultStamp();
                break;
            case 2:
                stampData.backgroundStyle = stampLayoutHelper.getBackgroundStyle(this);

                // If anything in this block throws after removeAllViews, the exception is printed
                // and the container is left empty.
                try {
                    if (stampContainer.getChildCount() > 0) {
                        stampContainer.removeAllViews();
                    }
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = inflater.inflate(R.layout.gps_stamp_layout_2, null);
                    stampLayout = inflatedView.findViewById(R.id.rel_gps_stamp);
                    mapContainer = inflatedView.findViewById(R.id.mapView);
                    locationView = null;
                    dateTimeView = inflatedView.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherIcon = inflatedView.findViewById(R.id.img_gpg_stamp_weather);
                    weatherView = inflatedView.findViewById(R.id.txt_gps_stamp_weather);
                    celsiusView = inflatedView.findViewById(R.id.txt_gps_stamp_celsius);
                    fahrenheitView = inflatedView.findViewById(R.id.txt_gps_stamp_fahrenheit);
                    latDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_long_dms);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    mapFragment = new SupportMapFragment();
                    // commit only schedules the transaction, so it runs after the inflated view is
                    // added below and the mapView id can be found then.
                    transaction.add(mapContainer.getId(), mapFragment);
                    transaction.commit();
                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Styling runs before the view is attached; the fields already point at the
                    // new views, so the text and colors are set as it appears.
                    applyStampStyle();
                    stampContainer.addView(inflatedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Layout 3 binds every stamp view: map, location, date, weather and both coordinate
            // forms.
            case 3:
                stampData.backgroundStyle = stampLayoutHelper.getBackgroundStyle(this);
                try {
                    if (stampContainer.getChildCount() > 0) {
                        stampContainer.removeAllViews();
                    }
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = inflater.inflate(R.layout.gps_stamp_layout_3, null);
                    stampLayout = inflatedView.findViewById(R.id.rel_gps_stamp);
                    mapContainer = inflatedView.findViewById(R.id.mapView);
                    locationView = inflatedView.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = inflatedView.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherIcon = inflatedView.findViewById(R.id.img_gpg_stamp_weather);
                    weatherView = inflatedView.findViewById(R.id.txt_gps_stamp_weather);
                    celsiusView = inflatedView.findViewById(R.id.txt_gps_stamp_celsius);
                    fahrenheitView = inflatedView.findViewById(R.id.txt_gps_stamp_fahrenheit);
                    latDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_long_dms);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    mapFragment = new SupportMapFragment();
                    transaction.add(mapContainer.getId(), mapFragment);
                    transaction.commit();
                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    applyStampStyle();
                    stampContainer.addView(inflatedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Layout 4 has the map, location and date only, so weather and coordinate views are
            // nulled.
            case 4:
                stampData.backgroundStyle = stampLayoutHelper.getBackgroundStyle(this);

                try {
                    if (stampContainer.getChildCount() > 0) {
                        stampContainer.removeAllViews();
                    }
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = inflater.inflate(R.layout.gps_stamp_layout_4, null);
                    stampLayout = inflatedView.findViewById(R.id.rel_gps_stamp);
                    mapContainer = inflatedView.findViewById(R.id.mapView);
                    locationView = inflatedView.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = inflatedView.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherIcon = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = null;
                    latDmsView = null;
                    longDegreeView = null;
                    longDmsView = null;
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    mapFragment = new SupportMapFragment();
                    transaction.add(mapContainer.getId(), mapFragment);
                    transaction.commit();
                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    applyStampStyle();
                    stampContainer.addView(inflatedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Layout 5 has the map, date and coordinates, with no location line and no weather.
            case 5:
                stampData.backgroundStyle = stampLayoutHelper.getBackgroundStyle(this);

                try {
                    if (stampContainer.getChildCount() > 0) {
                        stampContainer.removeAllViews();
                    }
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = inflater.inflate(R.layout.gps_stamp_layout_5, null);
                    stampLayout = inflatedView.findViewById(R.id.rel_gps_stamp);
                    mapContainer = inflatedView.findViewById(R.id.mapView);
                    locationView = null;

                    dateTimeView = inflatedView.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherIcon = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_long_dms);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    mapFragment = new SupportMapFragment();
                    transaction.add(mapContainer.getId(), mapFragment);
                    transaction.commit();
                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    applyStampStyle();
                    stampContainer.addView(inflatedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Layout 6 has the map, location, date and coordinates, without weather.
            case 6:

                stampData.backgroundStyle = stampLayoutHelper.getBackgroundStyle(this);

                try {
                    if (stampContainer.getChildCount() > 0) {
                        stampContainer.removeAllViews();
                    }
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = inflater.inflate(R.layout.gps_stamp_layout_6, null);
                    stampLayout = inflatedView.findViewById(R.id.rel_gps_stamp);
                    mapContainer = inflatedView.findViewById(R.id.mapView);
                    locationView = inflatedView.findViewById(R.id.txt_gps_stamp_location);

                    dateTimeView = inflatedView.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherIcon = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_long_dms);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    mapFragment = new SupportMapFragment();
                    transaction.add(mapContainer.getId(), mapFragment);
                    transaction.commit();
                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    applyStampStyle();
                    stampContainer.addView(inflatedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Layout 7 has no map, so mapFragment is set to null and applyStampStyle makes no map
            // request; only location and date are shown.
            case 7:

                stampData.backgroundStyle = stampLayoutHelper.getBackgroundStyle(this);
                try {
                    if (stampContainer.getChildCount() > 0) {
                        stampContainer.removeAllViews();
                    }
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = inflater.inflate(R.layout.gps_stamp_layout_7, null);
                    stampLayout = inflatedView.findViewById(R.id.rel_gps_stamp);
                    locationView = inflatedView.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = inflatedView.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherIcon = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = null;
                    latDmsView = null;
                    longDegreeView = null;
                    longDmsView = null;
                    mapFragment = null;

                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    applyStampStyle();
                    stampContainer.addView(inflatedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Layout 8 has no map and no location line; it shows the date and the coordinates.
            case 8:

                stampData.backgroundStyle = stampLayoutHelper.getBackgroundStyle(this);
                try {
                    if (stampContainer.getChildCount() > 0) {
                        stampContainer.removeAllViews();
                    }
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = inflater.inflate(R.layout.gps_stamp_layout_8, null);
                    stampLayout = inflatedView.findViewById(R.id.rel_gps_stamp);
                    locationView = null;
                    dateTimeView = inflatedView.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherIcon = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_long_dms);
                    mapFragment = null;
                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    applyStampStyle();
                    stampContainer.addView(inflatedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Layout 9 has no map; it shows location, date and coordinates.
            case 9:
                stampData.backgroundStyle = stampLayoutHelper.getBackgroundStyle(this);
                try {
                    if (stampContainer.getChildCount() > 0) {
                        stampContainer.removeAllViews();
                    }
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = inflater.inflate(R.layout.gps_stamp_layout_9, null);
                    stampLayout = inflatedView.findViewById(R.id.rel_gps_stamp);
                    locationView = inflatedView.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = inflatedView.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherIcon = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = inflatedView.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = inflatedView.findViewById(R.id.txt_gps_stamp_long_dms);
                    mapFragment = null;
                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    applyStampStyle();
                    stampContainer.addView(inflatedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Writes the current time as 12-hour hours and minutes with an AM/PM marker, and the date as
     * two-digit day, short month, two-digit year and full weekday, in the default locale.
     */
    public final void updateDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM-yy,EEEE");
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aaa");
        stampData.time = timeFormat.format(new Date());
        stampData.date = dateFormat.format(new Date());

    }

    /**
     * Reloads the stamp colors, copies every text and image field into whichever stamp views
     * exist, restarts the one-second timer task and asks the map fragment, if any, for its map.
     */
    public final void applyStampStyle() {

        stampBgColor = PrefManager.getInstance().getInt("STAMP_BG_COLOR", Color.parseColor("#000000"));
        // The default alpha of 100 out of 255 gives a background about 39% opaque.
        stampBgAlpha = PrefManager.getInstance().getInt("STAMP_BG_ALPHA", 100);
        stampTextColor = PrefManager.getInstance().getInt("STAMP_TEXT_COLOR", Color.parseColor("#FFFFFF"));
        stampDateColor = PrefManager.getInstance().getInt("STAMP_DATE_COLOR", Color.parseColor("#01ccff"));

        if (locationView != null) {
            locationView.setText(addressText);
            locationView.setTextColor(stampTextColor);
        }
        if (mapFragment != null) {
            // Each call requests the map again, so CurrentLocationMapCallback runs once per
            // restyle.
            mapFragment.getMapAsync(new CurrentLocationMapCallback(this));
        }
        // Each call cancels the timer held in this field and starts a new one-second timer that
        // fires immediately; onStop and onDestroy cancel the current one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new MainTimerTask(this);
        timer.schedule(timerTask, 0, 1000);
        if (stampLayout != null) {
            // setAlphaComponent swaps in the stored alpha, so black with alpha 100 becomes
            // 0x64000000.
            stampLayout.setBackgroundColor(ColorUtils.setAlphaComponent(stampBgColor, stampBgAlpha));
        }
        if (weatherIcon != null) {
            weatherIcon.setImageBitmap(weatherBitmap);
        }
        if (weatherView != null) {
            weatherView.setText(weatherText);
            weatherView.setTextColor(stampTextColor);
        }
        if (celsiusView != null) {
            celsiusView.setText(celsiusValue);
            celsiusView.setTextColor(stampTextColor);
        }
        if (fahrenheitView != null) {
            fahrenheitView.setText(fahrenheitValue);
            fahrenheitView.setTextColor(stampTextColor);
        }
        if (latDegreeView != null) {
            // Shows the raw double, e.g. "48.8584", and "0.0" before the first geocoded fix.
            latDegreeView.setText(String.valueOf(latitude));
            latDegreeView.setTextColor(stampTextColor);
        }
        if (latDmsView != null) {
            latDmsView.setText(latDms);
            latDmsView.setTextColor(stampTextColor);
        }
        if (longDegreeView != null) {
            longDegreeView.setText(String.valueOf(longitude));
            longDegreeView.setTextColor(stampTextColor);
        }
        if (longDmsView != null) {
            longDmsView.setText(longDms);
            longDmsView.setTextColor(stampTextColor);
        }
    }

    /**
     * Shows the loaded AdMob interstitial either on first use, while adsInt is still true, or once
     * interstitialCounter has reached getAdsIntCount(); a show resets the counter to 0.
     */
    public final void showInterstitialAd() {
        try {
            // The first-use path clears adsInt after showing, so later calls fall through to the
            // counter check.
            if (MyApplication.preferences.getBoolean("adsInt", true)) {
                if (interstitialAd == null) {
                    // Without a loaded ad it returns before the counter reset, so the count stays
                    // and the next call tries again.
                    return;
                }
                interstitialAd.show(MainActivity.this);
                MyApplication.appOpenManager.isAdShow = true;
                MyApplication.setAdsInt(false);
            } else if (MyApplication.interstitialCounter >= MyApplication.getAdsIntCount()) {
                if (interstitialAd == null) {
                    return;
                }
                interstitialAd.show(MainActivity.this);
                MyApplication.appOpenManager.isAdShow = true;


            } else {
                return;
            }
            // Reached only after an ad was shown; the plain returns skip the reset.
            MyApplication.interstitialCounter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same gating as showInterstitialAd, but opens ActivityInterstitial with the cross-promotion
     * media and link from SplashActivity instead of an AdMob ad.
     */
    public final void showInterstitialActivity() {
        try {
            if (MyApplication.preferences.getBoolean("adsInt", true)) {

                Intent intent = new Intent(MainActivity.this, ActivityInterstitial.class);
                // If SplashActivity.interstitialAdInfo is null, the exception lands in the catch
                // below and the counter is left as it was.
                intent.putExtra("adMedia", SplashActivity.interstitialAdInfo.getAdMedia());
                intent.putExtra("callToAction", SplashActivity.interstitialAdInfo.getAdCallToActionUrl());
                startActivity(intent);
                MyApplication.setAdsInt(false);
            } else if (MyApplication.interstitialCounter >= MyApplication.getAdsIntCount()) {
                Intent intent = new Intent(MainActivity.this, ActivityInterstitial.class);
                intent.putExtra("adMedia", SplashActivity.interstitialAdInfo.getAdMedia());
                intent.putExtra("callToAction", SplashActivity.interstitialAdInfo.getAdCallToActionUrl());
                startActivity(intent);
            } else {
                return;
            }
            MyApplication.interstitialCounter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 123 branch handles the update flow's result: a cancel on an immediate update gets a
        // blocking dialog, a cancel on a flexible one a toast, success a toast, and any other
        // result restarts the update query.
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                if (MyApplication.getUpdateType() == AppUpdateType.IMMEDIATE) {
                    final Dialog dialog = new Dialog(MainActivity.this, R.style.DialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_required_update);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // Copies the window's own attributes first so that only the width, height and
                    // gravity set below change.
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    dialog.findViewById(R.id.btnRequiredUpdate).setOnClickListener(new MainDialogClickListener(MainActivity.this, dialog, 0));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setAttributes(layoutParams);
                    // Back presses and outside taps cannot close this dialog; only its button's
                    // listener can act on it.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), "Update canceled!", Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update running in the background please wait!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                if (MyApplication.getUpdateType() == AppUpdateType.FLEXIBLE) {
                    // Asks for fresh update info, handled by the same listener types that
                    // checkForUpdate uses.
                    updateManager.getAppUpdateInfo().addOnSuccessListener(new ActivityCallbacks(this));
                } else {
                    updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, 13));
                }
            }
        }
        // A successful 1002 result rebuilds the stamp from the stored layout id.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {

                setupStampLayout();
            }
        }
    }

    /**
     * The order matters: the binding is inflated first so ad and dialog setup can use it,
     * setContentView comes before the findViewById calls, and stampData, handler and
     * stampContainer must exist before the first stamp is built and before onResume runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With both GPS and network providers off, a non-cancelable dialog offers to open the
        // location settings.
        if (!gpsEnabled && !networkEnabled) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(MainActivity.this, R.style.materialTheme);
            builder.setTitle("No location access");
            builder.setCancelable(false);
            builder.setMessage("You'll need access location to get location");
            builder.setPositiveButton("Turn on location", new LocationSettingsDialogListener(MainActivity.this));
            builder.show();
        }
        if (MyApplication.isNetworkConnected(MainActivity.this)) {
            if (MyApplication.isCrossPromotionEnabled()) {
                // For the "mainscreen_banner" entry, the promo banner shows while its frequency
                // exceeds the stored count, which rises by one per showing; with frequency 3 it
                // shows at counts 0, 1 and 2, then the ad area is hidden.
                for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                    if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("mainscreen_banner")) {
                        if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds() && SplashActivity.crossPromotionAdsList.get(i).getFrequency() > MyApplication.getMainBannerFrequency()) {
                            binding.bannerAd.adContainer.setVisibility(View.VISIBLE);
                            binding.adContainer.setVisibility(View.GONE);
                            Glide.with(MainActivity.this).load(SplashActivity.bannerCrossPromotion.getAdMedia()).into(binding.bannerAd.imageView);
                            binding.bannerAd.imageView.setOnClickListener(new BannerClickListener(this, 4));
                            MyApplication.setMainBannerFrequency(MyApplication.getMainBannerFrequency() + 1);
                        } else {
                            binding.adLay.setVisibility(View.GONE);
                        }
                    }
                }
                // An empty list hides the ad area, since no entry could enable it.
                if (SplashActivity.crossPromotionAdsList.size() == 0) {
                    binding.adLay.setVisibility(View.GONE);
                }
            } else {
                // Same frequency rule as above, but the banner is an AdMob AdView and the promo
                // banner view is hidden.
                for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                    if (SplashActivity.adsList.get(i).getAdsName().equals("mainscreen_banner")) {
                        if (SplashActivity.adsList.get(i).getEnableAds() && SplashActivity.adsList.get(i).getFrequency() > MyApplication.getMainBannerFrequency()) {
                            String adsID = SplashActivity.adsList.get(i).getIdAds();
                            bannerAd = new AdView(this);
                            bannerAd.setAdUnitId(adsID);
                            binding.adContainer.addView(bannerAd);
                            bannerAd.setAdListener(new MainAdListener(this));
                            AdRequest adReq = new AdRequest.Builder().build();
                            Display display = MainActivity.this.getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);
                            float widthPixels = outMetrics.widthPixels;
                            float density = outMetrics.density;
                            // Adaptive banners take their width in dp, so 1080 pixels at density
                            // 2.75 gives 392.
                            int adWidth = (int) (widthPixels / density);
                            AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                            bannerAd.setAdSize(size);
                            bannerAd.loadAd(adReq);
                            binding.bannerAd.adContainer.setVisibility(View.GONE);
                            MyApplication.setMainBannerFrequency(MyApplication.getMainBannerFrequency() + 1);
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
            // Without a network connection the whole ad area is hidden.
            binding.adLay.setVisibility(View.GONE);
        }
        // The interstitial is loaded on every create, whatever the banner decision was.
        loadInterstitialAd();
        // While appLiveStatus is true the update check runs if updateStatus allows it; otherwise a
        // non-cancelable dialog is shown whose button gets the stored newPackage value.
        if (MyApplication.preferences.getBoolean("appLiveStatus", true)) {

            if (MyApplication.preferences.getBoolean("updateStatus", true)) {
                checkForUpdate();
            }
        } else {
            String newPackage = MyApplication.preferences.getString("newPackage", "");
            final Dialog dialog = new Dialog(MainActivity.this, R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_update);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Fails at once with a NullPointerException if the dialog has no window, instead of
            // later at the attribute calls.
            Objects.requireNonNull(window);
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.findViewById(R.id.btnUpdate).setOnClickListener(new MainDialogClickListener(this, newPackage, 1));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setCancelable(false);
            dialog.show();

        }
        setContentView(binding.getRoot());
        // The factory supplies the Application that PhotoViewModel needs; the provider returns the
        // same instance across configuration changes.
        viewModel = new ViewModelProvider(this, new PhotoViewModelFactory(getApplication())).get(PhotoViewModel.class);
        stampData = new CaptureItem();
        stampData.isSelected = Boolean.FALSE;
        binding.settingButton.setOnClickListener(new ScreenActionClickListener(this, 2));
        binding.menuImage.setOnClickListener(new MultiClickListener(this, 4));
        binding.flashImage.setOnClickListener(new ActionClickListener(this, 3));
        binding.flipButton.setOnClickListener(new MainClickListener(this, 0));
        // These listeners get the stampData reference itself, so later writes by updateLocation
        // and updateDateTime are visible to them.
        binding.myCaptureImage.setOnClickListener(new DispatchClickListener(this, stampData, 1));
        binding.addLocationButton.setOnClickListener(new LocationEditClickListener(this, stampData));
        // Tapping the stamp itself chooses its template.
        findViewById(R.id.gallery_rel_bottom_stamp).setOnClickListener(new TemplateClickListener(this, 3));
        // The capture button plays a short press animation; MainAnimationListener takes the photo
        // when it ends.
        binding.captureLayout.setOnClickListener(view -> {
            // The button fades to 40% opacity over 150 ms.
            Animation captureAnimation = new AlphaAnimation(1f, 0.4f);
            captureAnimation.setDuration(150);
            captureAnimation.setAnimationListener(new MainAnimationListener(this));
            binding.captureInnerImage.startAnimation(captureAnimation);
        });
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        locationCallback = new MainLocationCallback(this);
        // Any failure while building or connecting the location client is printed and onCreate
        // continues without it.
        synchronized (this) {
            try {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                builder.addApi(LocationServices.API);
                this.googleApiClient = builder.build();
                googleApiClient.registerConnectionCallbacks(new MainConnectionCallbacks(this));
                // connect returns at once; the connection result arrives later through
                // MainConnectionCallbacks.
                googleApiClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fills the date and time in stampData before the first stamp is styled.
        updateDateTime();

        // Only the camera permission is requested here; MainPermissionListener handles the answer.
        Dexter.withContext(this)
                .withPermissions(
                        Arrays.asList(new String[]{"android.permission.CAMERA"})
                )
                .withListener(new MainPermissionListener(this))
                .check();


        // Must be set before inflateDefaultStamp, which empties and fills this container.
        stampContainer = findViewById(R.id.gallery_rel_bottom_stamp);
        dateTime = new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(Calendar.getInstance().getTime());

        // Builds stamp layout 1 now; onResume, which follows, rebuilds it in the stored layout.
        inflateDefaultStamp();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops location updates to locationCallback so the client no longer calls into this
        // destroyed activity.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        // shutdown lets a running task finish but takes no new ones.
        executor.shutdown();
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the post in onResume; without this removal each resume would start another
        // loop and the clock would tick more than once per second.
        handler.removeCallbacks(clockTicker);
    }

    /**
     * Every resume rebuilds the stamp in the stored layout and rebuilds the exit dialog, so any
     * change made to that dialog elsewhere does not carry over.
     */
    @Override
    public final void onResume() {
        super.onResume();
        setupStampLayout();
        handler.post(clockTicker);
        viewModel.loadPhotos().observe(this, new MainCaptureObserver(this));
        // The exit sheet's view and dialog are made anew on each resume, replacing the previous
        // pair.
        exitDialogView = View.inflate(this, R.layout.dialog_exit_main, null);
        exitDialog = new BottomSheetDialog(this, R.style.BaseBottomSheetDialog);
        exitDialog.setContentView(exitDialogView);
        // Until the stored is_rated flag is true, the sheet shows the rating stars instead of the
        // app icon.
        if (!getSharedPreferences("GPSCamera", Context.MODE_PRIVATE).getBoolean("is_rated", false)) {
            exitDialogView.findViewById(R.id.ll_star).setVisibility(View.VISIBLE);
            exitDialogView.findViewById(R.id.app_icon).setVisibility(View.GONE);
        } else {
            exitDialogView.findViewById(R.id.ll_star).setVisibility(View.GONE);
            exitDialogView.findViewById(R.id.app_icon).setVisibility(View.VISIBLE);
        }
        exitDialogView.findViewById(R.id.no).setOnClickListener(new DismissClickListener(this, 3));
        exitDialogView.findViewById(R.id.exit).setOnClickListener(new app.listeners.ActionClickListener(this, 3));
        ((RatingBar) exitDialogView.findViewById(R.id.ratestar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    /**
     * Builds stamp layout 1, with the map, location, date and weather views but no coordinate
     * views, in the same steps as the other cases of setupStampLayout.
     */
    public final void inflateDefaultStamp() {
        try {
            if (stampContainer.getChildCount() > 0) {
                stampContainer.removeAllViews();
            }
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflatedView = inflater.inflate(R.layout.gps_stamp_layout_1, null);
            stampLayout = inflatedView.findViewById(R.id.rel_gps_stamp);
            mapContainer = inflatedView.findViewById(R.id.mapView);
            locationView = inflatedView.findViewById(R.id.txt_gps_stamp_location);
            dateTimeView = inflatedView.findViewById(R.id.txt_gps_stamp_datetime);
            weatherIcon = inflatedView.findViewById(R.id.img_gpg_stamp_weather);
            weatherView = inflatedView.findViewById(R.id.txt_gps_stamp_weather);
            celsiusView = inflatedView.findViewById(R.id.txt_gps_stamp_celsius);
            fahrenheitView = inflatedView.findViewById(R.id.txt_gps_stamp_fahrenheit);
            latDegreeView = null;
            latDmsView = null;
            longDegreeView = null;
            longDmsView = null;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            mapFragment = new SupportMapFragment();
            // commit is asynchronous, so the fragment is placed only after the inflated view has
            // been added to the container below.
            transaction.add(mapContainer.getId(), mapFragment);
            transaction.commit();
            try {
                MapsInitializer.initialize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            applyStampStyle();
            stampContainer.addView(inflatedView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an AdMob interstitial using the stored unit id, or the string resource when none is
     * stored; the result goes into the static interstitialAd field for the show methods.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(MainActivity.this, MyApplication.preferences.getString("Admob_interstitial_Id", MyApplication.appInstance.getString(R.string.admob_inter_id)), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // Each successful load replaces the static ad and attaches the full-screen
                // callback to it.
                interstitialAd = loadedAd;
                interstitialAd.setFullScreenContentCallback(new MainInterstitialCallback(MainActivity.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure isAdShow is cleared and the ad reference dropped, so the show methods
                // skip showing.
                MyApplication.appOpenManager.isAdShow = false;
                interstitialAd = null;
            }
        });
    }

    /**
     * Creates an update manager from the application context, registers an InstallStateListener
     * for install progress, and queries update info with a flexible or other listener depending on
     * the stored update type.
     */
    public final void checkForUpdate() {
        Context context = getApplicationContext();
        // Creates the shared update component once and reuses it afterwards
        // Prefers the application context so the shared component does not hold on to this
        // activity.
        updateManager = AppUpdateManagerFactory.create(context);

        updateListener = new InstallStateListener(this);
        // Each call registers another InstallStateListener with the manager it just created.
        updateManager.registerListener(updateListener);
        if (MyApplication.getUpdateType() == AppUpdateType.FLEXIBLE) {
            updateManager.getAppUpdateInfo().addOnSuccessListener(new ActivityCallbacks(this));
        } else {
            updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, 13));
        }
    }

    public MainActivity() {
    }

    /**
     * Static counter-only variant with no first-use path: it shows the AdMob ad when the counter
     * has reached getAdsIntCount() and resets the counter only if an ad was shown.
     */
    public static void showInterstitialIfDue(Activity activity) {
        if (MyApplication.interstitialCounter >= MyApplication.getAdsIntCount()) {
            if (interstitialAd != null) {
                interstitialAd.show(activity);
                MyApplication.appOpenManager.isAdShow = true;
                MyApplication.interstitialCounter = 0;
            }
        }

    }

    /**
     * Static counter-only variant that opens ActivityInterstitial; the Intent carries no new-task
     * flag, so callers pass an Activity context.
     */
    public static void launchInterstitialIfDue(Context context) {
        if (MyApplication.interstitialCounter >= MyApplication.getAdsIntCount()) {
            Intent intent = new Intent(context, ActivityInterstitial.class);
            intent.putExtra("adMedia", SplashActivity.interstitialAdInfo.getAdMedia());
            intent.putExtra("callToAction", SplashActivity.interstitialAdInfo.getAdCallToActionUrl());
            context.startActivity(intent);
            MyApplication.interstitialCounter = 0;
        }
    }

    /**
     * Picks the interstitial type from the cross-promotion flag and shows it for each enabled
     * "main_imageshow_interstitial" entry; after one show resets the counter, a second matching
     * entry fails the counter check unless getAdsIntCount() is 0.
     */
    public final void showImageInterstitial() {
        if (MyApplication.isCrossPromotionEnabled()) {
            for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("main_imageshow_interstitial")) {
                    if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds()) {
                        showInterstitialActivity();
                    }
                }
            }
        } else {
            for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                if (SplashActivity.adsList.get(i).getAdsName().equals("main_imageshow_interstitial")) {
                    if (SplashActivity.adsList.get(i).getEnableAds()) {
                        showInterstitialAd();
                    }
                }
            }
        }
    }

    /**
     * Asks CameraX for the process camera provider; CameraProviderRunnable runs on the main thread
     * once the future completes.
     */
    public final void bindCameraUseCases() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        CameraProviderRunnable providerListener = new CameraProviderRunnable(this, cameraProviderFuture, 7);
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        cameraProviderFuture.addListener(providerListener, mainExecutor);
    }

    /**
     * Binds the preview and the capture use case once the CAMERA permission is granted; the flip
     * and flash buttons call it again to rebind with their new setting.
     */
    public final void startCamera() {
        // Without the camera permission nothing is bound and the preview stays empty.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            bindCameraUseCases();
        }
    }

    /**
     * Converts a Kelvin temperature to Fahrenheit for unit 0 or Celsius for unit 1, and returns an
     * empty string for any other unit; 293.15 K gives "20 °C" or "68 °F".
     */
    public final String formatTemperature(float kelvin, int unit) {
        String formattedTemperature;
        // The subtraction is done in float and then widened, so the result can differ from the
        // exact value in the last digits before formatting.
        double celsius = kelvin - 273.15f;
        double fahrenheit = celsius * 9 / 5 + 32;
        if (unit == 0) {
            // The pattern keeps at most one decimal and drops a trailing zero, so 68.0 prints as
            // 68.
            formattedTemperature = new DecimalFormat("##.#").format(fahrenheit) + " °F";
        } else if (unit == 1) {
            formattedTemperature = new DecimalFormat("##.#").format(celsius) + " °C";
        } else {
            formattedTemperature = "";
        }
        return formattedTemperature;
    }

    @Override
    public final void onBackPressed() {
        // super is never called, so back only opens the exit sheet; before the first onResume the
        // sheet is null and back does nothing.
        if (exitDialog != null)
            exitDialog.show();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The timer starts again only when applyStampStyle runs, which the stamp rebuild in
        // onResume does for stored layouts 1 to 9.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
