/*
 * Click listener that closes the sheet held in MainActivity.exitDialog and leaves the activity
 * running.
 */
package actions;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

/**
 * "No" of the camera screen's exit sheet: closes the sheet and stays in the app. kind is the
 * decompiled listener's case number.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // exitDialog is read at click time, so it must already be built when the sheet is tapped.
        activity.exitDialog.dismiss();
    }
}
