/*
 * Fills the location list adapter from a LiveData list of locations, then refreshes the adapter's
 * empty state and rows.
 */
package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;

import java.util.List;

public final class LocationObserver implements androidx.lifecycle.Observer<Object> {
    public final MyLocationActivity activity;

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        MyLocationActivity.LocationAdapter locationAdapter = this.activity.adapter;
        if (locationAdapter != null) {
            // New entries are appended to the existing items and never replace them. A null or
            // empty list adds nothing but still refreshes the empty state and the view.
            if (!(list == null || list.isEmpty())) {
                locationAdapter.items.addAll(list);
            }
            locationAdapter.updateEmptyState();
            locationAdapter.notifyDataSetChanged();
        }
    }

    public LocationObserver(MyLocationActivity myLocationActivity) {
        this.activity = myLocationActivity;
    }
}
