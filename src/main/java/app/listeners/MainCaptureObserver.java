/*
 * LiveData observer that keeps MainActivity's capture thumbnail in step with the capture list. The
 * last element is treated as the newest: it is stored as lastCapture and loaded center-cropped
 * into myCaptureImage with Glide. A null or empty list falls back to the default icon.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.List;

import model.CaptureItem;

public final class MainCaptureObserver implements Observer<List<CaptureItem>> {

    public final MainActivity activity;

    public MainCaptureObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<CaptureItem> list) {
        if (list != null && !list.isEmpty()) {
            this.activity.lastCapture = list.get(list.size() - 1);
            Glide.with(this.activity).load(list.get(list.size() - 1).imagePath).centerCrop()
                    .into(this.activity.binding.myCaptureImage);
        } else {
            // lastCapture is left as it was, so it can still point to a capture after the list
            // empties.
            this.activity.binding.myCaptureImage.setImageResource(R.drawable.my_capture_icon);
        }
    }
}
