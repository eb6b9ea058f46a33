/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
 * Same public names as the real SDK, only the members this app calls. The "server" is a JSON file
 * whose path the Java system property "remoteconfig.file" gives; none means an empty config.
 */
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remote Config client. A fetch reads the server's template from the JSON file named by the system
 * property "remoteconfig.file" (an object of key to value; a value that is not a string is kept as
 * its JSON text, as the console keeps JSON parameters); no property means an empty template.
 * Values are activated by fetchAndActivate. A realtime listener, once added, is told on the main
 * thread of the keys whose file values differ from the active ones (none when the file was just
 * fetched and activated). Every fetch reads the file: the fetch interval throttle is not applied.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final String FILE_PROPERTY = "remoteconfig.file";

    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private final CopyOnWriteArrayList<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Map<String, String> active = Collections.emptyMap();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
        FirebaseRemoteConfig config = INSTANCES.get(app.getName());
        if (config == null) {
            config = new FirebaseRemoteConfig();
            INSTANCES.put(app.getName(), config);
        }
        return config;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Fetches the template and activates it; the task's result tells whether active values changed. */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched;
        try {
            // The file is read on the caller's thread, and the returned task is already complete,
            // unlike the real SDK, whose fetch runs in the background over the network.
            fetched = readServer();
        } catch (IOException | JSONException e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: " + e.getMessage(), e));
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        listeners.add(listener);
        // The file is checked only once, on a later turn of the main loop, so later changes to it
        // are never reported, unlike the real realtime stream, which keeps listening until the
        // registration is removed.
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> server;
            try {
                server = readServer();
            } catch (IOException | JSONException e) {
                listener.onError(new FirebaseRemoteConfigException("Realtime update failed: " + e.getMessage(), e));
                return;
            }
            Set<String> keys = changedKeys(active, server);
            if (!keys.isEmpty() && listeners.contains(listener)) {
                listener.onUpdate(ConfigUpdate.create(keys));
            }
        });
        return () -> listeners.remove(listener);
    }

    private static Set<String> changedKeys(Map<String, String> from, Map<String, String> to) {
        Set<String> keys = new HashSet<>();
        for (String key : to.keySet()) {
            if (!to.get(key).equals(from.get(key))) {
                keys.add(key);
            }
        }
        for (String key : from.keySet()) {
            if (!to.containsKey(key)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** The server's template: the file's keys and values, or an empty one when no file is set. */
    private static Map<String, String> readServer() throws IOException, JSONException {
        String path = System.getProperty(FILE_PROPERTY);
        Map<String, String> values = new HashMap<>();
        if (path == null || path.isEmpty()) {
            return values;
        }
        String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        JSONObject object = new JSONObject(text);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            values.put(key, value instanceof String ? (String) value : String.valueOf(value));
        }
        return values;
    }
}
