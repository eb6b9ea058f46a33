package start;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Google Play services behind GoogleApiClient (play-services-base 18.4.0; Play services is missing
 * here, so the real client only ever reports a failed connection): a shadow of the client that
 * GoogleApiClient.Builder.build() makes (its obfuscated class zabe). connect() connects at once and calls each
 * registered onConnected on the main looper, as the real client does once Play services answers; the location calls
 * made through the client are answered by {@link ShadowFusedLocationApi}.
 */
@Implements(className = "com.google.android.gms.common.api.internal.zabe", isInAndroidSdk = false)
public class ShadowGoogleApiClient {
    private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();
    private boolean connected;

    /**
     * Unlike the real client, a callback registered once connected is not called at once; it hears
     * onConnected only if registered before connect()'s posted round runs.
     */
    @Implementation
    protected void registerConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callback) {
        callbacks.add(callback);
    }

    @Implementation
    protected void connect() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GoogleApiClient.ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                if (connected) {
                    callback.onConnected(null);
                }
            }
        });
    }

    @Implementation
    protected void disconnect() {
        connected = false;
    }

    @Implementation
    protected boolean isConnected() {
        return connected;
    }

    @Implementation
    protected boolean isConnecting() {
        return false;
    }
}
