/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
 * Same public names as the real SDK, only the members this app calls. The "server" is a JSON file
 * whose path the Java system property "remoteconfig.file" gives; none means an empty config.
 */
package com.google.firebase.remoteconfig;

/** Listener of realtime config updates. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
