package app.camera;

import android.app.Activity;
import android.content.IntentSender;

import androidx.lifecycle.Observer;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Objects;

// Shared callback whose behaviour depends on the kind of target it wraps.
// The library callbacks the decompiler merged into this class (CameraX streaming completer,
// Firebase Perf session state, task result bridge) are not reached by the app; they stand in
// ActivityCallbacksLibrary.java, out of the build.
public final class ActivityCallbacks implements OnSuccessListener<AppUpdateInfo>, Observer<Object> {
    /**
     * Each method casts target to a different type, so only the method matching the wrapped
     * object's runtime type may be called; any other throws ClassCastException.
     */
    public final Object target;

    public ActivityCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoPreviewActivity photoPreviewActivity = (PhotoPreviewActivity) this.target;
        // RESULT_OK is set, then the preview leaves as its back does: to a fresh list.
        photoPreviewActivity.setResult(Activity.RESULT_OK);
        photoPreviewActivity.onBackPressed();
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        MainActivity mainActivity = (MainActivity) this.target;
        Objects.requireNonNull(mainActivity);
        // An available update with the flexible type allowed launches the update flow; otherwise a
        // downloaded one shows the install snackbar; any other combination does nothing.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                mainActivity.updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, mainActivity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            mainActivity.showInstallSnackbar();
        }
    }
}
