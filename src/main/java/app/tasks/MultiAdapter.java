package app.tasks;

import androidx.appcompat.widget.PopupMenu;

/**
 * One class served several interfaces; kind told the instances apart. The app uses kind 5,
 * sizeAdapter, as the dismiss listener of the map-type menu of MapActivity.
 */
public final class MultiAdapter implements PopupMenu.OnDismissListener {
    public final int kind;

    public MultiAdapter(int id) {
        this.kind = id;
    }

    // Closing the menu needs no further action.
    @Override
    public final void onDismiss(PopupMenu menu) {
    }

    public static final MultiAdapter sizeAdapter = new MultiAdapter(5);
}
