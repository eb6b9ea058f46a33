package app.camera;

import android.content.IntentSender;
import android.os.Bundle;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.async.InstanceStateListener;
import app.async.PendingResult;
import app.async.ResultHandler;
import app.async.ResultSource;
import app.executors.SharedExecutors;
import app.futures.FutureAdapter;
import app.state.PerfSession;
import app.updateinfo.UpdateInfo;
import app.updates.SuccessListener;
import app.weather.WeatherInfo;

// Shared callback whose behaviour depends on the kind of target it wraps.
public final class ActivityCallbacks implements FutureAdapter.Starter, SuccessListener, ResultHandler, InstanceStateListener, androidx.lifecycle.t_2 {
    /**
     * Each method casts target to a different type, so only the method matching the wrapped
     * object's runtime type may be called; any other throws ClassCastException.
     */
    public final Object target;

    public ActivityCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object setCompleter(FutureAdapter.ResultSink completer) {
        // The sink is kept on the session so the session can complete it later; the returned
        // string only describes the future.
        StreamingSession session = (StreamingSession) this.target;
        session.streamingSink = completer;
        return "StartStreamingFuture[session=" + session + "]";
    }

    @Override
    public final void onInstanceState(Bundle bundle) {
        ((PerfSession) this.target).delegate.onInstanceState(bundle);
    }

    @Override
    public final void h(Object obj) {
        PhotoPreviewActivity photoPreviewActivity = (PhotoPreviewActivity) this.target;
        int i = PhotoPreviewActivity.ZERO_VALUE;
        // RESULT_OK (-1) is set before finish() so the caller receives it.
        photoPreviewActivity.setResult(-1);
        photoPreviewActivity.finish();
    }

    @Override
    public final Object onTaskComplete(PendingResult task) {
        ResultSource source = (ResultSource) this.target;
        ExecutorService executor = SharedExecutors.pool;
        // A task that neither succeeded nor holds an exception leaves the source untouched.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        return null;
    }

    @Override
    public final void onResolution(Object obj) {
        MainActivity mainActivity = (MainActivity) this.target;
        UpdateInfo updateInfo = (UpdateInfo) obj;
        ArrayList<WeatherInfo> arrayList = MainActivity.weatherList;
        Objects.requireNonNull(mainActivity);
        // Availability 2 with type 0 allowed launches the update flow; otherwise install status 11
        // shows the install snackbar; any other combination does nothing.
        if (updateInfo.availability == 2 && updateInfo.isTypeAllowed(0)) {
            try {
                mainActivity.updateManager.launchUpdate(updateInfo, 0, mainActivity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.installStatus == 11) {
            mainActivity.showInstallSnackbar();
        }
    }
}
