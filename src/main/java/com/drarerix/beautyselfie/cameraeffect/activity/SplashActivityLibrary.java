// Kept out of the build (pom.xml <excludes>): Firebase Remote Config's internals that the decompiler inlined
// into SplashActivity.onCreate (FirebaseRemoteConfig.addOnConfigUpdateListener: the listener added to the
// real-time handler, which then starts listening), which no path of the app reaches: the activity calls
// Remote Config's public API instead. The first commit's lines are moved here unchanged, in a method named
// after the call that replaced them.
package com.drarerix.beautyselfie.cameraeffect.activity;

import app.listeners.RemoteConfigCallback;

import ob.e_2;

import pb.j_2;

final class SplashActivityLibrary {

    // onCreate: firebaseRemoteConfig2.addOnConfigUpdateListener(remoteConfigCallback)
    void addOnConfigUpdateListener(e_2 firebaseRemoteConfig2, RemoteConfigCallback remoteConfigCallback) {
            // The listener set and the call that follows are reached through the remote config's i
            // field.
            j_2 remoteConfigComponent = firebaseRemoteConfig2.i;
            // The add and the following call both hold the component's lock, so other code
            // synchronized on it sees them as one step.
            synchronized (remoteConfigComponent) {
                // Adding first means the a() call that follows already finds the new callback in
                // the collection a.
                remoteConfigComponent.a.add(remoteConfigCallback);
                remoteConfigComponent.a();
            }
    }
}
