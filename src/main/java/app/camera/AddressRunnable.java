package app.camera;

import android.location.Address;

import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Puts the geocoded address of the map centre into the add-location form, on the UI thread.
 */
public final class AddressRunnable implements Runnable {
    public final AddLocationActivity activity;
    public final Ref.ObjectRef<List<Address>> addresses;
    public final int kind;

    public AddressRunnable(AddLocationActivity activity, Ref.ObjectRef<List<Address>> addresses, int kind) {
        this.activity = activity;
        this.addresses = addresses;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.showAddress(addresses.element);
    }
}
