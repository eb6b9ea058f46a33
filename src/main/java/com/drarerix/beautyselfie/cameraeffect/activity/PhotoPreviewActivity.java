/*
 * Shows a saved capture full screen with an optional banner and a location stamp drawn over it.
 * onCreate picks the banner source from the network state and the splash lists, loads the image of
 * the CaptureItem passed in the intent, and wires the back, delete and share buttons. It then
 * turns the item's coordinates into decimal and degree-minute-second text. When both coordinates
 * are non-zero, setupStampLayout inflates one of nine stamp layouts into stampContainer, binds the
 * views that layout has and nulls the rest. updateStampViews then fills the non-null views from
 * the shared fields and colour preferences, so those fields must be set before a layout is built.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import listeners.ActionClickListener;
import app.listeners.DispatchClickListener;
import listeners.MapReadyListener;
import app.listeners.PhotoPreviewAdListener;
import app.listeners.ToolClickListener;

import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;

import model.CaptureItem;

import app.binding.PreviewBinding;

import stamp.StampLayoutHelper;

public final class PhotoPreviewActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;
    public RelativeLayout stampContainer;
    /**
     * Read from preferences each time updateStampViews runs; the alpha is a 0 to 255 component
     * passed to ColorUtils.setAlphaComponent.
     */
    public int stampBgAlpha, stampBgColor, stampTextColor, stampDateColor;
    /**
     * Point into the stamp layout built last; setupStampLayout sets each to a view or to null, and
     * updateStampViews writes only to the non-null ones, so a layout without a given view simply
     * shows nothing for it.
     */
    public TextView locationView, dateTimeView, weatherView, celsiusView, fahrenheitView, latDegreeView, latDmsView, longDegreeView, longDmsView;
    public RelativeLayout stampRoot;
    public ImageView weatherImage;
    /**
     * Placeholder that onCreate replaces with the item's address or "unknown" before any stamp is
     * built.
     */
    public String locationName = "Loading...";
    public String dateTimeText;
    public double latitude;
    public double longitude;
    /**
     * Stay null when either coordinate is exactly zero, since the conversion block in onCreate is
     * then skipped.
     */
    public String latitudeDms, longitudeDms;
    /**
     * Set to a new fragment for stamp layouts 1 to 6 and to null for 7 to 9; updateStampViews asks
     * for a map only when it is non-null.
     */
    public SupportMapFragment mapFragment;
    public LinearLayout mapContainer;
    public PreviewBinding binding;
    public PhotoViewModel viewModel;
    public AdView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated through data binding with no parent and then set as the content view, so
        // binding.getRoot() is the whole screen and the generated fields such as adLay,
        // bannerAdFrame and the buttons can be used directly.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_photo_preview, null, false);
        setContentView(binding.getRoot());

        // Offline, the whole ad area is hidden; online, the cross-promotion flag picks either
        // in-house promotion images or network banners.
        if (MyApplication.isNetworkConnected(this)) {
            if (MyApplication.isCrossPromotionEnabled()) {
                // Every entry named "photo_preview_banner" is acted on, not just the first. A
                // later matching entry that fails the check hides adLay even if an earlier one
                // showed the banner.
                for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                    if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("photo_preview_banner")) {
                        // Shown only while the entry is enabled and its frequency is greater than
                        // the stored count, and each showing raises the count by one; with a
                        // frequency of 3 the banner appears at counts 0, 1 and 2, and from count 3
                        // on the else branch hides the ad area.
                        if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds() && SplashActivity.crossPromotionAdsList.get(i).getFrequency() > MyApplication.getPhotoPreBannerFrequency()) {
                            // The image container is shown and the network banner frame hidden, so
                            // the two sources do not appear together.
                            binding.bannerAdBinding.adContainer.setVisibility(View.VISIBLE);
                            binding.bannerAdFrame.setVisibility(View.GONE);

                            // The image comes from SplashActivity.bannerCrossPromotion, not from
                            // the matching list entry, so that object must already be filled when
                            // this screen opens.
                            Glide.with(this).load(SplashActivity.bannerCrossPromotion.getAdMedia()).into(binding.bannerAdBinding.imageView);
                            // This is listeners.ActionClickListener from the imports; the share
                            // button below uses app.listeners.ActionClickListener with the same
                            // number.
                            binding.bannerAdBinding.imageView.setOnClickListener(new ActionClickListener(this, 7));
                            MyApplication.setPhotoPreBannerFrequency(MyApplication.getPhotoPreBannerFrequency() + 1);
                        } else
                            binding.adLay.setVisibility(View.GONE);
                    }
                }
                // An empty list means no entry could match, so the ad area is hidden here; a
                // non-empty list with no matching name leaves it as laid out.
                if (SplashActivity.crossPromotionAdsList.size() == 0)
                    binding.adLay.setVisibility(View.GONE);


            } else {

                // Same name match and frequency rule as the cross-promotion branch, but a network
                // banner is built for the matching entry.
                for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                    if (SplashActivity.adsList.get(i).getAdsName().equals("photo_preview_banner")) {
                        if (SplashActivity.adsList.get(i).getEnableAds() && SplashActivity.adsList.get(i).getFrequency() > MyApplication.getPhotoPreBannerFrequency()) {
                            // The entry's id becomes the banner's ad unit id; a new AdView is
                            // created and added to the frame for each entry that passes.
                            final String adId = SplashActivity.adsList.get(i).getIdAds();
                            adView = new AdView(this);
                            adView.setAdUnitId(adId);
                            binding.bannerAdFrame.addView(adView);

                            // Set before loadAd below, so the listener is in place for the first
                            // load's callbacks.
                            adView.setAdListener(new PhotoPreviewAdListener(this));

                            AdRequest adRequest = new AdRequest.Builder().build();
                            Display display = getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);

                            float widthPixels = outMetrics.widthPixels;
                            float density = outMetrics.density;

                            // Anchored adaptive banners take a width in density-independent
                            // pixels: a 1080-pixel-wide screen at density 2.75 gives 392.7, cut to
                            // 392.
                            int adWidth = (int) (widthPixels / density);

                            // The SDK picks a height suited to that width in the current
                            // orientation; the size must be set on the AdView before loadAd is
                            // called.
                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

                            adView.setAdSize(adSize);
                            adView.loadAd(adRequest);

                            // Hides the cross-promotion image container so only the network banner
                            // frame shows.
                            binding.bannerAdBinding.adContainer.setVisibility(View.GONE);
                            MyApplication.setPhotoPreBannerFrequency(MyApplication.getPhotoPreBannerFrequency() + 1);
                        } else {
                            binding.adLay.setVisibility(View.GONE);
                        }
                    }
                }
                if (SplashActivity.adsList.size() == 0) {
                    binding.adLay.setVisibility(View.GONE);
                }
            }
        } else
            binding.adLay.setVisibility(View.GONE);

        // The delete button appears only when the caller passes isCreation as true; a missing
        // extra counts as false.
        if (getIntent().getBooleanExtra("isCreation", false)) {
            binding.btDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btDelete.setVisibility(View.GONE);
        }

        // Looked up by id rather than through the binding; setupStampLayout clears and refills
        // this container.
        stampContainer = findViewById(R.id.gallery_rel_bottom_stamp);
        // The factory gets the Application to build the view model; the provider returns the same
        // instance across configuration changes of this activity.
        viewModel = new ViewModelProvider(this, new PhotoViewModelFactory(getApplication())).get(PhotoViewModel.class);
        // The caller must put a CaptureItem under "model"; it is cast without a null check, so a
        // missing extra fails at item.imagePath below.
        CaptureItem item = (CaptureItem) getIntent().getSerializableExtra("model");
        Glide.with(this)
                .load(item.imagePath)
                .into(binding.imageView);

        // The back and share listeners receive this activity and a number, while the delete
        // listener also receives the item.
        binding.btBack.setOnClickListener(new ToolClickListener(this, 4));
        binding.btDelete.setOnClickListener(new DispatchClickListener(this, item, 2));
        binding.btShare.setOnClickListener(new app.listeners.ActionClickListener(this, 7));


        // A null address shows as "unknown" on the stamp, replacing the "Loading..." placeholder.
        locationName = item.address != null ? item.address : "unknown";

        // The coordinates are stored as strings on the item; Double.parseDouble throws for null or
        // non-numeric text, which would end onCreate here.
        latitude = Double.parseDouble(item.latitude);
        longitude = Double.parseDouble(item.longitude);

        // Date and time are joined with one space; a null part prints as "null" through string
        // concatenation.
        dateTimeText = item.date + " " + item.time;


        // A coordinate of exactly zero on either axis skips both the text conversion and the
        // stamp, so the photo shows with no overlay and the DMS fields stay null.
        if (latitude != 0 && longitude != 0) {
            // These first strings come from Location.convert in seconds format, reshaped by
            // formatCoordinate; they are kept only if the block below throws, since it overwrites
            // both.
            latitudeDms = formatCoordinate(Location.convert(latitude, Location.FORMAT_SECONDS)) + " N";
            longitudeDms = formatCoordinate(Location.convert(longitude, Location.FORMAT_SECONDS)) + " W";

            // Recompute both coordinates as whole degrees, minutes and seconds with hemisphere letters
            try {
                // Working in whole seconds rounds once, then integer division splits degrees,
                // minutes and seconds. For 12.5: 45000 seconds, 12 degrees, remainder 1800, 30
                // minutes, 0 seconds, giving 12°30'0" N.
                int latSec = (int) Math.round(latitude * 3600);
                // Integer division truncates toward zero, so -0.5 (-1800 seconds) gives 0 degrees
                // and the sign survives only in the hemisphere letter chosen below.
                int latDeg = latSec / 3600;
                // Java's % keeps the sign of the dividend, so a negative coordinate leaves a
                // negative remainder that abs turns positive. For -33.8688: -121928 seconds, -33
                // degrees, remainder -3128 becomes 3128, so 52 minutes and 8 seconds.
                latSec = Math.abs(latSec % 3600);
                int latMin = latSec / 60;
                latSec %= 60;

                // Longitude follows the same steps; 180 degrees is only 648000 seconds, well
                // within int.
                int lonSec = (int) Math.round(longitude * 3600);
                int longDeg = lonSec / 3600;
                lonSec = Math.abs(lonSec % 3600);
                int longMin = lonSec / 60;
                lonSec %= 60;

                // The hemisphere letter comes from the sign of the coordinate, and the printed
                // degrees are made positive to match.
                String latDir = latitude >= 0 ? "N" : "S";
                String longDir = longitude >= 0 ? "E" : "W";

                // Degrees print without sign and minutes and seconds without zero padding, so 5
                // minutes 3 seconds reads 5'3".
                latitudeDms = Math.abs(latDeg) + "°" + latMin + "'" + latSec + "\" " + latDir;
                longitudeDms = Math.abs(longDeg) + "°" + longMin + "'" + lonSec + "\" " + longDir;

            } catch (Exception e) {
                // A failure here leaves the Location.convert strings in place and still goes on to
                // the stamp setup.
                e.toString();
            }

            // Runs only after every shared field is set, because updateStampViews inside it reads
            // locationName, dateTimeText, the coordinates and the DMS strings.
            setupStampLayout(item.backgroundStyle);

        }


    }

    /**
     * Turns Location.convert output of the form degrees:minutes:seconds.fraction into symbol form
     * with at most four decimals on the seconds. For "12:30:15.12345" the two colons become ° and
     * ', the dot sits at index 8, the cut ends at index 13, and the result is 12°30'15.1234".
     */
    public final String formatCoordinate(String coordinate) {
        coordinate = coordinate.replaceFirst(":", "°").replaceFirst(":", "'");
        int secondsIndex = coordinate.indexOf(".") + 1;
        // With four or fewer decimals the string stays whole; longer fractions are cut, not
        // rounded.
        int endIndex = secondsIndex + 4; // keep 4 digits after the decimal point
        if (endIndex < coordinate.length()) {
            coordinate = coordinate.substring(0, endIndex);
        }
        return coordinate + "\"";
    }

    /**
     * Rebuilds the stamp overlay for style numbers 1 to 9; any other number falls to default and
     * leaves stampContainer as it was. A null argument throws when the switch unboxes it, before
     * any case runs.
     */
    public final void setupStampLayout(Integer stampLayoutNumber) {
        // The saved layout id goes to StampLayoutHelper, while the switch below uses the argument,
        // so the two can differ.
        int stampLayoutId = prefs.PrefManager.getInstance().getInt("STAMP_LAYOUT_ID", 1);
        StampLayoutHelper.Companion.setLayoutId(this, stampLayoutId);
        View view;
        switch (stampLayoutNumber) {
            case 1:
                try {
                    // Clearing first keeps a single stamp in the container when this method runs
                    // more than once.
                    if (stampContainer.getChildCount() > 0)
                        stampContainer.removeAllViews();
                    // Inflating with a null parent gives a detached view tree; it reaches the
                    // screen only at the addView at the end of the case.
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.gps_stamp_layout_1, null);

                    stampRoot = view.findViewById(R.id.rel_gps_stamp);
                    mapContainer = view.findViewById(R.id.mapView);
                    locationView = view.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = view.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherImage = view.findViewById(R.id.img_gpg_stamp_weather);
                    weatherView = view.findViewById(R.id.txt_gps_stamp_weather);
                    celsiusView = view.findViewById(R.id.txt_gps_stamp_celsius);
                    fahrenheitView = view.findViewById(R.id.txt_gps_stamp_fahrenheit);

                    // Layout 1 has no coordinate views, so these are nulled to keep
                    // updateStampViews from writing into views left from an earlier layout.
                    latDegreeView = null;
                    latDmsView = null;
                    longDegreeView = null;
                    longDmsView = null;

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // Create a new SupportMapFragment
                    mapFragment = new SupportMapFragment();
                    // Add the map fragment to the layout container
                    fragmentTransaction.add(mapContainer.getId(), mapFragment);
                    // commit() only schedules the transaction; it runs after this case's addView
                    // has put mapContainer on screen, where the fragment manager can find its id.
                    fragmentTransaction.commit();

                    try {
                        // Initialization errors are printed and skipped so the text part of the
                        // stamp is still built.
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Filled while the view is still detached; setting text and colours does not
                    // need it on screen.
                    updateStampViews();

                    stampContainer.addView(view);
                } catch (Exception e) {
                    // Any failure in this case is printed, leaving the container cleared or partly
                    // filled and the fields set only as far as the case got.
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    if (stampContainer.getChildCount() > 0)
                        stampContainer.removeAllViews();


                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.gps_stamp_layout_2, null);

                    stampRoot = view.findViewById(R.id.rel_gps_stamp);
                    mapContainer = view.findViewById(R.id.mapView);
                    // Layout 2 has no location line but has the weather views and all four
                    // coordinate views.
                    locationView = null;
                    dateTimeView = view.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherImage = view.findViewById(R.id.img_gpg_stamp_weather);
                    weatherView = view.findViewById(R.id.txt_gps_stamp_weather);
                    celsiusView = view.findViewById(R.id.txt_gps_stamp_celsius);
                    fahrenheitView = view.findViewById(R.id.txt_gps_stamp_fahrenheit);
                    latDegreeView = view.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = view.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = view.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = view.findViewById(R.id.txt_gps_stamp_long_dms);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // Create a new SupportMapFragment
                    mapFragment = new SupportMapFragment();

                    // Add the map fragment to the layout container
                    fragmentTransaction.add(mapContainer.getId(), mapFragment);
                    fragmentTransaction.commit();


                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    updateStampViews();

                    stampContainer.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    if (stampContainer.getChildCount() > 0)
                        stampContainer.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.gps_stamp_layout_3, null);

                    // Layout 3 binds every stamp view, so updateStampViews fills all of them.
                    stampRoot = view.findViewById(R.id.rel_gps_stamp);
                    mapContainer = view.findViewById(R.id.mapView);
                    locationView = view.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = view.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherImage = view.findViewById(R.id.img_gpg_stamp_weather);
                    weatherView = view.findViewById(R.id.txt_gps_stamp_weather);
                    celsiusView = view.findViewById(R.id.txt_gps_stamp_celsius);
                    fahrenheitView = view.findViewById(R.id.txt_gps_stamp_fahrenheit);
                    latDegreeView = view.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = view.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = view.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = view.findViewById(R.id.txt_gps_stamp_long_dms);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // Create a new SupportMapFragment
                    mapFragment = new SupportMapFragment();

                    // Add the map fragment to the layout container
                    fragmentTransaction.add(mapContainer.getId(), mapFragment);
                    fragmentTransaction.commit();

                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    updateStampViews();

                    stampContainer.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    if (stampContainer.getChildCount() > 0)
                        stampContainer.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.gps_stamp_layout_4, null);

                    stampRoot = view.findViewById(R.id.rel_gps_stamp);
                    mapContainer = view.findViewById(R.id.mapView);
                    locationView = view.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = view.findViewById(R.id.txt_gps_stamp_datetime);
                    // Layout 4 carries only location and date, so the weather and coordinate
                    // references are nulled.
                    weatherImage = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = null;
                    latDmsView = null;
                    longDegreeView = null;
                    longDmsView = null;

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // Create a new SupportMapFragment
                    mapFragment = new SupportMapFragment();
                    // Add the map fragment to the layout container
                    fragmentTransaction.add(mapContainer.getId(), mapFragment);
                    fragmentTransaction.commit();

                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    updateStampViews();

                    stampContainer.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    if (stampContainer.getChildCount() > 0)
                        stampContainer.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.gps_stamp_layout_5, null);

                    stampRoot = view.findViewById(R.id.rel_gps_stamp);
                    mapContainer = view.findViewById(R.id.mapView);
                    // Layout 5 shows date and coordinates without location or weather.
                    locationView = null;
                    dateTimeView = view.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherImage = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = view.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = view.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = view.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = view.findViewById(R.id.txt_gps_stamp_long_dms);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // Create a new SupportMapFragment
                    mapFragment = new SupportMapFragment();
                    // Add the map fragment to the layout container
                    fragmentTransaction.add(mapContainer.getId(), mapFragment);
                    fragmentTransaction.commit();

                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    updateStampViews();

                    stampContainer.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    if (stampContainer.getChildCount() > 0)
                        stampContainer.removeAllViews();


                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.gps_stamp_layout_6, null);

                    stampRoot = view.findViewById(R.id.rel_gps_stamp);
                    mapContainer = view.findViewById(R.id.mapView);
                    // Layout 6 has location, date and coordinates but no weather views.
                    locationView = view.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = view.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherImage = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = view.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = view.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = view.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = view.findViewById(R.id.txt_gps_stamp_long_dms);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // Create a new SupportMapFragment
                    mapFragment = new SupportMapFragment();
                    // Add the map fragment to the layout container
                    fragmentTransaction.add(mapContainer.getId(), mapFragment);
                    fragmentTransaction.commit();

                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateStampViews();

                    stampContainer.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    if (stampContainer.getChildCount() > 0)
                        stampContainer.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.gps_stamp_layout_7, null);

                    stampRoot = view.findViewById(R.id.rel_gps_stamp);
                    locationView = view.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = view.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherImage = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = null;
                    latDmsView = null;
                    longDegreeView = null;
                    longDmsView = null;
                    // Layouts 7 to 9 add no map fragment; setting mapFragment to null keeps
                    // updateStampViews from asking for a map from an earlier layout.
                    mapFragment = null;

                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateStampViews();

                    stampContainer.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    if (stampContainer.getChildCount() > 0)
                        stampContainer.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.gps_stamp_layout_8, null);

                    stampRoot = view.findViewById(R.id.rel_gps_stamp);
                    // Layout 8 shows date and coordinates only.
                    locationView = null;
                    dateTimeView = view.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherImage = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = view.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = view.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = view.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = view.findViewById(R.id.txt_gps_stamp_long_dms);
                    mapFragment = null;

                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateStampViews();

                    stampContainer.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    if (stampContainer.getChildCount() > 0)
                        stampContainer.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.gps_stamp_layout_9, null);

                    stampRoot = view.findViewById(R.id.rel_gps_stamp);
                    // Layout 9 shows location, date and coordinates.
                    locationView = view.findViewById(R.id.txt_gps_stamp_location);
                    dateTimeView = view.findViewById(R.id.txt_gps_stamp_datetime);
                    weatherImage = null;
                    weatherView = null;
                    celsiusView = null;
                    fahrenheitView = null;
                    latDegreeView = view.findViewById(R.id.txt_gps_stamp_lat_degree);
                    latDmsView = view.findViewById(R.id.txt_gps_stamp_lat_dms);
                    longDegreeView = view.findViewById(R.id.txt_gps_stamp_long_degree);
                    longDmsView = view.findViewById(R.id.txt_gps_stamp_long_dms);
                    mapFragment = null;

                    try {
                        MapsInitializer.initialize(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateStampViews();

                    stampContainer.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Applies the colour preferences and shared text fields to each bound stamp view, skipping
     * null references. Every stamp case calls it after assigning all references, so it does not
     * see a mix of two layouts.
     */
    public final void updateStampViews() {
        stampBgColor = prefs.PrefManager.getInstance().getInt("STAMP_BG_COLOR", Color.parseColor("#000000"));
        // Alpha uses the 0 to 255 scale; the default 100 gives about 39% opacity over the photo,
        // with black as the default background.
        stampBgAlpha = prefs.PrefManager.getInstance().getInt("STAMP_BG_ALPHA", 100);
        stampTextColor = prefs.PrefManager.getInstance().getInt("STAMP_TEXT_COLOR", Color.parseColor("#FFFFFF"));
        stampDateColor = prefs.PrefManager.getInstance().getInt("STAMP_DATE_COLOR", Color.parseColor("#01ccff"));
        if (locationView != null) {
            locationView.setText(locationName);
            locationView.setTextColor(stampTextColor);
        }
        if (mapFragment != null) {

            // getMapAsync passes the map to a MapReadyListener built with this activity once it is
            // ready; that callback comes later, not during this method.
            mapFragment.getMapAsync(new MapReadyListener(this));

        }
        if (dateTimeView != null) {
            dateTimeView.setText(dateTimeText);
            dateTimeView.setTextColor(stampDateColor);
        }
        if (stampRoot != null)
            stampRoot.setBackgroundColor(ColorUtils.setAlphaComponent(stampBgColor, stampBgAlpha));
        // The weather image and texts are cleared rather than filled, while the text views still
        // take the text colour.
        if (weatherImage != null)
            weatherImage.setImageBitmap(null);
        if (weatherView != null) {
            weatherView.setText(null);
            weatherView.setTextColor(stampTextColor);
        }
        if (celsiusView != null) {
            celsiusView.setText(null);
            celsiusView.setTextColor(stampTextColor);
        }
        if (fahrenheitView != null) {
            fahrenheitView.setText(null);
            fahrenheitView.setTextColor(stampTextColor);
        }
        if (latDegreeView != null) {
            // Decimal degrees print as Java's default double text, so 12.5 shows as 12.5 and a
            // long fraction shows in full.
            latDegreeView.setText(String.valueOf(latitude));
            latDegreeView.setTextColor(stampTextColor);
        }
        if (latDmsView != null) {
            latDmsView.setText(latitudeDms);
            latDmsView.setTextColor(stampTextColor);
        }
        if (longDegreeView != null) {
            longDegreeView.setText(String.valueOf(longitude));
            longDegreeView.setTextColor(stampTextColor);
        }
        if (longDmsView != null) {
            longDmsView.setText(longitudeDms);
            longDmsView.setTextColor(stampTextColor);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back always opens a new MyCreationActivity and finishes this screen, rather than
        // returning to whatever started it.
        startActivity(new Intent(this, MyCreationActivity.class));
        finish();
    }
}
