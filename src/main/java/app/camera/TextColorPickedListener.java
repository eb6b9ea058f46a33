/*
 * Colour picker confirm callback that writes the last selected colour to two places on the layout
 * settings activity: the preview swatch and the textColor field.
 */
package app.camera;

import android.content.DialogInterface;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * Positive button of the text colour picker: shows the chosen colour on textColorImage and keeps
 * it in textColor. index is the kind its caller gives (11, the text colour).
 */
public final class TextColorPickedListener implements ColorPickerClickListener {
    public final LayoutSettingsActivity activity;
    public final int index;

    public TextColorPickedListener(LayoutSettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        // The swatch is painted with the raw colour int, the same value that is stored next.
        activity.textColorImage.setBackgroundColor(lastSelectedColor);
        // Both values come from the same int, so after a confirm the swatch always shows what
        // textColor holds.
        activity.textColor = lastSelectedColor;
    }
}
