package app.listeners;

import android.location.Geocoder;
import android.os.RemoteException;

import app.camera.AddressRunnable;
import app.map.ClusterMarker;

import com.google.android.gms.internal.ads.xg1;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * For type 0, owner is an AddLocationActivity, and this fills the coordinates and address of the
 * map centre. For any other type, owner is a MapReadyCallback, and this reclusters only the
 * markers in view.
 */
public final class MapLocationCallback2 implements i7.a_2.b_2 {
    public final int type;
    public final Object owner;

    public MapLocationCallback2(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override // i7.a_2.b_2
    public final void a() {
        switch (this.type) {
            case 0:
                AddLocationActivity addLocationActivity = (AddLocationActivity) this.owner;
                LatLng latLng = addLocationActivity.googleMap.c().u;
                // The displayed values are rounded to 6 decimals, so 51.50735094 shows as
                // 51.507351. The geocoder still receives the unrounded coordinates.
                double doubleValue = new BigDecimal(latLng.u).setScale(6, RoundingMode.HALF_EVEN).doubleValue();
                double doubleValue2 = new BigDecimal(latLng.v).setScale(6, RoundingMode.HALF_EVEN).doubleValue();
                addLocationActivity.binding.latitudeText.setText(String.valueOf(doubleValue));
                addLocationActivity.binding.longitudeText.setText(String.valueOf(doubleValue2));
                addLocationActivity.binding.latitudeText.getText();
                addLocationActivity.binding.longitudeText.getText();
                double d = latLng.u;
                double d2 = latLng.v;
                Geocoder geocoder = new Geocoder(addLocationActivity.getApplicationContext(), Locale.getDefault());
                try {
                    nd.i_2 addressesRef = new nd.i_2<>();
                    // At most one address is requested. getFromLocation blocks until it answers,
                    // and a null result leaves the address field unchanged.
                    if ((addressesRef.u = geocoder.getFromLocation(d, d2, 1)) != null) {
                        addLocationActivity.runOnUiThread(new AddressRunnable(addLocationActivity, addressesRef, 11));
                        return;
                    }
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                MapReadyCallback mapReadyCallback = (MapReadyCallback) this.owner;
                i7.a_2 googleMap = mapReadyCallback.activity.googleMap;
                Objects.requireNonNull(googleMap);
                j7.e_2 projection;
                try {
                    // A RemoteException here or on the next call is rethrown wrapped in xg1, which
                    // ends the callback.
                    projection = googleMap.a.r2();
                } catch (RemoteException e3) {
                    throw new xg1(e3);
                }
                k7.f visibleRegion;
                try {
                    visibleRegion = projection.F3();
                } catch (RemoteException e4) {
                    throw new xg1(e4);
                }
                LatLngBounds latLngBounds = visibleRegion.y;
                ac.d_2 algorithm = mapReadyCallback.activity.clusterManager.x;
                // p sits in a finally block, so it runs even if the call between m and p throws.
                algorithm.m();
                try {
                    algorithm.e();
                } finally {
                    algorithm.p();
                }
                MapActivity mapActivity = mapReadyCallback.activity;
                zb.c_2 clusterManager = mapActivity.clusterManager;
                ArrayList arrayList = new ArrayList<>();
                // Keep only the markers inside the visible part of the map
                for (ClusterMarker clusterMarker : (ArrayList<ClusterMarker>) mapActivity.markers) {
                    // Markers outside the current bounds are left out until the next time this
                    // callback runs.
                    if (latLngBounds.h(clusterMarker.position)) {
                        arrayList.add(clusterMarker);
                    }
                }
                ac.d_2 visibleAlgorithm = clusterManager.x;
                visibleAlgorithm.m();
                try {
                    visibleAlgorithm.c(arrayList);
                } finally {
                    visibleAlgorithm.p();
                }
                mapReadyCallback.activity.clusterManager.c();
                return;
        }
    }
}
