package app.camera;

import android.content.DialogInterface;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;

// Positive button of the date colour picker; its target is the LayoutSettingsActivity.
public final class ResultCallback implements ColorPickerClickListener {
    /**
     * The activity whose date colour the chosen colour sets.
     */
    public final Object target;

    public ResultCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        applyDateColor(lastSelectedColor);
    }

    public final void applyDateColor(int colorCode) {
        LayoutSettingsActivity layoutSettingsActivity = (LayoutSettingsActivity) this.target;
        layoutSettingsActivity.dateColorImage.setBackgroundColor(colorCode);
        // The chosen colour is kept as well as shown, so it outlives the preview.
        layoutSettingsActivity.dateColor = colorCode;
    }
}
