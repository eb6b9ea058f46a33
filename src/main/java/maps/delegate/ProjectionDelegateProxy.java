/*
 * Proxies the remote projection interface so that it can fetch the current visible region.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import c7.a_2;
import c7.d_2;
import k7.f;

public final class ProjectionDelegateProxy extends a_2 implements ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 0);
    }

    @Override // maps.delegate.ProjectionDelegate
    public final f getVisibleRegion() throws RemoteException {
        // Code 3 takes an empty request. The reply is decoded through d_2.a with f.CREATOR, and it
        // is recycled only after the value has been read out.
        Parcel reply = B(3, i0());
        f visibleRegion = (f) d_2.a(reply, f.CREATOR);
        reply.recycle();
        return visibleRegion;
    }
}
