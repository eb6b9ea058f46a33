/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
 * Same public names as the real SDK, only the members this app calls. The "server" is a JSON file
 * whose path the Java system property "remoteconfig.file" gives; none means an empty config.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** An error of a fetch or of the realtime updates. */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
