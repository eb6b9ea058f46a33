/*
 * Runs the DAO's insertPhoto for one CaptureItem on an AsyncTask background thread, through the
 * DAO that PhotoViewModel holds. The returned Long goes to the caller's live data, and observers
 * read it on the main thread.
 */
package tasks;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import model.CaptureItem;

/**
 * Inserts one photo row in the background and posts the new row id (Long).
 */
public class InsertPhotoTask extends AsyncTask<Void, Void, Void> {
    public final PhotoViewModel viewModel;
    public final CaptureItem item;
    public final MutableLiveData<Long> result;

    public InsertPhotoTask(PhotoViewModel viewModel, CaptureItem item, MutableLiveData<Long> result) {
        this.viewModel = viewModel;
        this.item = item;
        this.result = result;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The item object is passed to the DAO as it is, so the caller should not change it until
        // the task has run.
        result.postValue(viewModel.dao.insertPhoto(item));
        return null;
    }
}
