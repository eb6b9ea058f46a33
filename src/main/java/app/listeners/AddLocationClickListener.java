/*
 * A single shared instance acts as a dialog click listener whose handler ignores both the dialog
 * and the button index.
 */
package app.listeners;

import android.content.DialogInterface;

public final class AddLocationClickListener implements DialogInterface.OnClickListener {

    public static final AddLocationClickListener INSTANCE = new AddLocationClickListener();

    // Clicking needs no further action.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
