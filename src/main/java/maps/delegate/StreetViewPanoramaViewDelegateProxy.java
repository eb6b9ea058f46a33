/*
 * Proxies a remote Street View panorama view, with each lifecycle method sending its own code.
 * getView and onSaveInstanceState read a reply from B, and the rest go through i2. The lifecycle
 * codes are onCreate 2, onResume 3, onPause 4, onDestroy 5, onLowMemory 6, onStart 10 and onStop
 * 11.
 */
package maps.delegate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ab.ConfigTypeFormat;
import c7.a_2;
import c7.d_2;
import u6.b_2;

public final class StreetViewPanoramaViewDelegateProxy extends a_2 implements StreetViewPanoramaViewDelegate {
    public StreetViewPanoramaViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate", 0);
    }

    @Override // maps.delegate.StreetViewPanoramaViewDelegate
    public final b_2 getView() throws RemoteException {
        return ConfigTypeFormat.k(B(8, i0()));
    }

    @Override // maps.delegate.StreetViewPanoramaViewDelegate
    public final void onStop() {
        i2(11, i0());
    }

    @Override // maps.delegate.StreetViewPanoramaViewDelegate
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = i0();
        d_2.c(data, bundle);
        // The bundle serves as both input and output: returned state is read back into the same
        // object, which must be non-null whenever the flag is set.
        Parcel reply = B(7, data);
        // the remote side reports whether it wrote state back
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        // The reply is recycled after the flag and any bundle data have been read, and nothing may
        // read from it afterwards.
        reply.recycle();
    }

    @Override // maps.delegate.StreetViewPanoramaViewDelegate
    public final void onCreate(Bundle bundle) {
        Parcel data = i0();
        d_2.c(data, bundle);
        i2(2, data);
    }

    @Override // maps.delegate.StreetViewPanoramaViewDelegate
    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        Parcel data = i0();
        // The callback is written into the code-9 request, and because this method returns
        // nothing, the panorama can only arrive later through the callback.
        d_2.d(data, callback);
        i2(9, data);
    }

    @Override
    public final void onDestroy() {
        i2(5, i0());
    }

    @Override
    public final void onLowMemory() {
        i2(6, i0());
    }

    @Override
    public final void onPause() {
        i2(4, i0());
    }

    @Override
    public final void onResume() {
        i2(3, i0());
    }

    @Override // maps.delegate.StreetViewPanoramaViewDelegate
    public final void onStart() {
        i2(10, i0());
    }
}
