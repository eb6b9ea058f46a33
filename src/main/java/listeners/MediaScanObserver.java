/*
 * Dismisses the map screen's progress dialog as soon as the scanned photo list is published; the
 * list's contents are not used.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

import java.util.List;

import model.CaptureItem;

/**
 * The media scan of the map screen's photos is done, the last step of loading: the progress
 * dialog goes away.
 */
public final class MediaScanObserver implements Observer<List<CaptureItem>> {
    public final MapActivity activity;

    public MediaScanObserver(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<CaptureItem> photos) {
        // Runs on every emission, so later updates call dismiss again on a dialog that may already
        // be gone.
        activity.progressHud.dismiss();
    }
}
