package app.tasks;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

/**
 * Runs one action chosen by kind, casting target to the type that kind expects: 1 releases a
 * Surface, 3 shows the soft keyboard for a View, any other kind (the splash passes 10) leaves the
 * splash for the next screen. Any Throwable, checked ones included, reaches the caller unchanged.
 */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 1:
                    ((Surface) this.target).release();
                    return;
                case 3:
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                    return;
                default:
                    SplashActivity splashActivity = (SplashActivity) this.target;
                    splashActivity.openNextScreen();
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword is there only so the compiler treats
            // this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
