package app.listeners;

import app.prefs.PrefManager;

import com.google.android.gms.maps.model.LatLng;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

public final class CurrentLocationMapCallback implements i7.c_2 {
    public final MainActivity activity;

    public CurrentLocationMapCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // i7.c_2
    public final void e(i7.a_2 map) {
        MainActivity mainActivity = this.activity;
        // The marker uses the coordinates the activity holds at the moment the map becomes ready.
        LatLng latLng = new LatLng(mainActivity.latitude, mainActivity.longitude);
        k7.c_2 markerOptions = new k7.c_2();
        markerOptions.h(latLng);
        markerOptions.v = "Current Position";
        map.a(markerOptions);
        // Translate the saved stamp map type into the map's type constant
        int mapType = PrefManager.getInstance().getInt("STAMP_MAP_TYPE", 1);
        // Saved values 1, 2, 3 and 4 pass 1, 4, 2 and 3 to e. Any other saved value leaves the
        // map's type as it was.
        if (mapType == 1) {
            map.e(1);
        } else if (mapType == 2) {
            map.e(4);
        } else if (mapType != 3) {
            if (mapType == 4) {
                map.e(3);
            }
        } else {
            map.e(2);
        }
        map.b(e7.t1_2.y(latLng));
    }
}
