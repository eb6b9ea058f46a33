/*
 * Closes the current screen on any click by calling the activity's onBackPressed, so the click
 * does exactly what the system back key does, including any back handling that activity overrides.
 */
package handlers;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the add-location (mode 1) and feedback (mode 2) screens: leaves the screen as the
 * system back does.
 */
public final class ScreenClickListener implements View.OnClickListener {

    public final Activity activity;

    /** mode is the merged listener's action id; 1 and 2, the two back buttons, do the same. */
    public ScreenClickListener(Activity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
