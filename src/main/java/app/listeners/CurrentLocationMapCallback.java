/*
 * Once the map is ready, marks the activity's latitude and longitude with a titled marker, applies
 * the map type saved under STAMP_MAP_TYPE and centres the camera on that point.
 */
package app.listeners;

import prefs.PrefManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

public final class CurrentLocationMapCallback implements OnMapReadyCallback {
    public final MainActivity activity;

    public CurrentLocationMapCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap map) {
        MainActivity mainActivity = this.activity;
        // Coordinates are read at callback time, so they are the activity's values when the map
        // finishes loading, not when this callback was created.
        LatLng latLng = new LatLng(mainActivity.latitude, mainActivity.longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Current Position");
        map.addMarker(markerOptions);
        // Translate the saved stamp map type into the map's type constant
        int mapType = PrefManager.getInstance().getInt("STAMP_MAP_TYPE", 1);
        // Saved values 1, 2, 3 and 4 give normal, hybrid, satellite and terrain. Any other saved
        // value leaves the map's type as it was.
        if (mapType == 1) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else if (mapType == 2) {
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        } else if (mapType != 3) {
            if (mapType == 4) {
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        } else {
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
        // newLatLng moves the centre only and keeps the current zoom level.
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }
}
