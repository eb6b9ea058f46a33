package app.listeners;

import android.content.DialogInterface;

/**
 * Stateless, so the single shared INSTANCE is reused for every dialog.
 */
public final class MapDialogListener implements DialogInterface.OnClickListener {

    public static final MapDialogListener INSTANCE = new MapDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do: the dialog closes by itself.
    }
}
