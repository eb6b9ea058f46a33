package app.camera;

import android.content.DialogInterface;
import android.content.Intent;

import com.drarerix.beautyselfie.cameraeffect.activity.ClusterPreviewActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.google.maps.android.clustering.ClusterManager;

import cluster.ClusterMarker;

/**
 * Implements several callback interfaces on behalf of {@link #target}; {@link #callbackType}
 * is kept as callers pass it: the background colour picker of LayoutSettingsActivity and the
 * single-marker tap of MapActivity.
 */
public final class DeferredCallbacks implements ClusterManager.OnClusterItemClickListener<ClusterMarker>,
        ColorPickerClickListener {
    public final Object target;
    public final int callbackType;

    public DeferredCallbacks(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    /**
     * A tap on a single photo marker of the map opens that photo, as a tile of a cluster does. The
     * marker's title holds the photo's path.
     */
    @Override
    public final boolean onClusterItemClick(ClusterMarker item) {
        MapActivity mapActivity = (MapActivity) target;
        Intent intent = new Intent(mapActivity, ClusterPreviewActivity.class);
        intent.putExtra("path", item.title);
        intent.putExtra("title", item.snippet);
        mapActivity.startActivity(intent);
        return true;
    }

    /** Positive button of the background colour picker (LayoutSettingsActivity). */
    @Override
    public final void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        applyBackground(lastSelectedColor);
    }

    public final void applyBackground(int colorCode) {
        // The color is applied to the view and then recorded in bgColor.
        LayoutSettingsActivity activity = (LayoutSettingsActivity) target;
        activity.bgColorImage.setBackgroundColor(colorCode);
        activity.bgColor = colorCode;
    }
}
