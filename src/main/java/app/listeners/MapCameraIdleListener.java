/*
 * Camera-idle handler shared by two map screens, selected by the type and the matching owner. Type
 * 0 reads the centre of the add-location map, writes rounded coordinates into the form, and looks
 * up one address, which an AddressRunnable applies on the UI thread. Any other type reaches the
 * MapActivity through a CaptureListObserver, rebuilds the cluster item set from the markers inside
 * the visible bounds, and then reclusters. The owner is cast without a check, so an owner that
 * does not match the type throws ClassCastException.
 */
package app.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.os.RemoteException;

import app.camera.AddressRunnable;
import cluster.ClusterMarker;
import listeners.CaptureListObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

/**
 * For type 0, owner is an AddLocationActivity, and this fills the coordinates and address of the
 * map centre. For any other type, owner is a CaptureListObserver, and this reclusters only the
 * markers in view.
 */
public final class MapCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final int type;
    /**
     * Either an AddLocationActivity or a CaptureListObserver; onCameraIdle casts it according to
     * type.
     */
    public final Object owner;

    public MapCameraIdleListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // GoogleMap.OnCameraIdleListener
    public final void onCameraIdle() {
        switch (this.type) {
            case 0:
                AddLocationActivity addLocationActivity = (AddLocationActivity) this.owner;
                // target is the map point at the centre of the view once the camera has stopped.
                LatLng latLng = addLocationActivity.googleMap.getCameraPosition().target;
                // The displayed values are rounded to 6 decimals, so 51.50735094 shows as
                // 51.507351. The geocoder still receives the unrounded coordinates.
                double roundedLatitude = new BigDecimal(latLng.latitude).setScale(6, RoundingMode.HALF_EVEN).doubleValue();
                double roundedLongitude = new BigDecimal(latLng.longitude).setScale(6, RoundingMode.HALF_EVEN).doubleValue();
                addLocationActivity.binding.latitudeEdit.setText(String.valueOf(roundedLatitude));
                addLocationActivity.binding.longitudeEdit.setText(String.valueOf(roundedLongitude));
                // The address text comes in the device's default locale.
                Geocoder geocoder = new Geocoder(addLocationActivity.getApplicationContext(), Locale.getDefault());
                try {
                    Ref.ObjectRef<List<Address>> addressesRef = new Ref.ObjectRef<>();
                    // At most one address is requested. getFromLocation blocks until it answers,
                    // and a null result leaves the address field unchanged.
                    if ((addressesRef.element = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)) != null) {
                        // runOnUiThread runs the AddressRunnable at once when already on the main
                        // thread and posts it otherwise; the runnable gets the activity and the
                        // holder with the list.
                        addLocationActivity.runOnUiThread(new AddressRunnable(addLocationActivity, addressesRef, 11));
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // The map, cluster manager and marker list all belong to the MapActivity held by
                // this observer.
                CaptureListObserver observer = (CaptureListObserver) this.owner;
                GoogleMap googleMap = observer.activity.googleMap;
                // Throws NullPointerException when the map is not set, before any cluster state
                // changes.
                Objects.requireNonNull(googleMap);
                Projection projection;
                try {
                    // A RemoteException here or on the next call is rethrown wrapped in RuntimeRemoteException, which
                    // ends the callback.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    projection = googleMap.getProjection();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                VisibleRegion visibleRegion;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    visibleRegion = projection.getVisibleRegion();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // latLngBounds is the smallest box holding the visible region, so a marker just
                // outside a tilted view's corners may still count as visible.
                LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                Algorithm<ClusterMarker> algorithm = observer.activity.clusterManager.getAlgorithm();
                // unlock sits in a finally block, so it runs even if clearItems throws.
                algorithm.lock();
                try {
                    algorithm.clearItems();
                } finally {
                    algorithm.unlock();
                }
                MapActivity mapActivity = observer.activity;
                ClusterManager<ClusterMarker> clusterManager = mapActivity.clusterManager;
                ArrayList<ClusterMarker> visibleMarkers = new ArrayList<>();
                // Keep only the markers inside the visible part of the map
                for (ClusterMarker clusterMarker : mapActivity.markers) {
                    // Markers outside the current bounds are left out until the next time this
                    // callback runs.
                    if (latLngBounds.contains(clusterMarker.position)) {
                        visibleMarkers.add(clusterMarker);
                    }
                }
                // Read again from the manager, and locked on its own for the add, just as the
                // clear was.
                Algorithm<ClusterMarker> visibleAlgorithm = clusterManager.getAlgorithm();
                visibleAlgorithm.lock();
                try {
                    visibleAlgorithm.addItems(visibleMarkers);
                } finally {
                    visibleAlgorithm.unlock();
                }
                // cluster() recomputes the clusters from the new item set; without it, the markers
                // shown would not change.
                observer.activity.clusterManager.cluster();
                return;
        }
    }
}
