package actions;

import android.content.res.Configuration;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.LanguageSelectionActivity;

import java.util.Locale;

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
        // A row tap has already stored its code; with none tapped the default "en" is stored.
        String languageCode = MyApplication.preferences.getString("languageAppTech", "en");
        MyApplication.preferencesEditor.putString("languageAppTech", languageCode)
                .putBoolean("isLanguageAppTech", true).commit();
        // Applied as a row tap applies it, here to the application's resources so the next
        // screens use it too.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        activity.getApplicationContext().getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        // onBackPressed opens MainActivity or PermissionActivity (or only finishes when opened
        // from settings).
        activity.onBackPressed();
    }
}
