/*
 * Tracks Play Core install progress for MainActivity, which owns both the update manager and the
 * listener registered with it, so this object reaches both only through the stored activity
 * reference.
 */
package app.listeners;


import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.Objects;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.play.core.install.InstallStateUpdatedListener
    public final void onStateUpdate(InstallState installState) {
        MainActivity mainActivity = this.activity;
        // A null activity fails here at the first state update, not when the listener is created.
        Objects.requireNonNull(mainActivity);
        // DOWNLOADED calls showInstallSnackbar. INSTALLED unregisters updateListener from
        // updateManager. All other statuses are ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            mainActivity.showInstallSnackbar();
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            AppUpdateManager updateManager = mainActivity.updateManager;
            // Without an update manager there is nothing to unregister, so the step is skipped.
            if (updateManager != null) {
                updateManager.unregisterListener(mainActivity.updateListener);
            }
        }
    }
}
