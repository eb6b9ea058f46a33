package start;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Play services' fused location provider (play-services-location 21.3.0; Play services is missing
 * here, so the real client's tasks fail): LocationServices.getFusedLocationProviderClient returns a client that
 * answers from Android's LocationManager ({@link HostLocation}).
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return HostLocation.newClient();
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return HostLocation.newClient();
    }
}
