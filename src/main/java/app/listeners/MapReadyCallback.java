package app.listeners;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import models.Location2;

/**
 * Centres the map on the item's stored coordinates and adds one marker.
 */
public final class MapReadyCallback implements i7.c_2 {
    public final Location2 item;

    public MapReadyCallback(Location2 item) {
        this.item = item;
    }

    @Override
    public final void e(i7.a_2 googleMap) {

        Location2 item = this.item;
        googleMap.e(1);
        // latitude and longitude are strings, so a null or non-numeric value throws from
        // Double.parseDouble.
        LatLng latLng = new LatLng(Double.parseDouble(item.latitude), Double.parseDouble(item.longitude));
        k7.c_2 markerOptions = new k7.c_2();
        markerOptions.h(latLng);
        markerOptions.v = "Current position";

        googleMap.a(markerOptions);
        // Zoom 15 with no tilt and no bearing.
        googleMap.b(e7.t1_2.x(new CameraPosition(latLng, 15.0f, 0.0f, 0.0f)));
    }
}
