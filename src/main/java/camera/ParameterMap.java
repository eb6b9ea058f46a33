/*
 * Wraps a string-to-integer map by reference; a lookup of an absent key returns null, and EMPTY is
 * a shared empty instance.
 */
package camera;

import android.util.ArrayMap;

import java.util.Map;

public class ParameterMap {
    public static final ParameterMap EMPTY = new ParameterMap(new ArrayMap<>());

    public final Map<String, Integer> values;

    public ParameterMap(Map<String, Integer> values) {
        this.values = values;
    }

    public final Integer getValue(String key) { return values.get(key); }
}
