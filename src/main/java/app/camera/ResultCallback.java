package app.camera;

import android.content.DialogInterface;
import android.database.Cursor;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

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
        setPreviewColor(lastSelectedColor);
    }

    public final void setPreviewColor(int i) {
        LayoutSettingsActivity layoutSettingsActivity = (LayoutSettingsActivity) this.target;
        layoutSettingsActivity.dateColorImage.setBackgroundColor(i);
        // The chosen colour is kept as well as shown, so it outlives the preview.
        layoutSettingsActivity.dateColor = i;
    }
}
