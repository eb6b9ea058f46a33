package start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the maps renderer behind MapView (Play services is missing here, so the real view never calls
 * back and onCreate puts only a "needs Google Play services" message in it): getMapAsync calls onMapReady on the
 * main looper with this view's map, one GoogleMap over the {@link HostMap} stand-in that keeps its state, and
 * onCreate puts that map's plain drawing in the view. It notes the view's lifecycle calls in {@link #lifecycle}.
 */
@Implements(value = MapView.class, isInAndroidSdk = false)
public class ShadowMapView extends ShadowViewGroup {
    @RealObject
    private MapView mapView;
    private GoogleMap map;
    /** The lifecycle calls this view had, in order: "create", "resume", "pause", "destroy". */
    public final List<String> lifecycle = new ArrayList<>();

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        lifecycle.add("create");
        // savedInstanceState is not read here, unlike the real view, which restores the map's
        // state from it.
        if (mapView.getChildCount() == 0) {
            mapView.addView(HostMap.of(getMap()).newSurface(mapView.getContext()));
        }
    }

    @Implementation
    protected void onResume() {
        lifecycle.add("resume");
    }

    @Implementation
    protected void onPause() {
        lifecycle.add("pause");
    }

    @Implementation
    protected void onDestroy() {
        lifecycle.add("destroy");
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // There is no main-thread check here, while the real getMapAsync throws when called off
        // the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getMap()));
    }

    /** This view's map (made on first use). */
    public GoogleMap getMap() {
        if (map == null) {
            MapView view = mapView;
            map = HostMap.newMap(() -> view);
        }
        return map;
    }
}
