package app.listeners;

import android.content.DialogInterface;

import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

/**
 * Stateless, so the single shared INSTANCE is reused for every dialog.
 */
public final class MapDialogListener implements DialogInterface.OnClickListener {

    public static final MapDialogListener INSTANCE = new MapDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MapActivity.DEFAULT_CODE;
    }
}
