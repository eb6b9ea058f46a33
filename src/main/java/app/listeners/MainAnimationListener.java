package app.listeners;

import android.media.MediaActionSound;
import android.util.Size;
import android.view.animation.Animation;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import androidx.core.content.ContextCompat;

public final class MainAnimationListener implements Animation.AnimationListener {
    // One player for every capture, so its sound pool is made once, not per capture.
    private static final MediaActionSound SHUTTER_SOUND = new MediaActionSound();
    public final MainActivity activity;

    @Override
    public void onAnimationEnd(Animation animation) {
        MainActivity mainActivity = this.activity;
        // Capture starts only when the animation ends and imageCapture is set. Otherwise the
        // animation plays without capturing.
        if (mainActivity.imageCapture != null) {
            new Size(mainActivity.binding.viewFinder.getWidth(), mainActivity.binding.viewFinder.getHeight());
            mainActivity.imageCapture.takePicture(ContextCompat.getMainExecutor(mainActivity), new PhotoCaptureCallback(mainActivity));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The sound plays as the animation starts.
        SHUTTER_SOUND.play(MediaActionSound.SHUTTER_CLICK);
    }

    public MainAnimationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
