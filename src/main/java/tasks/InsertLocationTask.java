/*
 * Runs the DAO's insertLocation for one SavedLocation on an AsyncTask background thread, using the
 * DAO that PhotoViewModel holds. The Long it returns is posted to the caller's live data, which
 * observers get on the main thread.
 */
package tasks;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import model.SavedLocation;

/**
 * Inserts one place row in the background and posts the new row id (Long).
 */
public class InsertLocationTask extends AsyncTask<Void, Void, Void> {
    public final PhotoViewModel viewModel;
    public final SavedLocation location;
    public final MutableLiveData<Long> result;

    public InsertLocationTask(PhotoViewModel viewModel, SavedLocation location, MutableLiveData<Long> result) {
        this.viewModel = viewModel;
        this.location = location;
        this.result = result;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The live data is the caller's, so the caller must observe it before or after execute().
        // LiveData hands a late observer the value already posted.
        result.postValue(viewModel.dao.insertLocation(location));
        return null;
    }
}
