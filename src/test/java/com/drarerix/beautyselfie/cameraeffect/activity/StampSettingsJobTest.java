/*
 * Drives the stamp settings screen, both on its own and as opened from the camera screen, and
 * checks what the camera screen does with the result. openSettings taps a camera button, checks
 * the request it started and builds LayoutSettingsActivity from that intent. pickColour works on
 * whichever colour dialog is newest, and mapType reads the map type back from the camera's map
 * fragment. The settings screen stores its choices in PrefManager only on done, and the camera
 * screen rebuilds its stamp on RESULT_OK, so the tests check the stored preferences, the rebuilt
 * stamp and a reopened settings screen.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Timer;

import app.listeners.MainTimerTask;
import prefs.PrefManager;

import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stamp settings (J10, J12, J15-J18): chosen on LayoutSettingsActivity, applied by the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class StampSettingsJobTest {

    /** Opens the settings the camera screen asked for with the given button, as the system would. */
    private static LayoutSettingsActivity openSettings(MainActivity main, int button) {
        main.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LayoutSettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        // Both the settings button and the template button must start this screen with request
        // code 1002.
        assertEquals(1002, started.requestCode);
        // Built from the started intent, so the screen sees the same extras it would get at
        // launch.
        LayoutSettingsActivity settings = Robolectric.buildActivity(LayoutSettingsActivity.class, started.intent).setup().get();
        idle();
        return settings;
    }

    /** Taps the swatch of that colour in the picker dialog shown, then its ok button. */
    private static void pickColour(String hex) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> swatches = new ArrayList<>();
        // Swatches are found by a content description containing the hex text, and the first match
        // is tapped.
        dialog.getWindow().getDecorView().findViewsWithText(swatches, hex, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        // The colour takes effect only when ok is pressed; the negative button keeps the previous
        // colour.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static int mapType(MainActivity main) {
        int[] type = {0};
        // getMapAsync answers later, so idle runs the callback. If the callback never runs, the
        // result stays 0.
        main.mapFragment.getMapAsync(map -> type[0] = map.getMapType());
        idle();
        return type[0];
    }

    // J10, J15-J18: settings opened from the camera screen, layout 5, red text, alpha 200, hybrid, done.
    @Test
    public void doneAppliesTheChoicesToTheCameraStampAndReopensWithThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutSettingsActivity settings = openSettings(main, R.id.btSetting);
        ((RecyclerView) settings.findViewById(R.id.viewPagerMain)).getChildAt(4).performClick();
        // Thumbnail child 4 is layout 5. Children count from 0 and layout ids from 1, as child 2
        // giving layout 3 shows in a later test.
        settings.findViewById(R.id.layout_rel_category_rel_colors).performClick();
        settings.findViewById(R.id.img_text_color).performClick();
        pickColour("#FF0000");
        ((SeekBar) settings.findViewById(R.id.alpha_seekbar)).setProgress(200);
        settings.findViewById(R.id.layout_rel_category_map_type).performClick();
        settings.findViewById(R.id.img_hybrid).performClick();
        settings.findViewById(R.id.btDone).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // The old clock is kept so it can be checked after the stamp is rebuilt.
        Timer clock = main.timer;
        // The result carries no data, so the camera screen must take the choices from what was
        // stored.
        shadowOf(main).receiveResult(new Intent(main, LayoutSettingsActivity.class), Activity.RESULT_OK, null);
        idle();
        // The rebuilt stamp's clock replaces the old one, which is cancelled (it takes no more ticks).
        assertThrows(IllegalStateException.class, () -> clock.schedule(new MainTimerTask(main), 60000));
        // Layout 5: map, date and coordinates, no place line, no weather.
        assertNotNull(main.stampLayout.findViewById(R.id.mapView));
        assertNull(main.stampLayout.findViewById(R.id.txt_gps_stamp_location));
        assertNull(main.stampLayout.findViewById(R.id.txt_gps_stamp_weather));
        assertEquals(Color.RED, ((TextView) main.stampLayout.findViewById(R.id.txt_gps_stamp_lat_degree)).getCurrentTextColor());
        // setAlphaComponent replaces the 0x80 alpha of #80000000 with 200 (0xC8), giving
        // 0xC8000000 as the stamp background.
        assertEquals(ColorUtils.setAlphaComponent(Color.parseColor("#80000000"), 200),
                ((ColorDrawable) main.stampLayout.getBackground()).getColor());
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, mapType(main));

        // Reopening loads the stored choices. layoutId is static, so it is read off the class,
        // while the colour, alpha and map-type borders are read from the new screen.
        LayoutSettingsActivity again = openSettings(main, R.id.btSetting);
        assertEquals(5, LayoutSettingsActivity.layoutId);
        assertEquals(Color.RED, again.textColor);
        assertEquals(200, ((SeekBar) again.findViewById(R.id.alpha_seekbar)).getProgress());
        assertEquals(again.getColor(R.color.material_green), again.hybridImage.getBorderColor());
        assertEquals(again.getColor(R.color.white), again.normalImage.getBorderColor());
    }

    // J18: back leaves without storing anything.
    @Test
    public void backLeavesTheStoredSettingsAsTheyWere() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutSettingsActivity settings = openSettings(main, R.id.btSetting);
        ((RecyclerView) settings.findViewById(R.id.viewPagerMain)).getChildAt(1).performClick();
        // A layout and the terrain map are chosen here, then discarded by back.
        settings.findViewById(R.id.img_terrain).performClick();
        settings.findViewById(R.id.btBack).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        // Getting the -1 default back means the key was never written.
        assertEquals(-1, PrefManager.getInstance().getInt("STAMP_LAYOUT_ID", -1));
        assertEquals(-1, PrefManager.getInstance().getInt("STAMP_MAP_TYPE", -1));
    }

    // J12: the template button (the stamp itself) opens the same settings for 1002.
    @Test
    public void templateButtonOpensTheStampSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The assertions inside openSettings make up the whole check.
        openSettings(main, R.id.gallery_rel_bottom_stamp);
    }

    // J15: the tapped thumbnail gets the green border, the others white.
    @Test
    public void tappedThumbnailIsMarkedChosen() {
        LayoutSettingsActivity settings = Robolectric.buildActivity(LayoutSettingsActivity.class).setup().get();
        idle();
        RecyclerView list = settings.findViewById(R.id.viewPagerMain);
        // Child 2 is layout 3.
        list.getChildAt(2).performClick();
        idle();
        assertEquals(3, LayoutSettingsActivity.layoutId);
        // Only the tapped thumbnail has the green border; every other laid-out one is white.
        for (int i = 0; i < list.getChildCount(); i++) {
            com.makeramen.roundedimageview.RoundedImageView image = list.getChildAt(i).findViewById(R.id.img_theme);
            assertEquals(settings.getColor(i == 2 ? R.color.material_green : R.color.white), image.getBorderColor());
        }
    }

    // J16: background and date colours through their pickers; cancel keeps the colour.
    @Test
    public void backgroundAndDateColoursAreStoredOnDone() {
        LayoutSettingsActivity settings = Robolectric.buildActivity(LayoutSettingsActivity.class).setup().get();
        settings.findViewById(R.id.img_bg_color).performClick();
        pickColour("#0000FF");
        settings.findViewById(R.id.img_date_color).performClick();
        pickColour("#00FF00");
        settings.findViewById(R.id.img_text_color).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Done stores the picked background and date colours. The text colour stays white because
        // its dialog was cancelled, and the untouched alpha is stored as 100.
        settings.findViewById(R.id.btDone).performClick();

        assertEquals(Color.BLUE, PrefManager.getInstance().getInt("STAMP_BG_COLOR", 0));
        assertEquals(Color.GREEN, PrefManager.getInstance().getInt("STAMP_DATE_COLOR", 0));
        assertEquals(Color.WHITE, PrefManager.getInstance().getInt("STAMP_TEXT_COLOR", 0));
        assertEquals(100, PrefManager.getInstance().getInt("STAMP_BG_ALPHA", 0));
    }

    // J17: each map type image stores its number (1 normal, 2 hybrid, 3 satellite, 4 terrain).
    @Test
    public void eachMapTypeImageChoosesItsType() {
        LayoutSettingsActivity settings = Robolectric.buildActivity(LayoutSettingsActivity.class).setup().get();
        int[] images = {R.id.img_normal, R.id.img_hybrid, R.id.img_satellite, R.id.img_terrain};
        // Going from terrain back to normal means every click moves the choice off another image,
        // so the previously chosen border turning white is checked too.
        for (int i = images.length - 1; i >= 0; i--) {
            settings.findViewById(images[i]).performClick();
            assertEquals(i + 1, settings.mapType);
            for (int j = 0; j < images.length; j++) {
                int border = ((com.makeramen.roundedimageview.RoundedImageView) settings.findViewById(images[j])).getBorderColor();
                assertEquals(settings.getColor(i == j ? R.color.material_green : R.color.white), border);
            }
        }
        // Choosing map types never closes the screen.
        assertFalse(settings.isFinishing());
    }
}
