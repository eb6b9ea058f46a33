/*
 * Connects to the telemetry service by its interface and start-action names. It wraps the returned
 * binder in a TelemetryServiceProxy, and it passes the options' api value in a Bundle when one is
 * set.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import l6.l_2;

import m6.g_2;
import m6.r_2;

public final class TelemetryClient extends g_2 {
  /**
   * Kept only for A, which reads its api field each time A is called.
   */
  public final r_2 options;

  public TelemetryClient(Context context, Looper looper, m6.d_2 settings, r_2 telemetryOptions, l6.d_2 callbacks, l_2 listener) {
    super(context, looper, 270, settings, callbacks, listener);
    this.options = telemetryOptions;
  }

  @Override
  public final Bundle A() {
    r_2 currentOptions = this.options;
    // The null check runs when A is called, not in the constructor, so a client built with null
    // options fails only here.
    Objects.requireNonNull(currentOptions);
    Bundle bundle = new Bundle();
    String api = currentOptions.b;
    // With no api value the Bundle is returned empty.
    if(api != null) {
      bundle.putString("api", api);
    }

    return bundle;
  }

  @Override
  public final String D() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final String E() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final boolean F() {
    return true;
  }

  @Override
  public final int m() {
    return 203400000;
  }

  @Override
  public final IInterface w(IBinder binder) {
    if(binder == null) {
      // A null binder yields no interface instead of a proxy.
      return null;
    }
    // Prefer an in-process service; otherwise talk to the remote binder
    IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    // Reuses a local object only if it is already a TelemetryServiceProxy; any other local
    // implementation is ignored and the binder gets wrapped.
    return local instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) local : new TelemetryServiceProxy(binder);
  }

  @Override
  public final j6.d_2[] y() {
    return y6.e_2.b;
  }
}
