/*
 * Sets up the small map on the photo preview once Google Maps is ready. It adds one titled marker
 * at the activity's latitude and longitude, picks the map type from the stamp settings and centres
 * the camera on the marker.
 */
package listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import prefs.PrefManager;

/**
 * The stamp map of the photo preview: a marker at the photo's coordinates, the map type of the
 * stamp settings (STAMP_MAP_TYPE 1 normal, 2 hybrid, 3 satellite, 4 terrain), camera on the marker.
 */
public final class MapReadyListener implements OnMapReadyCallback {
    public final PhotoPreviewActivity activity;

    public MapReadyListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // Latitude and longitude are read from the activity when the callback runs, so they must
        // be set before the map becomes ready.
        LatLng latLng = new LatLng(activity.latitude, activity.longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Photo Position");
        map.addMarker(markerOptions);
        // A missing key gives 1, the normal map. A stored value outside 1 to 4 matches no branch
        // and leaves the map at its default type.
        int mapType = PrefManager.getInstance().getInt("STAMP_MAP_TYPE", 1);
        if (mapType == 1) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else if (mapType == 2) {
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        } else if (mapType == 3) {
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        } else if (mapType == 4) {
            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        }
        // moveCamera jumps without animation and keeps the current zoom; only the centre moves to
        // the marker.
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }
}
