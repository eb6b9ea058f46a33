/*
 * Opens AddLocationActivity with a SavedLocation built from a capture's address, coordinates, date
 * and time, and launches it through MainActivity's addLocationLauncher so the result reaches that
 * launcher's callback.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import model.CaptureItem;
import model.SavedLocation;

import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.Objects;

public final class LocationEditClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CaptureItem capture;

    public LocationEditClickListener(MainActivity mainActivity, CaptureItem captureItem) {
        this.activity = mainActivity;
        this.capture = captureItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        CaptureItem captureItem = this.capture;
        Objects.requireNonNull(mainActivity);
        // The first argument is empty and the last is FALSE; the capture supplies every other
        // field.
        SavedLocation savedLocation = new SavedLocation("", captureItem.address, captureItem.latitude, captureItem.longitude, captureItem.date, captureItem.time, Boolean.FALSE);
        Intent intent = new Intent(mainActivity, AddLocationActivity.class);
        // The "location" key is the same one LocationSaveObserver uses for its result.
        intent.putExtra("location", savedLocation);
        mainActivity.addLocationLauncher.launch(intent);
    }
}
