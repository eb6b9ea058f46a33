package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

/**
 * Holds only a MainActivity reference and adds no behaviour of its own.
 */
public final class MainActivityHolder extends w.s0.i_2 {

    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
