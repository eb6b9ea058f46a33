/*
 * Static holder for the SharedPreferences that PrefManager reads and writes; the field is null
 * until it is assigned.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * Holds the app's default SharedPreferences, set by MyApplication.onCreate.
 */
public final class PreferenceHolder {
    public static SharedPreferences defaultPreferences;
}
