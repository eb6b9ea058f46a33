/*
 * Click listener that commits the language code read from shared preferences together with the
 * isLanguageAppTech flag. It then hands control to the language screen's back handling, which
 * opens the next screen.
 */
package actions;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.LanguageSelectionActivity;

/**
 * Save button of the language screen (mode 2): stores the chosen language, marks the language as
 * chosen so the splash skips this screen from now on, and leaves for the next screen.
 */
public final class SaveClickListener implements View.OnClickListener {

    public final LanguageSelectionActivity activity;

    /** mode is the merged listener's action id; 2, the language save, is the only one used. */
    public SaveClickListener(LanguageSelectionActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A row tap has already stored and applied its code; with none tapped the default "en" is
        // stored.
        String languageCode = MyApplication.preferences.getString("languageAppTech", "en");
        // commit writes synchronously, so both values are on disk before onBackPressed starts the
        // next screen. Writing the code back matters only in the default case, when no row was
        // tapped and nothing was stored yet.
        MyApplication.preferencesEditor.putString("languageAppTech", languageCode)
                .putBoolean("isLanguageAppTech", true).commit();
        // onBackPressed opens MainActivity or PermissionActivity (or only finishes when opened
        // from settings).
        activity.onBackPressed();
    }
}
