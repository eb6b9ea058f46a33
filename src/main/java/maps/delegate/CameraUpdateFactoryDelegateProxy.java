/*
 * Wraps a binder for the remote camera-update factory and turns a camera target into a b_2 result.
 * Each method builds a request from i0(), writes its argument with d_2.c, passes it to B under a
 * fixed code, and hands the reply to ConfigTypeFormat.k.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ab.ConfigTypeFormat;
import c7.a_2;
import c7.d_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import u6.b_2;

public final class CameraUpdateFactoryDelegateProxy extends a_2 implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 0);
    }

    @Override // maps.delegate.CameraUpdateFactoryDelegate
    public final b_2 newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel data = i0();
        d_2.c(data, cameraPosition);
        return ConfigTypeFormat.k(B(7, data));
    }

    @Override // maps.delegate.CameraUpdateFactoryDelegate
    public final b_2 newLatLngZoom(LatLng latLng) throws RemoteException {
        Parcel data = i0();
        d_2.c(data, latLng);
        // fixed zoom level
        data.writeFloat(15.0f);
        // Code 9 carries the LatLng followed by the zoom written just above, while code 7 carries
        // only the CameraPosition.
        return ConfigTypeFormat.k(B(9, data));
    }
}
