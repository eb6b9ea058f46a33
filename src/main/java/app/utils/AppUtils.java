package app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Small app helpers: keeps the application context given to init, and shows short toasts.
 */
public final class AppUtils {

    public static final AppUtils INSTANCE = new AppUtils();

    public Context appContext;

    private AppUtils() {
    }

    public final void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public final void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
