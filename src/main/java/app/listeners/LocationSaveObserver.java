/*
 * Waits for the id of a saved location; on a non-null value it shows a toast, stores the id in the
 * location, returns the location as an OK result under "location" and closes the screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import model.SavedLocation;
import app.utils.AppUtils;

import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;

public final class LocationSaveObserver implements androidx.lifecycle.Observer<Object> {
    public final AddLocationActivity activity;
    public final SavedLocation location;

    public LocationSaveObserver(AddLocationActivity addLocationActivity, SavedLocation savedLocation) {
        this.activity = addLocationActivity;
        this.location = savedLocation;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (obj != null) {
            AppUtils.INSTANCE.showToast(this.activity, "Location saved");
            // Expects a Long id, narrowed to int; a value of another type fails this cast.
            this.location.id = (int) ((Long) obj).longValue();
            Intent intent = new Intent();
            intent.putExtra("location", this.location);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
