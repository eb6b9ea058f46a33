package callbacks;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.camera.DeferredCallbacks;
import app.listeners.LayoutSettingsDialogListener;
import app.listeners.TextColorCallback;

/**
 * Background colour of the stamp: shows a colour picker seeded with bgColor; ok hands the chosen
 * colour to DeferredCallbacks.applyBackground. index is the kind its caller gives (3).
 */
public final class BackgroundColorClickListener implements View.OnClickListener {

    public final LayoutSettingsActivity activity;
    public final int index;

    public BackgroundColorClickListener(LayoutSettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Background Color");
        builder.initialColor(activity.bgColor);
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorSelectedListener(TextColorCallback.instance);
        builder.setPositiveButton("ok", new DeferredCallbacks(activity, index));
        builder.setNegativeButton("cancel", LayoutSettingsDialogListener.INSTANCE);
        builder.build().show();
    }
}
