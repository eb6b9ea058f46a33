package app.listeners;

import android.content.DialogInterface;

/**
 * Shared stateless instance for a dialog button that needs no action of its own.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do: the dialog closes by itself.
    }
}
