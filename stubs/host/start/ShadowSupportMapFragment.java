package start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for the maps renderer behind SupportMapFragment (Play services is missing here, so the real fragment
 * never calls back and its view shows only a "needs Google Play services" message): getMapAsync calls onMapReady
 * on the main looper with this fragment's map, one GoogleMap over the {@link HostMap} stand-in that keeps its
 * state, and the fragment's view is that map's plain drawing.
 */
@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class ShadowSupportMapFragment {
    @RealObject
    private SupportMapFragment fragment;
    private GoogleMap map;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is ignored here, while the real fragment restores map state from it.
        View view = HostMap.of(getMap()).newSurface(inflater.getContext());
        view.setClickable(true);
        return view;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // Unlike the real fragment, this does not throw when called off the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getMap()));
    }

    /** This fragment's map (made on first use). */
    public GoogleMap getMap() {
        if (map == null) {
            map = HostMap.newMap(fragment::getView);
        }
        return map;
    }
}
