/*
 * Click listener that starts LanguageSelectionActivity from the More tools screen with the boolean
 * extra is_setting set to true. The language screen reads that extra to pick its settings
 * behaviour.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.LanguageSelectionActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;

/**
 * Language row of the More tools screen (mode 4): opens the language screen in settings mode, so
 * that it returns here instead of going on to the next start-up screen.
 */
public final class LanguageClickListener implements View.OnClickListener {

    public final MoreToolsActivity activity;

    /** mode is the merged listener's action id; 4, the language row, is the only one used. */
    public LanguageClickListener(MoreToolsActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, LanguageSelectionActivity.class);
        // The key must match the one the language screen reads. This screen is not finished, so
        // leaving the language screen comes back to it.
        intent.putExtra("is_setting", true);
        activity.startActivity(intent);
    }
}
