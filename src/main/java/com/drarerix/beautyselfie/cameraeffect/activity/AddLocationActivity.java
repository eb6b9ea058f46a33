/*
 * Lets the user view or fill in a location record on a satellite map, with date, time, latitude,
 * longitude and address fields. onCreate inflates the layout, sets the click listeners and asks
 * the map fragment for its map, and all further setup waits for onMapReady. If the intent carries
 * a SavedLocation under "location", its fields are shown and pinned; otherwise the current date
 * and time are filled in and a GoogleApiClient is connected. A granted permission from
 * permissionLauncher calls updateLocation, which fetches the last known fix, marks it, zooms to it
 * and reverse-geocodes it into the address field.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import listeners.MultiClickListener;
import listeners.ActionClickListener;
import app.binding.AddLocationBinding;
import app.listeners.AddLocationCallback;
import app.listeners.AddLocationConnectionCallbacks;
import app.listeners.ScreenActionClickListener;
import app.listeners.MapCameraIdleListener;
import model.SavedLocation;
import handlers.ScreenClickListener;
import tasks.PhotoViewModel;
import tasks.PhotoViewModelFactory;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.drarerix.beautyselfie.cameraeffect.R;

import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.MarkerOptions;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;

/**
 * Serves as the map callback. Every map call in updateLocation assumes onMapReady has already
 * stored googleMap.
 */
public final class AddLocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Flag handed to the camera-idle and date-layout listeners.
     */
    public static final int DEFAULT_FLAG = 0;
    public AddLocationCallback locationCallback;
    public FusedLocationProviderClient locationClient;
    public GoogleApiClient googleApiClient;
    public LocationRequest locationRequest;
    public AddLocationBinding binding;
    public GoogleMap googleMap;
    public PhotoViewModel viewModel;

    /**
     * Cached fix; once it is set, updateLocation reuses it instead of querying the location API
     * again.
     */
    public Location lastLocation;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        this.googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

        // A non-null extra must be a SavedLocation, or the cast throws ClassCastException.
        Serializable serializableExtra = getIntent().getSerializableExtra("location");
        if (serializableExtra != null) {
            SavedLocation locationData = (SavedLocation) serializableExtra;
            binding.dateText.setText(locationData.date);
            binding.timeText.setText(locationData.time);
            binding.latitudeEdit.setText(locationData.latitude);
            binding.longitudeEdit.setText(locationData.longitude);
            binding.addressEdit.setText(locationData.address);

            // Set the location on the map
            String latitudeText = locationData.latitude;
            // The marker and camera move need both coordinates as text; if either is null the
            // fields are still filled but the map keeps its default view. Each string must parse
            // as a double, such as "48.85", or parseDouble throws NumberFormatException.
            if (latitudeText != null) {
                String longitudeText = locationData.longitude;
                if (longitudeText != null) {
                    LatLng latLng = new LatLng(Double.parseDouble(latitudeText), Double.parseDouble(longitudeText));

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title("Current position");
                    this.googleMap.addMarker(markerOptions);

                    // Zoom 15 with zero tilt and bearing, a wider view than the zoom 18 used for a
                    // fresh fix in updateLocation.
                    CameraPosition cameraPosition = new CameraPosition(latLng, 15.0f, 0.0f, 0.0f);
                    CameraUpdate newCameraPosition = CameraUpdateFactory.newCameraPosition(
                            cameraPosition
                    );
                    this.googleMap.moveCamera(newCameraPosition);
                }
            }
        } else {
            // Get the current time
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd MMM-yy,EEEE");
            DateFormat timeFormat = new SimpleDateFormat("hh:mm aaa");
            binding.dateText.setText(dateFormat.format(new Date()));
            binding.timeText.setText(timeFormat.format(new Date()));

            // Created here so onPause has an object to pass to removeLocationUpdates.
            locationCallback = new AddLocationCallback(this);
            // locationClient and googleApiClient are assigned together, so whenever
            // googleApiClient is set, locationClient is set too.
            synchronized (this) {
                locationClient = LocationServices.getFusedLocationProviderClient(this);
                GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
                builder.addApi(LocationServices.API);
                googleApiClient = builder.build();
                // Register the connection callbacks on the client
                googleApiClient.registerConnectionCallbacks(new AddLocationConnectionCallbacks(this));
                googleApiClient.connect();
            }
        }

        // Set after both branches, so camera-idle events reach MapCameraIdleListener whether a
        // saved record or a new fix is shown.
        googleMap.setOnCameraIdleListener(new MapCameraIdleListener(this, DEFAULT_FLAG));
    }

    /**
     * Registered in a field initializer, which runs during construction and so meets the AndroidX
     * rule that result launchers be registered before the activity is started. A granted
     * permission runs updateLocation; a refusal only shows a toast.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(), result -> {
                        boolean isGranted = result;
                        if (isGranted) {
                            updateLocation();
                        } else Toast.makeText(this,
                                "PLease allow the location Permissions",
                                Toast.LENGTH_LONG).show();
                    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attached through setContentView, so the binding's root
        // becomes the whole content view.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_add_location, null, false);
        setContentView(binding.getRoot());

        // get view model
        viewModel = new ViewModelProvider(this, new PhotoViewModelFactory(getApplication()))
                .get(PhotoViewModel.class);

        binding.backButton.setOnClickListener(new ScreenClickListener(this, 1));
        binding.dateLayout.setOnClickListener(new ScreenActionClickListener(this, DEFAULT_FLAG));
        binding.timeLayout.setOnClickListener(new MultiClickListener(this, 2));
        binding.doneButton.setOnClickListener(new ActionClickListener(this, 1));

        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady; nothing in onCreate touches googleMap.
        mapFragment.getMapAsync(this);
    }

    /**
     * Writes the first line of the first address followed by a comma; a null or empty list writes
     * "Unknown".
     */
    public final void showAddress(List<Address> addressList) {
        if (addressList != null && addressList.size() > 0) {
            binding.addressEdit.setText(addressList.get(0).getAddressLine(0) + ",");
        } else {
            binding.addressEdit.setText("Unknown");
        }
    }

    /**
     * Needs googleApiClient to be set, as onMapReady does in its no-record branch. Returns without
     * changing anything when no fix is cached and permission is missing, or when no fix is
     * available.
     */
    public final void updateLocation() {
        if (lastLocation == null) {
            int finePermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
            // Either fine or coarse permission is enough to query. With neither, it returns and
            // nothing changes.
            if (finePermission != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)
                return;
            // getLastLocation can return null when there is no recent fix, which the next check
            // handles.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }
        if (lastLocation == null) {
            return;
        }
        binding.latitudeEdit.setText(String.valueOf(lastLocation.getLatitude()));
        binding.longitudeEdit.setText(String.valueOf(lastLocation.getLongitude()));

        LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Current position");
        googleMap.addMarker(markerOptions);

        CameraPosition cameraPosition = new CameraPosition(latLng, 18f, 0, 0);
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // Reverse geocoding asks for at most one result. An IOException, such as one from a
        // missing network, is only printed, leaving the address field as it was.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addressList;

        try {
            addressList = geocoder.getFromLocation(
                    lastLocation.getLatitude(), lastLocation.getLongitude(), 1);

            if (addressList != null) {
                showAddress(addressList);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    public static void onDatePickerNegativeClick(View view) {
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onPause() {
        super.onPause();
        // Skipped when onMapReady took the saved-record branch, since googleApiClient is then
        // null, or when the client is not connected.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            this.googleApiClient.disconnect();
            this.locationClient.removeLocationUpdates(this.locationCallback);
        }
    }
}
