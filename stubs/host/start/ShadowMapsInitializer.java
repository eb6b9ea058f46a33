package start;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Play services' maps initialisation (missing here, so the real one answers SERVICE_INVALID and
 * leaves the factories unset): initialize gives CameraUpdateFactory and BitmapDescriptorFactory the
 * {@link HostMap} stand-in delegates and answers SUCCESS (0).
 */
@Implements(value = MapsInitializer.class, isInAndroidSdk = false)
public class ShadowMapsInitializer {
    @Implementation
    protected static synchronized int initialize(Context context) {
        // The context is unused here, unlike in the real call.
        HostMap.installFactories();
        return 0;
    }
}
