/*
 * Accepts three marker-drag call codes, 1, 2 and 3. Each one reads a marker binder, wraps it in
 * k7.b_2 and looks it up in the v field of the listener held in u. Any other code returns false
 * without touching the parcels.
 */
package maps.delegate;

import android.os.Parcel;

import c7.b_2;
import c7.c_2;
import c7.d_2;
import c7.i_2;
import i7.a_2;
import i7.q_2;

public abstract class OnMarkerDragStub extends c_2 implements OnMarkerDragListener {
    public OnMarkerDragStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean B(int code, Parcel parcel, Parcel parcel2) {
        if (code == 1) {
            b_2 markerDelegate = i_2.i0(parcel.readStrongBinder());
            d_2.b(parcel);
            // The listener must be a cc.b_2 at runtime, or the cast in the lookup throws
            // ClassCastException.
            a_2.g_2 listener = ((q_2) this).u;
            k7.b_2 marker = new k7.b_2(markerDelegate);
            // the looked-up entry is not used further
            cc.b_2.a_2 entry = (cc.b_2.a_2) ((cc.b_2) listener).v.get(marker);
        } else if (code != 2) {
            // Reached for codes other than 1 and 2, and only 3 is handled from here on.
            if (code != 3) {
                return false;
            }
            b_2 markerDelegate = i_2.i0(parcel.readStrongBinder());
            d_2.b(parcel);
            a_2.g_2 listener = ((q_2) this).u;
            k7.b_2 marker = new k7.b_2(markerDelegate);
            cc.b_2.a_2 entry = (cc.b_2.a_2) ((cc.b_2) listener).v.get(marker);
        } else {
            b_2 markerDelegate = i_2.i0(parcel.readStrongBinder());
            d_2.b(parcel);
            a_2.g_2 listener = ((q_2) this).u;
            k7.b_2 marker = new k7.b_2(markerDelegate);
            cc.b_2.a_2 entry = (cc.b_2.a_2) ((cc.b_2) listener).v.get(marker);
        }
        // All three accepted codes reply with the no-exception header only.
        parcel2.writeNoException();
        return true;
    }
}
