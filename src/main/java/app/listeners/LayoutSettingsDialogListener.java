package app.listeners;

import android.content.DialogInterface;

/**
 * Stateless, so one shared INSTANCE serves every dialog that uses it.
 */
public final class LayoutSettingsDialogListener implements DialogInterface.OnClickListener {

    public static final LayoutSettingsDialogListener INSTANCE = new LayoutSettingsDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do: the dialog closes by itself.
    }
}
