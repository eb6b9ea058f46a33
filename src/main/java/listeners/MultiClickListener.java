/*
 * Routes a click to one of several actions, picked by a fixed actionId, with a target whose type
 * must match that id. The actions open a 12-hour time picker seeded with the current time, open a
 * colour wheel for the date and time text colour, open the tools screen, close the map with an
 * optional interstitial, or move on from the splash screen. The dialogs hand their results to
 * separate listener objects, and this class does no further work on them.
 */
package listeners;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.search.SearchView;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import app.camera.ResultCallback;

import app.listeners.LocationClickListener;
import app.listeners.SharedDialogListener;
import app.listeners.TextColorCallback;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Values 2 to 5 have their own branches; every other value uses the SplashActivity branch.
     */
    public final int actionId;
    public final Object target; // The object the selected action works on

    public MultiClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any id outside 2 to 5, including negatives, takes the default branch and needs a
        // SplashActivity.
        switch (actionId) {
            case 2: // time
                AddLocationActivity activity = (AddLocationActivity) target;
                // The picker starts from the current wall-clock time in the device's default time
                // zone.
                Calendar currentTime = Calendar.getInstance(TimeZone.getDefault());
                int hourOfDay = currentTime.get(Calendar.HOUR_OF_DAY);
                // Calendar.MINUTE is already between 0 and 59, so the modulo changes nothing; for
                // example, 45 stays 45.
                int minute = currentTime.get(Calendar.MINUTE) % 60;
                com.google.android.material.timepicker.MaterialTimePicker.Builder timePickerBuilder = new com.google.android.material.timepicker.MaterialTimePicker.Builder();
                timePickerBuilder.setTimeFormat(com.google.android.material.timepicker.TimeFormat.CLOCK_12H);
                timePickerBuilder.setMinute(minute % 60);
                // The 12-hour clock shows AM before noon, PM from noon; e.g. 14:05 shows 2:05 PM.
                timePickerBuilder.setHour(hourOfDay);
                timePickerBuilder.setTitleText("Select Time");
                com.google.android.material.timepicker.MaterialTimePicker timePicker = timePickerBuilder.build();
                // The chosen time is handled by a LocationClickListener bound to this activity and
                // picker, with id 0.
                timePicker.addOnPositiveButtonClickListener(new LocationClickListener(activity, timePicker, 0));
                timePicker.show(activity.getSupportFragmentManager(), "tag");
                break;
            case 3: //textColor
                LayoutSettingsActivity settingsActivity = (LayoutSettingsActivity) target;
                ColorPickerDialogBuilder colorPickerDialog = ColorPickerDialogBuilder.with(settingsActivity);
                colorPickerDialog.setTitle("Choose Date Time Color");
                // The wheel opens on the activity's current dateColor.
                colorPickerDialog.initialColor(settingsActivity.dateColor);
                colorPickerDialog.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorPickerDialog.density(12);
                // Live selections go to a shared TextColorCallback instance. The ok button goes to
                // a ResultCallback bound to this activity, and cancel goes to the shared
                // LAYOUT_SETTINGS listener.
                colorPickerDialog.setOnColorSelectedListener(TextColorCallback.instance);
                colorPickerDialog.setPositiveButton("ok", new ResultCallback(settingsActivity));
                colorPickerDialog.setNegativeButton("cancel", SharedDialogListener.LAYOUT_SETTINGS);
                colorPickerDialog.build().show();
                break;
            case 4: // moreTools
                MainActivity mainActivity = (MainActivity) target;
                // Counted before the tools screen starts, as in the other screen changes.
                MyApplication.interstitialCounter++;
                mainActivity.startActivity(new Intent(mainActivity, MoreToolsActivity.class ));
                break;
            case 5: // mapBack
                MapActivity mapActivity = (MapActivity) target;
                MyApplication.interstitialCounter++;
                // finish() only asks for the activity to close, so mapActivity can still be passed
                // to the interstitial calls below.
                mapActivity.finish();
                // Works like the creations branch in ActionClickListener: the list is chosen by
                // the cross-promotion flag, and each enabled entry named
                // view_map_back_interstitial triggers one call.
                if (MyApplication.isCrossPromotionEnabled()) {
                    for( int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i += 1) {
                        if(SplashActivity.crossPromotionAdsList.get(i).getAdsName().equals("view_map_back_interstitial")
                                && SplashActivity.crossPromotionAdsList.get(i).getEnableAds()) {
                            MainActivity.launchInterstitialIfDue(mapActivity);

                        }

                    }

                } else {
                    for( int i = 0; i < SplashActivity.adsList.size(); i += 1) {
                        if(SplashActivity.adsList.get(i).getAdsName().equals("view_map_back_interstitial")
                                && SplashActivity.adsList.get(i).getEnableAds()) {
                            MainActivity.showInterstitialIfDue(mapActivity);

                        }

                    }

                }
                break;
            default: // continue from splash
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.openNextScreen();
                break;
        }
    }
}
