package app.listeners;

import android.content.DialogInterface;

/**
 * A dialog button that needs no action of its own; kind only tells the shared instances apart.
 * Apart from kind, each instance is stateless.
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
        // Nothing to do: the dialog closes by itself.
    }
}
