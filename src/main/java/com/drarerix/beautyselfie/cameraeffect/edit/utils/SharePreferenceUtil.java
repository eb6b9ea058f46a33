/*
 * Writes and reads one boolean in the private "ps" preferences file. apply() writes to disk
 * asynchronously, but the in-memory preferences return the new value to getIsPremium at once.
 */
package com.drarerix.beautyselfie.cameraeffect.edit.utils;

import android.content.Context;

/**
 * The one premium flag ("isPremium" in the app's "ps" preferences), set after a purchase and read
 * by the legacy settings screen.
 */
public final class SharePreferenceUtil {

    private SharePreferenceUtil() {
    }

    public static void setIsPremium(Context context, boolean premium) {
        context.getSharedPreferences("ps", Context.MODE_PRIVATE).edit()
                .putBoolean("isPremium", premium).apply();
    }

    public static boolean getIsPremium(Context context) {
        // Returns false when the flag was never written.
        return context.getSharedPreferences("ps", Context.MODE_PRIVATE).getBoolean("isPremium", false);
    }
}
