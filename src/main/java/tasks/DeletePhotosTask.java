/*
 * Collects the ids of the given items, hands them to the DAO that PhotoViewModel holds, and posts
 * the DAO's Integer result to the live data the caller passed in. All of this runs on an AsyncTask
 * background thread.
 */
package tasks;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import model.CaptureItem;

/**
 * Deletes the photo rows of the given items in the background and posts how many were deleted.
 */
public class DeletePhotosTask extends AsyncTask<Void, Void, Void> {
    public final PhotoViewModel viewModel;
    public final List<CaptureItem> items;
    public final MutableLiveData<Integer> result;

    public DeletePhotosTask(PhotoViewModel viewModel, List<CaptureItem> items, MutableLiveData<Integer> result) {
        this.viewModel = viewModel;
        this.items = items;
        this.result = result;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        List<Integer> ids = new ArrayList<>();
        for (CaptureItem item : items) {
            ids.add(item.id);
        }
        // postValue hands the value to the main thread. If several deletes finish before it runs,
        // observers see only the last count. An empty items list still reaches the DAO, as an
        // empty id list.
        result.postValue(viewModel.dao.deletePhotos(ids));
        return null;
    }
}
