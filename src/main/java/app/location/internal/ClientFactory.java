/*
 * Builds a LocationClient from the context, looper, settings and connection callbacks passed to b.
 */
package app.location.internal;

import android.content.Context;
import android.os.Looper;

import client.Settings;

import remote.ConnectedCallback;
import remote.FailureListener;

public final class ClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f b(Context context, Looper looper, Settings settings, Object options, ConnectedCallback connectedCallback, FailureListener failureListener) {
        // Options of any other type fail this cast with a ClassCastException. The cast value is
        // never passed on, so the client is built without options.
        com.google.android.gms.common.api.a_2.d_2.c_2 noOptions = (com.google.android.gms.common.api.a_2.d_2.c_2) options;
        return new LocationClient(context, looper, settings, connectedCallback, failureListener);
    }
}
