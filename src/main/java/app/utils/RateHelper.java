package app.utils;

import android.content.Context;

/**
 * Remembers that the user has rated the app: "is_rated" in the "GPSCamera" preferences, which the
 * exit sheet and the More tools rate row read.
 */
public final class RateHelper {

    private RateHelper() {
    }

    public static void markRated(Context context) {
        context.getSharedPreferences("GPSCamera", Context.MODE_PRIVATE).edit()
                .putBoolean("is_rated", true).apply();
    }
}
