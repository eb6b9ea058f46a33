package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;

import java.util.Iterator;
import java.util.Objects;

import model.SavedLocation;

/**
 * A long press marks the item selected and shows btDelete while any item in the adapter is
 * selected.
 */
public final class LocationItemLongClickListener implements View.OnLongClickListener {

    public final MyLocationActivity.LocationAdapter.LocationViewHolder holder;
    public final SavedLocation item;
    public final MyLocationActivity.LocationAdapter adapter;

    public LocationItemLongClickListener(MyLocationActivity.LocationAdapter.LocationViewHolder holder, SavedLocation item, MyLocationActivity.LocationAdapter adapter) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        Objects.requireNonNull(holder);
        // Set before the scan, so the scan finds at least this item whenever it is in adapter.items.
        item.selected = Boolean.TRUE;
        Iterator<SavedLocation> iterator = adapter.items.iterator();
        // first selected item, or null when none is selected
        SavedLocation selectedItem;
        while (true) {
            if (!iterator.hasNext()) {
                selectedItem = null;
                break;
            }
            selectedItem = iterator.next();
            if (selectedItem.selected) {
                break;
            }
        }
        // btDelete shows when some item is selected.
        holder.adapter.activity.binding.btDelete.setVisibility(selectedItem != null ? View.VISIBLE : View.GONE);
        adapter.notifyItemChanged(holder.getAdapterPosition());
        // Returning true consumes the long press.
        return true;
    }
}
