/*
 * Receives code-1 binder calls that carry a marker binder, wraps the marker in k7.b_2 and passes
 * it to c on the listener held in u.
 */
package maps.delegate;

import android.os.Parcel;

import c7.b_2;
import c7.c_2;
import c7.d_2;
import c7.i_2;
import i7.s_2;

public abstract class OnInfoWindowLongClickStub extends c_2 implements OnInfoWindowLongClickListener {
    public OnInfoWindowLongClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }

    @Override
    public final boolean B(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        b_2 markerDelegate = i_2.i0(data.readStrongBinder());
        d_2.b(data);
        ((s_2) this).u.c(new k7.b_2(markerDelegate));
        // Only the no-exception header is written, because this call has no result value.
        reply.writeNoException();
        return true;
    }
}
