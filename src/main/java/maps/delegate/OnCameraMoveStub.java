/*
 * Handles incoming camera-move binder calls: code 1 copies the v value from the z.c() result into
 * the listener's y field, and any other code returns false.
 */
package maps.delegate;

import android.os.Parcel;

import c7.c_2;
import i7.u_2;
import xc.d_2;

public abstract class OnCameraMoveStub extends c_2 implements OnCameraMoveListener {
    public OnCameraMoveStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean B(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        // The casts assume this object is a u_2 whose u field holds a d_2, or they throw
        // ClassCastException.
        d_2 listener = (d_2) ((u_2) this).u;
        listener.y = listener.z.c().v;
        parcel2.writeNoException();
        return true;
    }
}
