/*
 * Reads the place rows through PhotoViewModel's DAO on an AsyncTask background thread. The list
 * goes to the caller's live data with postValue, so observers get it on the main thread.
 */
package tasks;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import model.SavedLocation;

/**
 * Reads every place row in the background and posts the list.
 */
public class LoadLocationsTask extends AsyncTask<Void, Void, Void> {
    public final PhotoViewModel viewModel;
    public final MutableLiveData<List<SavedLocation>> result;

    public LoadLocationsTask(PhotoViewModel viewModel, MutableLiveData<List<SavedLocation>> result) {
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Each run posts a new list from the DAO. Nothing is kept in the view model between runs.
        result.postValue(viewModel.dao.getLocations());
        return null;
    }
}
