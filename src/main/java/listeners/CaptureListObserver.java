package listeners;

import androidx.lifecycle.Observer;

import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

import java.util.List;

import model.CaptureItem;

/**
 * The photo list of the map screen has arrived: its markers go to the cluster manager, which
 * draws them, near ones as one cluster.
 */
public final class CaptureListObserver implements Observer<List<CaptureItem>> {
    public final MapActivity activity;

    public CaptureListObserver(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<CaptureItem> captures) {
        activity.clusterManager.clearItems();
        activity.clusterManager.addItems(activity.markers);
        activity.clusterManager.cluster();
    }
}
