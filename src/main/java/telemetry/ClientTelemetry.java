/*
 * Declares the telemetry API, named "ClientTelemetry.API" and built with TelemetryClientBuilder,
 * and a client that sends one telemetry record per call.
 */
package telemetry;

import android.content.Context;

import m6.q_2;
import m6.r_2;

import r7.i_2;

import y6.e_2;

public final class ClientTelemetry extends com.google.android.gms.common.api.b_2 {
  public static final TelemetryClientBuilder BUILDER = new TelemetryClientBuilder();
  public static final com.google.android.gms.common.api.a_2 API = new com.google.android.gms.common.api.a_2<>("ClientTelemetry.API", BUILDER, new com.google.android.gms.common.api.a_2.g_2());

  /**
   * The telemetry object is captured in the o3.c_2 built here, and the assembled call is handed to
   * d with the value 2.
   */
  public final i_2<Void> sendTelemetry(final q_2 telemetry) {
    l6.q_2.a_2 callBuilder = new l6.q_2.a_2<>();
    callBuilder.c = new j6.d_2[]{ e_2.a };
    callBuilder.b = false;
    callBuilder.a = new o3.c_2(telemetry, 6);
    return d(2, callBuilder.a());
  }
  public ClientTelemetry(Context context) {
    super(context,  API, r_2.c, com.google.android.gms.common.api.b_2.a_2.c);
  }
}
