/*
 * Creates a TelemetryClient from the builder's arguments, passing them through unchanged.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import l6.l_2;

import m6.r_2;

public final class TelemetryClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
  @Override
  public final com.google.android.gms.common.api.a_2.f b(Context context, Looper looper, m6.d_2 settings, Object options, l6.d_2 callbacks, l_2 listener) {
    // The options are cast to r_2, so options of any other type cause a ClassCastException here.
    return new TelemetryClient(context, looper, settings, (r_2) options, callbacks, listener);
  }
}
