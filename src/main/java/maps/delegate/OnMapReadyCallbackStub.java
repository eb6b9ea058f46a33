/*
 * Unpacks code-1 binder calls into onMapReady, turning the incoming binder into a
 * GoogleMapDelegate first. Any other code returns false.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import c7.c_2;
import c7.d_2;

public abstract class OnMapReadyCallbackStub extends c_2 implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean B(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder strongBinder = data.readStrongBinder();
        GoogleMapDelegate googleMapDelegate = null;
        // A null binder is passed on as a null delegate instead of being rejected.
        if (strongBinder != null) {
            // For an in-process binder, queryLocalInterface returns the local object, which is
            // used directly. Any other binder is wrapped in a GoogleMapDelegateProxy.
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof GoogleMapDelegate) {
                googleMapDelegate = (GoogleMapDelegate) queryLocalInterface;
            } else {
                googleMapDelegate = new GoogleMapDelegateProxy(strongBinder);
            }
        }
        d_2.b(data);
        onMapReady(googleMapDelegate);
        reply.writeNoException();
        return true;
    }
}
