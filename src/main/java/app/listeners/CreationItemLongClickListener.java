/*
 * Long-press handler for one capture row on the creation screen. It flags that row's item as
 * selected, reveals the activity's delete button through the holder's adapter, and asks the
 * adapter to rebind only that row.
 */
package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;

import java.util.Objects;

import model.CaptureItem;

/**
 * A long press marks the capture selected (its check mark shows) and shows the delete button,
 * whose ActionClickListener case 5 deletes every selected capture.
 */
public final class CreationItemLongClickListener implements View.OnLongClickListener {

    public final MyCreationActivity.CreationAdapter.CreationViewHolder holder;
    public final CaptureItem item;

    public CreationItemLongClickListener(MyCreationActivity.CreationAdapter.CreationViewHolder holder, CaptureItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Throws NullPointerException for a null holder before any state changes.
        Objects.requireNonNull(holder);
        // A long press only ever selects; pressing an already selected item sets it again and
        // rebinds the row without deselecting it.
        item.isSelected = Boolean.TRUE;
        holder.adapter.activity.binding.deleteButton.setVisibility(View.VISIBLE);
        // Only this row is rebound, not the whole list.
        holder.adapter.notifyItemChanged(holder.getAdapterPosition());
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
