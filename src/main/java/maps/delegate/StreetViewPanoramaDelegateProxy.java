/*
 * Binds a binder to the Street View panorama descriptor, adding no calls and serving only as a
 * typed handle.
 */
package maps.delegate;

import android.os.IBinder;

import c7.a_2;

public final class StreetViewPanoramaDelegateProxy extends a_2 implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 0);
    }
}
