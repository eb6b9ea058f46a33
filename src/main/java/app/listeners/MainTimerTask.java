/*
 * A timer task that, on each tick, hands a StampClockRunnable to the activity's main thread, since
 * a TimerTask runs on the timer's own background thread.
 */
package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.TimerTask;

public final class MainTimerTask extends TimerTask {
    public final MainActivity activity;

    @Override
    public void run() {
        this.activity.runOnUiThread(new StampClockRunnable(this.activity));
    }

    public MainTimerTask(MainActivity activity) {
        this.activity = activity;
    }
}
