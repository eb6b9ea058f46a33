/*
 * Saves the stamp settings chosen on LayoutSettingsActivity through PrefManager, then finishes
 * with RESULT_OK. The layout id comes from a static field and the other values from the activity
 * instance.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;

import prefs.PrefManager;

/**
 * Done button of the stamp settings: stores the chosen layout, colours, background alpha and map
 * type, then returns RESULT_OK so the camera screen (request 1002) re-applies the stamp. mode is
 * the kind its caller gives (2).
 */
public final class StampSettingsDoneListener implements View.OnClickListener {

    public final LayoutSettingsActivity activity;
    public final int mode;

    public StampSettingsDoneListener(LayoutSettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Each putInt is applied on its own, so six writes are queued. A later getInt still sees
        // the new values at once, because apply updates memory first.
        PrefManager prefs = PrefManager.getInstance();
        prefs.putInt("STAMP_LAYOUT_ID", LayoutSettingsActivity.layoutId);
        prefs.putInt("STAMP_BG_COLOR", activity.bgColor);
        prefs.putInt("STAMP_BG_ALPHA", activity.bgAlpha);
        prefs.putInt("STAMP_TEXT_COLOR", activity.textColor);
        prefs.putInt("STAMP_DATE_COLOR", activity.dateColor);
        prefs.putInt("STAMP_MAP_TYPE", activity.mapType);
        // The result is set before finish, so the caller's onActivityResult receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
