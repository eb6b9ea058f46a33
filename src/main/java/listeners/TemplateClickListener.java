/*
 * Opens LayoutSettingsActivity from the camera screen with startActivityForResult and request code
 * 1002. Its RESULT_OK therefore comes back to MainActivity's onActivityResult tagged with that
 * code.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

/**
 * Template button of the camera screen: opens the stamp layout settings for result 1002, so a
 * chosen template is applied by MainActivity.onActivityResult. kind is the decompiled listener's
 * case number.
 */
public final class TemplateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TemplateClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, LayoutSettingsActivity.class), 1002);
    }
}
