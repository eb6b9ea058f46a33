/*
 * Delayed reset for the permission screen's double-back-to-exit check. It touches only the
 * exitPressed flag, and running it more than once has the same effect as running it once.
 */
package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;

/**
 * Posted by the permission screen's first back press: two seconds later it clears exitPressed, so
 * only a second press within that time leaves the app.
 */
public final class ExitPressResetTask implements Runnable {

    public final PermissionActivity activity;

    public ExitPressResetTask(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.exitPressed = false;
    }
}
