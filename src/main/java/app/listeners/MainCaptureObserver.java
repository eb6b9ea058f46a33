package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.List;

import models.CaptureItem;

/**
 * Keeps the main screen's thumbnail in step with the capture list.
 */
public final class MainCaptureObserver implements androidx.lifecycle.t_2 {

    public final MainActivity activity;

    public MainCaptureObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(Object obj) {
        List<CaptureItem> list = (List<CaptureItem>) obj;
        if (list != null && !list.isEmpty()) {
            // The last element is taken as the newest capture and stored for the preview click.
            this.activity.lastCapture = list.get(list.size() - 1);
            ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.f(this.activity).k(list.get(list.size() - 1).imagePath).e())
                    .E(this.activity.binding.captureThumb);
        } else {
            // A null or empty list resets the thumbnail to the default icon. lastCapture keeps its
            // previous value.
            this.activity.binding.captureThumb.setImageResource(R.drawable.my_capture_icon);
        }
    }
}
