/*
 * Handles clicks for MainActivity in two modes fixed at construction, sharing the activity's
 * camera flag and update manager with the rest of that activity.
 */
package app.listeners;

import android.view.View;


import com.google.android.play.core.appupdate.AppUpdateManager;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.Objects;

/**
 * Type 0 flips frontCamera and calls startCamera; any other type is passed on to
 * updateManager.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                Objects.requireNonNull(mainActivity);
                // Incremented on every type 0 click, including the clicks that turn
                // frontCamera off.
                MyApplication.interstitialCounter++;
                mainActivity.frontCamera = !mainActivity.frontCamera;
                // startCamera runs after the flag changes, so it sees the new value.
                mainActivity.startCamera();
                return;
            default:
                AppUpdateManager updateManager = this.activity.updateManager;
                if (updateManager != null) {
                    // completeUpdate asks Play Core to install an already downloaded update, which
                    // restarts the app; without an update manager the click does nothing.
                    updateManager.completeUpdate();
                    return;
                }
                return;
        }
    }

    public MainClickListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }
}
