/*
 * Sends fixed UI-settings calls to the remote interface: code 1 for the compass and code 3 for the
 * zoom controls, each carrying a single int.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;

import c7.a_2;
import c7.d_2;

public final class UiSettingsDelegateProxy extends a_2 implements UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 0);
    }

    @Override // maps.delegate.UiSettingsDelegate
    public final void setCompassEnabled() {
        Parcel data = i0();
        int ignored = d_2.a;
        // boolean true
        data.writeInt(1);
        i2(1, data);
    }

    @Override // maps.delegate.UiSettingsDelegate
    public final void setZoomControlsEnabled() {
        Parcel data = i0();
        int ignored = d_2.a;
        // This writes 1 as boolean true, as setCompassEnabled does, so neither setting can be
        // turned off through this class.
        data.writeInt(1);
        i2(3, data);
    }
}
