package app.listeners;

import android.content.DialogInterface;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;

/**
 * Stateless, so one shared INSTANCE serves every dialog that uses it.
 */
public final class LayoutSettingsDialogListener implements DialogInterface.OnClickListener {

    public static final LayoutSettingsDialogListener INSTANCE = new LayoutSettingsDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = LayoutSettingsActivity.layoutId;
    }
}
