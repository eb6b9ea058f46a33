/*
 * Runs one clock tick by copying the stamp's current date, time and colour from MainActivity's
 * fields into its date/time view.
 */
package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

/**
 * One clock tick on the UI thread: shows the stamp's date and time (kept current in stampData by
 * MainActivity.updateDateTime) in the date/time view of the stamp layout on screen, in the stamp's
 * date colour.
 */
public final class StampClockRunnable implements Runnable {
    public final MainActivity activity;

    public StampClockRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity mainActivity = this.activity;
        // While either value is null the tick does nothing, so a tick that fires with no stamp
        // view or data leaves the screen as it is.
        if (mainActivity.dateTimeView != null && mainActivity.stampData != null) {
            // A date D and a time T are shown as "D T".
            mainActivity.dateTimeView.setText(mainActivity.stampData.date + " " + mainActivity.stampData.time);
            mainActivity.dateTimeView.setTextColor(mainActivity.stampDateColor);
        }
    }
}
