/*
 * A single shared, stateless instance acts as a dismiss listener whose handler ignores the dialog
 * passed to it.
 */
package app.listeners;

import android.content.DialogInterface;

public final class AddLocationDismissListener implements DialogInterface.OnDismissListener {

    public static final AddLocationDismissListener INSTANCE = new AddLocationDismissListener();

    // Dismissing needs no further action.
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
