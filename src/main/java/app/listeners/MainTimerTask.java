package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.TimerTask;

public final class MainTimerTask extends TimerTask {
    public final MainActivity activity;

    @Override
    public void run() {
        // TimerTask runs on the timer's own thread, so the work is posted to the UI thread.
        this.activity.runOnUiThread(new androidx.appcompat.widget.t0_2(this, 11));
    }

    public MainTimerTask(MainActivity activity) {
        this.activity = activity;
    }
}
