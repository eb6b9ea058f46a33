package app.listeners;

import android.content.DialogInterface;

/**
 * A dialog button that needs no action of its own; kind only tells the shared instances apart.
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
        // Nothing to do: the dialog closes by itself.
    }
}
