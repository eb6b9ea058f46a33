/*
 * LiveData observer on the saved-places screen. It ignores the posted value and uses the arrival
 * as the signal that the delete has finished.
 */
package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;

import java.util.List;

/**
 * Result of the delete task of the saved-places screen: takes the deleted places off the list and
 * hides the delete button.
 */
public final class LocationDeleteObserver implements androidx.lifecycle.Observer<Object> {
    public final MyLocationActivity activity;
    /**
     * The places chosen for deletion. removeAll drops every list element equal, by equals, to any
     * of them, duplicates included.
     */
    public final List items;

    public LocationDeleteObserver(MyLocationActivity myLocationActivity, List list) {
        this.activity = myLocationActivity;
        this.items = list;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MyLocationActivity.LocationAdapter adapter = this.activity.adapter;
        adapter.items.removeAll(this.items);
        this.activity.binding.btDelete.setVisibility(View.GONE);
        // updateEmptyState runs after the removal so it sees the shortened list;
        // notifyDataSetChanged then redraws every row.
        adapter.updateEmptyState();
        adapter.notifyDataSetChanged();
    }
}
