/*
 * Handles code-1 calls that announce a ready Street View panorama. It resolves the incoming binder
 * to a StreetViewPanoramaDelegate, either local or proxied, and then calls a on the i7.d_2 held in
 * u. Any other code returns false.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.lifecycle.r_2;
import c7.c_2;
import c7.d_2;
import i7.k_2;

public abstract class OnStreetViewPanoramaReadyCallbackStub extends c_2 implements OnStreetViewPanoramaReadyCallback {
    public OnStreetViewPanoramaReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean B(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        StreetViewPanoramaDelegate streetViewPanoramaDelegate = null;
        // A null binder leaves the delegate null, an in-process binder yields the local object,
        // and any other binder is wrapped in a StreetViewPanoramaDelegateProxy.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
                streetViewPanoramaDelegate = (StreetViewPanoramaDelegate) queryLocalInterface;
            } else {
                streetViewPanoramaDelegate = new StreetViewPanoramaDelegateProxy(readStrongBinder);
            }
        }
        d_2.b(parcel);
        i7.d_2 callback = ((k_2) this).u;
        // the panorama wrapper is created but not handed to the callback
        new r_2(streetViewPanoramaDelegate);
        callback.a();
        // The reply holds only the no-exception header, and the call succeeds whether the delegate
        // was null or not.
        parcel2.writeNoException();
        return true;
    }
}
