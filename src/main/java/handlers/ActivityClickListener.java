/*
 * One OnClickListener class serves two screens: onClick switches on the mode given at construction
 * and casts target for that case, so a mismatched pair throws ClassCastException at click time,
 * and any other mode does nothing.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.listeners.LocationDialogClickListener;
import app.listeners.SharedDialogListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.ArrayList;

import model.SavedLocation;

/**
 * Runs one action per click, chosen by mode; target must have the type that mode's case casts to.
 * Mode 5 is the delete button of the saved-places screen, mode 6 the permission screen's ad button.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ActivityClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 5: {
                MyLocationActivity myLocationActivity = (MyLocationActivity) target;
                // Collects the marked places. With none marked no dialog is shown.
                ArrayList<SavedLocation> list = new ArrayList<>();
                // The adapter's items are read when the button is clicked, so marks set since the
                // screen opened are included; a null selected counts as unmarked.
                for (SavedLocation item : myLocationActivity.adapter.items) {
                    if (Boolean.TRUE.equals(item.selected)) {
                        list.add(item);
                    }
                }
                if (!list.isEmpty()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(myLocationActivity);
                    builder.setTitle("Delete");
                    builder.setMessage("Are you sure you want to delete it!");
                    // The marked places reach LocationDialogClickListener only through Yes.
                    builder.setPositiveButton("Yes", new LocationDialogClickListener(myLocationActivity, list));
                    // No closes the dialog through the shared listener, and nothing is deleted.
                    builder.setNegativeButton("No", SharedDialogListener.MY_LOCATION);
                    builder.show();
                }
                break;
            }
            case 6: {
                PermissionActivity permissionActivity = (PermissionActivity) target;
                // Opens the cross-promotion native's link, as the other screens' ad buttons do.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target
                // activity to the front instead of starting a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The link is read at click time, not when the listener is built, so it follows
                // whichever cross-promotion ad SplashActivity holds at that moment.
                intent.setData(Uri.parse(SplashActivity.customNativeAd.getAdCallToActionUrl()));
                permissionActivity.startActivity(intent);
                break;
            }
        }
    }
}
