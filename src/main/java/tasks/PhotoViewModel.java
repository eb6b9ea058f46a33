/*
 * A view model that opens the photo and place DAO once, from the application's Database singleton,
 * and exposes it so the tasks of this package can run DAO calls off the main thread. loadPhotos
 * does its own read through AsyncTask.execute and feeds two live data: a new one for the caller
 * and the shared latestPhotos.
 */
package tasks;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.storage.dao.LocationPhotoDao;
import database.Database;
import model.CaptureItem;

/**
 * Gives the screens the saved photos and places. The DAO calls run off the main thread, in this
 * class or in the tasks of this package, and their results are posted to live data.
 */
public class PhotoViewModel extends AndroidViewModel {
    /**
     * Public and final so that each task can reach the same DAO through the view model it is
     * given. Set once in the constructor.
     */
    public final LocationPhotoDao dao;
    /** The photo list of the latest loadPhotos call. */
    public final MutableLiveData<List<CaptureItem>> latestPhotos = new MutableLiveData<>();

    public PhotoViewModel(Application application) {
        super(application);
        this.dao = Database.getInstance(application).locationPhotoDao();
    }

    /**
     * Reads every photo row in the background. The returned live data gets that one list, and
     * latestPhotos gets it as well.
     */
    public LiveData<List<CaptureItem>> loadPhotos() {
        final MutableLiveData<List<CaptureItem>> items = new MutableLiveData<>();
        // AsyncTask.execute queues the read on AsyncTask's default serial executor, which is the
        // same one a task's plain execute() uses. A read queued after an insert started that way
        // therefore sees the new row.
        AsyncTask.execute(() -> {
            List<CaptureItem> photos = dao.getPhotos();
            // latestPhotos is posted first and the per-call live data second. Both receive the
            // same list object.
            latestPhotos.postValue(photos);
            items.postValue(photos);
        });
        return items;
    }
}
