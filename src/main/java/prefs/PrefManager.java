/*
 * Single shared instance whose getInt and putInt go straight to
 * PreferenceHolder.defaultPreferences, which must be assigned before the first call.
 */
package prefs;

/**
 * The stamp settings store (STAMP_LAYOUT_ID, STAMP_BG_COLOR, STAMP_BG_ALPHA, STAMP_TEXT_COLOR,
 * STAMP_DATE_COLOR, STAMP_MAP_TYPE) over the default preferences in PreferenceHolder.
 */
public final class PrefManager {
    private static final PrefManager instance = new PrefManager();

    public static PrefManager getInstance() {
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        // If defaultPreferences is still null, this throws NullPointerException.
        return PreferenceHolder.defaultPreferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply returns at once and writes to disk in the background; getInt sees the new value
        // immediately.
        PreferenceHolder.defaultPreferences.edit().putInt(key, value).apply();
    }
}
