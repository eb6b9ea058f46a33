/*
 * Dialog button handler on the photo preview screen. It runs the DAO delete for the shown capture
 * on a background thread and delivers the result through a LiveData that ActivityCallbacks
 * observes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;

import app.camera.ActivityCallbacks;
import model.CaptureItem;
import tasks.PhotoViewModel;

/**
 * "Yes" of the photo delete dialog: deletes the shown photo's row in the background, then
 * ActivityCallbacks finishes the preview with RESULT_OK.
 */
public final class DeletePhotoListener implements DialogInterface.OnClickListener {
    public final PhotoPreviewActivity activity;
    public final CaptureItem model;

    public DeletePhotoListener(PhotoPreviewActivity activity, CaptureItem model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhotoViewModel viewModel = activity.viewModel;
        // Gets the number of rows deleted; its observer does not read it.
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // AsyncTask.execute queues the delete on AsyncTask's serial executor. postValue may be
        // called from that thread and delivers the value on the main thread. The id is passed as a
        // String.
        AsyncTask.execute(() -> liveData.postValue(viewModel.dao.deletePhotoById(String.valueOf(model.id))));
        // The observer is bound to the activity's lifecycle, so it receives the value only while
        // the activity is at least started. A value posted before observe is still delivered,
        // because LiveData keeps the latest value.
        liveData.observe(activity, new ActivityCallbacks(activity));
    }
}
