/*
 * Robolectric tests drive the first-run language screen through its real views and check what it
 * saves, which locale it applies and which screen it starts next. Each test builds the activity
 * from an intent, clicks views, then reads the next started activity from the application shadow
 * through next(). Granted permissions decide where the back button leads. Saving changes the
 * process default locale, so restoreLocale puts back the value captured before the test ran.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: the first-run language screen stores the chosen language, marks it chosen and goes on. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {
    /**
     * JUnit makes a new instance for every test, so this field and locale below hold their values
     * as they were just before this test started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Without this reset the "es" default set by saving would leak into every later test in
        // the process.
        Locale.setDefault(locale);
    }

    /**
     * setup() runs create, start and resume, so the views and the adapter's first layout exist
     * before the test touches them.
     */
    private LanguageSelectionActivity open(Intent intent) {
        return Robolectric.buildActivity(LanguageSelectionActivity.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only activities
     * started since the previous call; it yields null when nothing was started.
     */
    private String next() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void choosingALanguageAndSavingStoresItAndOpensThePermissionScreen() {
        LanguageSelectionActivity screen = open(new Intent(app, LanguageSelectionActivity.class));
        RecyclerView list = screen.findViewById(R.id.select_lan_recyclerview);
        // The Save button stays hidden until a row is chosen.
        assertEquals(View.GONE, screen.findViewById(R.id.btnSave).getVisibility());
        // Row 2 is the one the assertions below tie to the "es" code; its view holder must already
        // be laid out, which setup() ensures.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Draining the main looper lets the adapter rebind after the click, so the radio icon read
        // next shows the new choice.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView radio = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rbLanguage);
        assertEquals(R.drawable.ic_select_btn, shadowOf(radio.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("es", MyApplication.preferences.getString("languageAppTech", null));
        assertTrue(MyApplication.preferences.getBoolean("isLanguageAppTech", false));
        // Saving applies the language to the JVM default locale as well as the preferences.
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals(PermissionActivity.class.getName(), next());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backGoesToTheCameraWhenAllIsGrantedAndOnlyClosesWhenOpenedFromSettings() {
        // Camera, both location permissions and media location are all granted here, and with that
        // set back leads to the camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_MEDIA_LOCATION);
        LanguageSelectionActivity screen = open(new Intent(app, LanguageSelectionActivity.class));
        screen.findViewById(R.id.btBack).performClick();
        assertEquals(MainActivity.class.getName(), next());
        // With is_setting true the same back button only finishes the screen, so next() finds
        // nothing started.
        screen = open(new Intent(app, LanguageSelectionActivity.class).putExtra("is_setting", true));
        screen.findViewById(R.id.btBack).performClick();
        assertNull(next());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backGoesToThePermissionScreenWhileTheCameraIsDeniedThoughStorageIsGranted() {
        // Location and both storage permissions are granted but the camera is not, and that one
        // missing permission is enough to send back to the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(new Intent(app, LanguageSelectionActivity.class)).findViewById(R.id.btBack).performClick();
        assertEquals(PermissionActivity.class.getName(), next());
    }
}
