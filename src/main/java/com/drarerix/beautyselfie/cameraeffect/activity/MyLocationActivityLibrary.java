// Kept out of the build (pom.xml <excludes>): the Maps SDK's MapView internals that the decompiler inlined
// into MyLocationActivity's adapter (MapView.onCreate and onResume through its lifecycle delegate, and
// MapView.getMapAsync), which no path of the app reaches: the adapter calls MapView's public API instead.
// The first commit's lines are moved here unchanged, each piece in a method named after the call that
// replaced it.
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.os.RemoteException;

import app.binding.LocationInfoBinding;
import app.listeners.MapReadyCallback;

import com.google.android.gms.internal.ads.xg1;
import com.google.android.gms.maps.MapView;

import i7.h_2;

import m6.n_2;

import u6.k_2;

final class MyLocationActivityLibrary {

    // LocationAdapter.onBindViewHolder: mapView.onCreate(null)
    void onCreate(MapView mapView) {
                // The helper's d receives a null first argument and a u6.g_2 built from the helper
                // itself.
                u6.a_2 lifecycleHelper = mapView.u;
                lifecycleHelper.d(null, new u6.g_2(lifecycleHelper, null));
                // Only when the helper's a is still null after d is the static b called with the
                // view.
                if (mapView.u.a == null) {
                    u6.a_2.b(mapView);
                }
    }

    // LocationAdapter.onBindViewHolder: binding.mapView.onResume()
    void onResume(LocationInfoBinding binding) {
            // onResume uses the same helper's d, with a k_2 in place of the u6.g_2 that onCreate
            // passes.
            u6.a_2 resumeHelper = binding.mapView.u;
            resumeHelper.d(null, new k_2(resumeHelper));
    }

    // LocationAdapter.onBindViewHolder: asyncMapView.getMapAsync(mapReadyCallback)
    void getMapAsync(MapView asyncMapView, MapReadyCallback mapReadyCallback) {
            // The message states the rule the caller must keep: getMapAsync is called on the main
            // thread.
            n_2.f("getMapAsync() must be called on the main thread");
            i7.i_2 mapHelper = asyncMapView.u;
            u6.c_2 delegate = mapHelper.a;
            // With a delegate, the callback is wrapped in i7.g_2 and passed on at once; without
            // one, it is added to mapHelper.i instead.
            if (delegate != null) {
                h_2 mapDelegate = (h_2) delegate;
                // A RemoteException is rethrown unchecked and leaves onBindViewHolder uncaught.
                try {
                    mapDelegate.b.o0(new i7.g_2(mapReadyCallback));
                } catch (RemoteException e) {
                    throw new xg1(e);
                }
            } else {
                mapHelper.i.add(mapReadyCallback);
            }
    }
}
