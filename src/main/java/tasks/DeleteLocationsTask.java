/*
 * Deletes the saved places of the given items off the main thread by collecting their ids and
 * passing them to the view model's dao in one call. The count the dao returns is posted to the
 * result LiveData, which observers receive on the main thread.
 */
package tasks;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import model.SavedLocation;

/**
 * Deletes the place rows of the given items in the background and posts how many were deleted.
 */
public class DeleteLocationsTask extends AsyncTask<Void, Void, Void> {
    public final PhotoViewModel viewModel;
    public final List<SavedLocation> items;
    public final MutableLiveData<Integer> result;

    public DeleteLocationsTask(PhotoViewModel viewModel, List<SavedLocation> items, MutableLiveData<Integer> result) {
        this.viewModel = viewModel;
        this.items = items;
        this.result = result;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        List<Integer> ids = new ArrayList<>();
        for (SavedLocation item : items) {
            // An item whose id is null adds null to the list.
            ids.add(item.id);
        }
        // postValue is used because this runs on a background thread, where setValue would throw.
        result.postValue(viewModel.dao.deleteLocations(ids));
        return null;
    }
}
