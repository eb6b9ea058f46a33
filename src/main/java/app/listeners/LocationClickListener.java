package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.SavedLocation;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

/**
 * For type 0, target is an AddLocationActivity and payload is a time picker. For any other type,
 * target is a LocationViewHolder and payload is its SavedLocation. A mismatched pair fails the casts
 * only when the view is clicked.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public LocationClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AddLocationActivity addLocationActivity = (AddLocationActivity) this.target;
                MaterialTimePicker timePicker = (MaterialTimePicker) this.payload;
                addLocationActivity.getClass();
                // The hour is reduced modulo 24 before it is set as the hour of day, and the
                // minute is set as the minute. With the 12-hour "hh:mm aaa" pattern, hour 13 and
                // minute 5 print as 01:05 PM in an English locale.
                int hour = timePicker.getHour() % 24;
                int minute = timePicker.getMinute();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                addLocationActivity.binding.timeText.setText(new SimpleDateFormat("hh:mm aaa").format(calendar.getTime()));
                return;
            default:
                MyLocationActivity.LocationAdapter.LocationViewHolder locationViewHolder = (MyLocationActivity.LocationAdapter.LocationViewHolder) this.target;
                SavedLocation savedLocation = (SavedLocation) this.payload;
                // In selection mode, mark or unmark the item and keep the done button shown while any item is selected
                if (locationViewHolder.adapter.activity.binding.btDelete.getVisibility() == View.VISIBLE) {
                    savedLocation.selected = !savedLocation.selected;
                    Iterator<SavedLocation> it = locationViewHolder.adapter.items.iterator();
                    SavedLocation selectedLocation = null;
                    while (it.hasNext()) {
                        SavedLocation next = it.next();
                        if (next.selected) {
                            selectedLocation = next;
                            break;
                        }
                    }
                    locationViewHolder.adapter.activity.binding.btDelete.setVisibility(selectedLocation != null ? View.VISIBLE : View.GONE);
                    RecyclerView.Adapter adapter = locationViewHolder.adapter;
                    // Only this row's adapter position is passed on, not the whole list.
                    int position = locationViewHolder.getAdapterPosition();
                    adapter.notifyItemChanged(position);
                    return;
                }
                // Outside selection mode, a tap returns the item only if this screen was opened
                // with a "location" extra. Otherwise the tap has no effect.
                if (locationViewHolder.adapter.activity.getIntent().getSerializableExtra("location") != null) {
                    Intent intent = new Intent();
                    intent.putExtra("location", savedLocation);
                    // The caller reads the chosen SavedLocation under the same
                    // "location" key.
                    locationViewHolder.adapter.activity.setResult(Activity.RESULT_OK, intent);
                    locationViewHolder.adapter.activity.finish();
                    return;
                }
                return;
        }
    }
}
