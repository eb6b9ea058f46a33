package app.listeners;

import android.content.DialogInterface;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;

/**
 * kind 0 reads the layout settings field, and any other kind reads the location field. Apart from
 * kind, each instance is stateless.
 */
public final class SharedDialogListener implements DialogInterface.OnClickListener {

    /**
     * Shared instances, one for the layout settings dialog and one for the location dialog.
     */
    public static final SharedDialogListener LAYOUT_SETTINGS = new SharedDialogListener(0);
    public static final SharedDialogListener MY_LOCATION = new SharedDialogListener(1);

    public final int kind;

    public SharedDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                int i2 = LayoutSettingsActivity.layoutId;

                break;
            }
            default: {
                int i3 = MyLocationActivity.REQUEST_CODE;

                break;
            }
        }
    }
}
