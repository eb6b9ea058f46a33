/*
 * Handles the arrival of the map screen's photo list by installing a MapCameraIdleListener as the
 * map's camera-idle callback, then running it once right away so markers are handled before the
 * user moves the camera.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

import java.util.List;

import app.listeners.MapCameraIdleListener;
import model.CaptureItem;

/**
 * The photo list of the map screen has arrived (its markers are made): from now on each time the
 * camera stops, the markers in view go to the cluster manager, which draws near ones as one
 * cluster. The first time is now.
 */
public final class CaptureListObserver implements Observer<List<CaptureItem>> {
    public final MapActivity activity;

    public CaptureListObserver(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<CaptureItem> captures) {
        MapCameraIdleListener visibleMarkers = new MapCameraIdleListener(this, 1);
        // setOnCameraIdleListener replaces any earlier listener, so after repeated updates only
        // the newest one stays on the map.
        activity.googleMap.setOnCameraIdleListener(visibleMarkers);
        // Installing the listener does not fire it for a camera that is already still, so without
        // this call nothing happens until the first pan.
        visibleMarkers.onCameraIdle();
    }
}
