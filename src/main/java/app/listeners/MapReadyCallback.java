/*
 * Shows one saved location on a Google map once the map is ready. The item's latitude and
 * longitude strings are parsed to doubles, a marker titled Current position is placed there, and
 * the camera jumps to that point without animation.
 */
package app.listeners;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import model.SavedLocation;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final SavedLocation item;

    public MapReadyCallback(SavedLocation item) {
        this.item = item;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {

        SavedLocation item = this.item;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Double.parseDouble throws NumberFormatException on text that is not a number and
        // NullPointerException on null, so both fields must hold decimal degrees.
        LatLng latLng = new LatLng(Double.parseDouble(item.latitude), Double.parseDouble(item.longitude));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Current position");

        googleMap.addMarker(markerOptions);
        // Zoom 15 with tilt 0 and bearing 0 gives a flat, north-up view centred on the marker.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15.0f, 0.0f, 0.0f)));
    }
}
