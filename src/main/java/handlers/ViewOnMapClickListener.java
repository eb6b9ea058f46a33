/*
 * Opens MapActivity from the More tools screen with an explicit Intent on each click; the map is
 * pushed on top, so leaving it returns to More tools.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;

/**
 * "View on map" row of the More tools screen (mode 4): opens the map of the saved photos.
 */
public final class ViewOnMapClickListener implements View.OnClickListener {

    public final MoreToolsActivity activity;

    /** mode is the merged listener's action id; 4, the map row, is the only one used. */
    public ViewOnMapClickListener(MoreToolsActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The intent carries no extras, so nothing from this screen is passed to the map.
        activity.startActivity(new Intent(activity, MapActivity.class));
    }
}
