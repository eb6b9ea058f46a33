package app.camera;

import android.content.IntentSender;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.weather.WeatherInfo;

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
        int i = PhotoPreviewActivity.ZERO_VALUE;
        // RESULT_OK (-1) is set, then the preview leaves as its back does: to a fresh list.
        photoPreviewActivity.setResult(-1);
        photoPreviewActivity.onBackPressed();
    }

    @Override
    public final void onSuccess(AppUpdateInfo obj) {
        MainActivity mainActivity = (MainActivity) this.target;
        AppUpdateInfo updateInfo = obj;
        ArrayList<WeatherInfo> arrayList = MainActivity.weatherList;
        Objects.requireNonNull(mainActivity);
        // Availability 2 with type 0 allowed launches the update flow; otherwise install status 11
        // shows the install snackbar; any other combination does nothing.
        if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(0)) {
            try {
                mainActivity.updateManager.startUpdateFlowForResult(updateInfo, 0, mainActivity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus() == 11) {
            mainActivity.showInstallSnackbar();
        }
    }
}
