/*
 * Receives the map delegate once it is ready, and the stub passes null here when no binder
 * arrives.
 */
package maps.delegate;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate googleMap);
}
