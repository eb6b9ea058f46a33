/*
 * Forwards code-1 marker-click calls to d on the listener held in u and returns its boolean answer
 * in the reply.
 */
package maps.delegate;

import android.os.Parcel;

import c7.b_2;
import c7.c_2;
import c7.d_2;
import c7.i_2;
import i7.e_2;

public abstract class OnMarkerClickStub extends c_2 implements OnMarkerClickListener {
    public OnMarkerClickStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean B(int code, Parcel parcel, Parcel parcel2) {
        if (code != 1) {
            return false;
        }
        b_2 markerDelegate = i_2.i0(parcel.readStrongBinder());
        d_2.b(parcel);
        boolean consumed = ((e_2) this).u.d(new k7.b_2(markerDelegate));
        parcel2.writeNoException();
        // The boolean goes back as an int, 1 for true and 0 for false, after the no-exception
        // header that the caller reads first.
        parcel2.writeInt(consumed ? 1 : 0);
        return true;
    }
}
