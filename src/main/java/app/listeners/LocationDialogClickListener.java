/*
 * Deletes a chosen set of saved locations when a dialog button is pressed. The delete runs in a
 * background task, and the activity reacts to its result.
 */
package app.listeners;

import android.content.DialogInterface;

import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;

import java.util.List;
import java.util.Objects;

import tasks.DeleteLocationsTask;
import tasks.PhotoViewModel;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {
    public final MyLocationActivity activity;
    public final List items;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MyLocationActivity myLocationActivity = this.activity;
        List list = this.items;
        PhotoViewModel photoViewModel = myLocationActivity.viewModel;
        // Throws NullPointerException before any work starts if the activity has no view model
        // yet.
        Objects.requireNonNull(photoViewModel);
        androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
        new DeleteLocationsTask(photoViewModel, list, result).execute(new Void[0]);
        // With the activity as lifecycle owner, the task's result is delivered only while the
        // activity is active. The observer also receives the list that was deleted.
        result.observe(myLocationActivity, new LocationDeleteObserver(myLocationActivity, list));
    }

    public LocationDialogClickListener(MyLocationActivity myLocationActivity, List list) {
        this.activity = myLocationActivity;
        this.items = list;
    }
}
