package start;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Play services' fused location behind LocationServices.FusedLocationApi (play-services-location
 * 21.3.0; its obfuscated implementation class zzbb): getLastLocation(client) answers the device's last fix from
 * Android's LocationManager (see {@link HostLocation}).
 */
@Implements(className = "com.google.android.gms.internal.location.zzbb", isInAndroidSdk = false)
public class ShadowFusedLocationApi {
    /**
     * The client is ignored, connected or not; HostLocation supplies the fix.
     */
    @Implementation
    protected Location getLastLocation(GoogleApiClient client) {
        return HostLocation.lastKnown();
    }
}
