/*
 * Shows the user's saved locations as a list, each row with its coordinates, address, date, time,
 * title and an embedded map, above an optional native ad slot. onCreate first fills or hides the
 * ad slot, based on the network state and the ad lists held by SplashActivity. It then builds an
 * empty adapter and starts LoadLocationsTask with the view model and a LiveData holder that the
 * activity observes. A RESULT_OK result reaching the callback registered in the constructor puts
 * the returned location at the top of the list. Row MapViews are collected in rowMaps so that
 * onDestroy can pause and destroy them, along with any native ad.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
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

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.maps.MapView;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ActionClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

import model.SavedLocation;

import tasks.LoadLocationsTask;
import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public final class MyLocationActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Set in onCreate. The activity-result callback skips the insert while this is still null.
     */
    public LocationAdapter adapter;
    public GalleryListBinding binding;
    public PhotoViewModel viewModel;
    /**
     * onDestroy releases this only when it is non-null.
     */
    public NativeAd nativeAd;
    /**
     * The row maps created so far: each is created and resumed once, on its view's first bind,
     * and paused and destroyed in onDestroy.
     */
    public final ArrayList<MapView> rowMaps = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the binding's root becomes the whole content view on the
        // next line.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_my_location, null, false);
        setContentView(this.binding.getRoot());

        // With no network, the whole ad layout is hidden and no ad list is read.
        if (MyApplication.isNetworkConnected(MyLocationActivity.this)) {
            boolean slotFound = false;
            // With cross-promotion on, a house ad is built from SplashActivity.customNativeAd.
            // Otherwise a network native ad is requested with the unit id of the matching adsList
            // entry.
            if (MyApplication.isCrossPromotionEnabled()) {

                for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {
                    if (SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("my_location_native")) {
                        slotFound = true;
                        // The ad shows only while the entry is enabled and its frequency is above
                        // the stored count, and each showing adds one. For example, with frequency
                        // 3 the ad shows at counts 0, 1 and 2; once the count reaches 3, ad_lay is
                        // hidden.
                        if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds() && SplashActivity.crossPromotionAdsList.get(i).getFrequency() > MyApplication.getMyLocationNativeFrequency()) {
                            findViewById(R.id.qurekaNative).setVisibility(View.VISIBLE);
                            findViewById(R.id.native_frame).setVisibility(View.GONE);
                            findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
                            // Icon, headline and body come from SplashActivity.customNativeAd, not from
                            // the matched list entry.
                            Glide.with(MyLocationActivity.this).load(SplashActivity.customNativeAd.getAdAppIcon()).into((ImageView) findViewById(R.id.ad_app_icon));
                            ((TextView) findViewById(R.id.ad_headline)).setText(SplashActivity.customNativeAd.getAdHeadline());
                            ((TextView) findViewById(R.id.ad_body)).setText(SplashActivity.customNativeAd.getAdBody());
                            findViewById(R.id.ad_call_to_action).setOnClickListener(new ActionClickListener(MyLocationActivity.this, 6));
                            // Counts this showing against the frequency cap checked above.
                            MyApplication.setMyLocationNativeFrequency(MyApplication.getMyLocationNativeFrequency() + 1);

                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                // A list with no entry of that name, empty or not, hides the slot here.
                if (!slotFound) {
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
                }

            } else {

                for (int i = 0; i < SplashActivity.adsList.size(); i++) {
                    if (SplashActivity.adsList.get(i).getAdsName().equals("my_location_native")) {
                        slotFound = true;
                        // Same name match and frequency cap as the cross-promotion branch, but a
                        // match here loads a network ad into native_frame instead of filling the
                        // house ad views.
                        if (SplashActivity.adsList.get(i).getEnableAds() && SplashActivity.adsList.get(i).getFrequency() > MyApplication.getMyLocationNativeFrequency()) {
                            findViewById(R.id.qurekaNative).setVisibility(View.GONE);
                            FrameLayout frameLayout = findViewById(R.id.native_frame);
                            String nativeAdUnitId = SplashActivity.adsList.get(i).getIdAds();

                            // The loader targets the entry's unit id. NativeAdLoadedListener
                            // receives the loaded native ad together with the frame it goes into,
                            // and MyLocationAdListener receives the loader's ad events.
                            AdLoader.Builder builder = new AdLoader.Builder(MyLocationActivity.this, nativeAdUnitId);
                            builder.forNativeAd(new NativeAdLoadedListener(MyLocationActivity.this, frameLayout));

                            builder.withAdListener(new MyLocationAdListener(MyLocationActivity.this));

                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                            } catch (RemoteException e) {
                                Log.w("Ads", "Failed to specify native ad options", e);
                            }
                            AdLoader adLoader = builder.build();

                            // loadAd returns at once and the ad arrives later, so the count below
                            // goes up when the request is sent, not when an ad is shown.
                            adLoader.loadAd(new AdRequest.Builder().build());
                            MyApplication.setMyLocationNativeFrequency(MyApplication.getMyLocationNativeFrequency() + 1);

                        } else {
                            findViewById(R.id.ad_lay).setVisibility(View.GONE);
                        }
                    }
                }
                if (!slotFound) {
                    findViewById(R.id.ad_lay).setVisibility(View.GONE);
                }
            }

        } else {
            findViewById(R.id.ad_lay).setVisibility(View.GONE);
        }
        binding.btBack.setOnClickListener(new ToolClickListener(this, 3));
        // ViewModelProvider keeps the PhotoViewModel built by the factory across configuration
        // changes of this activity.
        this.viewModel = new ViewModelProvider(MyLocationActivity.this, new PhotoViewModelFactory(getApplication())).get(PhotoViewModel.class);
        // Declares that adapter changes never change the recycler's own size, so RecyclerView need
        // not re-measure itself on each change.
        this.binding.recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.binding.recycler.setLayoutManager(layoutManager);
        // The adapter starts empty. LoadLocationsTask gets the same locations holder that this
        // activity observes, so results come in after onCreate returns.
        this.adapter = new LocationAdapter(new ArrayList<>());
        this.binding.recycler.setAdapter(this.adapter);
        this.binding.btDelete.setOnClickListener(new handlers.ActivityClickListener(this, 5));
        // The delete button starts hidden.
        this.binding.btDelete.setVisibility(View.GONE);
        // Raw holder shared by the task and the observer. Observing with this activity as owner
        // delivers values only while it is at least started, and drops the observer when it is
        // destroyed.
        MutableLiveData locations = new MutableLiveData<>();
        // An empty Void array starts the task with no arguments.
        new LoadLocationsTask(this.viewModel, locations).execute(new Void[0]);
        locations.observe(this, new LocationObserver(this));
    }

    /**
     * Registration happens in the constructor because the Activity Result API requires callbacks
     * to be registered before the activity reaches STARTED.
     */
    public MyLocationActivity() {

        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                MyLocationActivity activity = MyLocationActivity.this;
                // Only RESULT_OK adds a location. RESULT_CANCELED or any other code leaves the
                // list unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();

                    // Expects the returned intent to carry a serialized SavedLocation under the
                    // "location" key.
                    SavedLocation location = (SavedLocation) data.getSerializableExtra("location");
                    LocationAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        // Both branches leave the new location first, so the newest save is at the
                        // top of the list.
                        if (adapter.items.isEmpty()) {
                            adapter.items.add(location);
                        } else {
                            adapter.items.add(0, location);
                        }
                        // updateEmptyState runs first, so a list that was empty gets its recycler
                        // shown again before the full redraw.
                        adapter.updateEmptyState();
                        adapter.notifyDataSetChanged();

                    }
                }
            }
        });
    }

    /**
     * Holds the caller's list by reference, so changes made to items from outside appear once a
     * notify call follows.
     */
    public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<SavedLocation> items;
        public final MyLocationActivity activity = MyLocationActivity.this;


        public LocationAdapter(List<SavedLocation> list) {
            this.items = list;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, since RecyclerView attaches row views
            // itself.
            LocationInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_location, parent, false);
            return new LocationViewHolder(this, binding);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            // Reads the item at the holder's adapter position rather than at the position
            // argument.
            SavedLocation location = this.items.get(locationViewHolder.getAdapterPosition());
            LocationInfoBinding binding = locationViewHolder.binding;
            LocationAdapter adapter = locationViewHolder.adapter;

            // The ivChose mark shows only on rows whose selected flag is set.
            binding.ivChose.setVisibility(location.selected ? View.VISIBLE : View.GONE);
            // Coordinates are stored as strings. parseDouble throws on null or non-numeric text,
            // and "%.6f" pads or rounds to six places in the default locale, so "48.8584" becomes
            // "48.858400".
            Double latitude = Double.parseDouble(location.latitude);
            String latitudeText = String.format("%.6f", latitude);

            Double longitude = Double.parseDouble(location.longitude);
            String longitudeText = String.format("%.6f", longitude);
            binding.tvLatLong.setText("Lat: " + latitudeText + ", Long: " + longitudeText);

            binding.tvAddress.setText(location.address);
            binding.tvDate.setText(location.date);
            binding.tvTime.setText(location.time);
            binding.tvTitle.setText(location.title);

            // Create the map view with disk access allowed, then resume it, on the view's first bind
            MapView mapView = binding.mapView;
            // A recycled row brings back a MapView already in rowMaps, so onCreate and onResume
            // run only once per row view. rowMaps therefore grows by one per created row, not per
            // bind.
            if (!rowMaps.contains(mapView)) {
                rowMaps.add(mapView);
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                // The previous policy is restored in finally even if onCreate throws, so only this
                // one call runs with every check lifted.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
                try {
                    // No saved state is passed, so each map view starts fresh.
                    mapView.onCreate(null);
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                binding.mapView.onResume();
            }

            // Request the map, or queue the callback until the map delegate exists
            mapView.getMapAsync(new MapReadyCallback(location));

            // Both listeners are replaced on every bind, so a recycled row acts on the location it
            // now shows.
            locationViewHolder.itemView.setOnClickListener(new LocationClickListener(locationViewHolder, location, 1));
            locationViewHolder.itemView.setOnLongClickListener(new LocationItemLongClickListener(locationViewHolder, location, adapter));
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        /**
         * Keeps the row binding and its adapter together, so bind code and the long-click listener
         * reach both through the holder.
         */
        public final class LocationViewHolder extends RecyclerView.ViewHolder {
            public final LocationAdapter adapter;
            public final LocationInfoBinding binding;

            public LocationViewHolder(LocationAdapter locationAdapter, LocationInfoBinding locationInfoBinding) {
                super(locationInfoBinding.getRoot());
                this.adapter = locationAdapter;
                this.binding = locationInfoBinding;
            }
        }

        @Override
        public final void onViewRecycled(RecyclerView.ViewHolder holder) {
            Objects.requireNonNull((LocationViewHolder) holder);
        }

        /**
         * When items is null or empty, shows tvNotFound with its message and hides the recycler;
         * otherwise does the reverse. The result callback calls it after an insert and before
         * notifying.
         */
        public final void updateEmptyState() {
            List<SavedLocation> list = this.items;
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
            this.nativeAd.destroy();
        }
        // Each collected map is paused, then destroyed, to undo the onCreate and onResume done at
        // its first bind.
        for (MapView mapView : rowMaps) {
            mapView.onPause();
            mapView.onDestroy();
        }
    }
}
