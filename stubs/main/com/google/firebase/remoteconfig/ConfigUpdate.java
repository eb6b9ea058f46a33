/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
 * Same public names as the real SDK, only the members this app calls. The "server" is a JSON file
 * whose path the Java system property "remoteconfig.file" gives; none means an empty config.
 */
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** What a realtime update changed: the keys whose values differ. */
public abstract class ConfigUpdate {
    public static ConfigUpdate create(Set<String> updatedKeys) {
        final Set<String> keys = Collections.unmodifiableSet(new HashSet<>(updatedKeys));
        return new ConfigUpdate() {
            @Override
            public Set<String> getUpdatedKeys() {
                return keys;
            }
        };
    }

    public abstract Set<String> getUpdatedKeys();
}
