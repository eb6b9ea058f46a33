/*
 * Answers a FusedLocationProviderClient proxy from LocationManager. It keeps one LocationListener
 * per callback, so a repeat request replaces it and removal finds it.
 */
package start;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Play services' fused location provider (missing here): a FusedLocationProviderClient that answers
 * from Android's LocationManager, whose fix the start program's "location LAT LNG" (or a test, through
 * ShadowLocationManager.simulateLocation) sets. Updates follow the GPS provider; a new request first gets the last
 * known fix, as the fused provider gives the current one soon after a request. Only the calls the app makes are
 * answered; any other throws UnsupportedOperationException.
 */
public final class HostLocation implements InvocationHandler {
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    private HostLocation() {
    }

    /** A new fused client over LocationManager. */
    public static FusedLocationProviderClient newClient() {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(HostLocation.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, new HostLocation());
    }

    /** The device's last fix: the GPS provider's, else the network provider's; null when there is none. */
    public static Location lastKnown() {
        LocationManager manager = manager();
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "getLastLocation":
            case "getCurrentLocation":
                // getCurrentLocation gives the last known fix, possibly null, where the fused
                // provider works out a fresh one.
                return Tasks.forResult(lastKnown());
            case "requestLocationUpdates":
                if (args.length == 3 && args[1] instanceof LocationCallback) {
                    requestUpdates((LocationRequest) args[0], (LocationCallback) args[1], (Looper) args[2]);
                    return Tasks.forResult(null);
                }
                break;
            case "removeLocationUpdates":
                if (args[0] instanceof LocationCallback) {
                    LocationListener listener = listeners.remove(args[0]);
                    if (listener != null) {
                        manager().removeUpdates(listener);
                    }
                    return Tasks.forResult(null);
                }
                break;
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "HostLocation client";
            default:
                break;
        }
        throw new UnsupportedOperationException("not in the fused location stand-in: " + method);
    }

    private void requestUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : Looper.myLooper();
        LocationListener old = listeners.remove(callback);
        if (old != null) {
            manager().removeUpdates(old);
        }
        LocationListener listener = location -> callback.onLocationResult(
                LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        // Only the interval is taken from the request. Priority and minimum update distance are
        // ignored, and every GPS update is passed on.
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f, listener,
                target);
        Location last = lastKnown();
        if (last != null) {
            new Handler(target).post(() -> {
                if (listeners.get(callback) == listener) {
                    listener.onLocationChanged(last);
                }
            });
        }
    }
}
