/*
 * Loads the photo rows through PhotoViewModel's DAO, keeps only the image paths that are non-null
 * and point at an existing file, and passes them in one call to MediaScannerConnection. It then
 * posts the full row list to the caller's live data. Rows whose file is gone are still posted;
 * only the scan skips them.
 */
package tasks;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.CaptureItem;

/**
 * Reads every photo row in the background, hands the image files that still exist to the media
 * scanner, and posts the photo list.
 */
public class MediaScanTask extends AsyncTask<Void, Void, Void> {
    public final PhotoViewModel viewModel;
    public final Context context;
    public final MutableLiveData<List<CaptureItem>> result;

    public MediaScanTask(PhotoViewModel viewModel, Context context, MutableLiveData<List<CaptureItem>> result) {
        this.viewModel = viewModel;
        this.context = context;
        this.result = result;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        List<CaptureItem> photos = viewModel.dao.getPhotos();
        List<String> paths = new ArrayList<>();
        for (CaptureItem photo : photos) {
            // The null check comes first, because new File(null) would throw a
            // NullPointerException before exists() is reached.
            if (photo.imagePath != null && new File(photo.imagePath).exists()) {
                paths.add(photo.imagePath);
            }
        }
        if (!paths.isEmpty()) {
            // Null MIME types let the scanner guess them from the file names. The null callback
            // means the task does not wait: the list is posted while the scan may still be
            // running. With no paths the scanner is never called.
            MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
        }
        result.postValue(photos);
        return null;
    }
}
