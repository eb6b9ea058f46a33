/*
 * Base binder stub that registers itself as the local implementation for a descriptor and sends
 * incoming transactions to dispatchTransaction. Codes at or below 16777215 must carry this stub's
 * interface token; higher codes go to the platform Binder handling first. Only the code and data
 * parcel reach dispatchTransaction, so nothing here writes the reply.
 */
package app.location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        // Registering this object under str lets queryLocalInterface with the same descriptor
        // return it directly inside one process.
        this.attachInterface(this, str);
    }

    // Overridden by the concrete stubs.
    public boolean dispatchTransaction(int code, Parcel parcel) {
        throw null;
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean ret;
        if (code > 16777215) {
            boolean onTransact = super.onTransact(code, data, reply, flags);
            if (!onTransact) {
                ret = dispatchTransaction(code, data);
                return ret;
            } else {
                return true;
            }
        } else {
            // A data parcel whose interface token does not match this descriptor makes
            // enforceInterface throw before any dispatch happens.
            data.enforceInterface(this.getInterfaceDescriptor());
            ret = dispatchTransaction(code, data);
            return ret;
        }
    }
}
