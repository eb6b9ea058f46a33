package app.listeners;

import android.content.DialogInterface;

import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;

/**
 * kind 0 reads the layout settings field, and any other kind reads the photo preview field.
 */
public final class PreviewDialogListener implements DialogInterface.OnClickListener {

    public static final PreviewDialogListener LAYOUT_SETTINGS = new PreviewDialogListener(0);
    /**
     * PHOTO_PREVIEW is the "No" button listener of the photo delete dialog.
     */
    public static final PreviewDialogListener PHOTO_PREVIEW = new PreviewDialogListener(1);

    public final int kind;

    public PreviewDialogListener(int kind) {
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
                int i3 = PhotoPreviewActivity.ZERO_VALUE;

                break;
            }
        }
    }
}
