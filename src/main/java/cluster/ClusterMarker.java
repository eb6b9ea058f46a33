package cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One saved photo on the map: its position, with the photo's path as title and its snippet.
 */
public class ClusterMarker implements ClusterItem {
    public final LatLng position;
    public final String title;
    public final String snippet;

    public ClusterMarker(double latitude, double longitude, String title, String snippet) {
        this.position = new LatLng(latitude, longitude);
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    /** No z-index of its own: the renderer keeps the map's default. */
    @Override
    public Float getZIndex() {
        return null;
    }
}
