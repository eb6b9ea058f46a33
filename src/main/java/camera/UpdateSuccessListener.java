package camera;

import android.content.IntentSender;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Update check result for a required update (update type other than 0): an available update
 * that may be installed at once starts Play's immediate update flow, whose result comes back to
 * MainActivity.onActivityResult as request 123. kind is the decompiled listener's case number.
 */
public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public UpdateSuccessListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
