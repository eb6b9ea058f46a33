/*
 * Maps capture callbacks onto a completer: a capture result completes it with null, while an error
 * or a start event fails it with an exception.
 */
package app.tasks;

import callbacks.FutureAdapter.CallbackCompleter;
import camera.CaptureCallback;
import camera.ExifMetadata;
import capture.CaptureFailedException;
import com.onesignal.x2_2;

import java.util.Objects;

public final class CaptureRequestCallback extends CaptureCallback
{
    public final CallbackCompleter completer;

    public CaptureRequestCallback(CallbackCompleter completer) {
        this.completer = completer;
    }

    @Override
    public void onCaptureResult(ExifMetadata totalCaptureResult) {
        this.completer.set(null);
    }

    @Override
    public void onError(x2_2 reason) {
        // A null reason throws NullPointerException here, before the completer is touched.
        Objects.requireNonNull(reason);
        String sb = "Capture request failed with reason " + android.support.v4.media.a_2.s(1);
        this.completer.setException(new CaptureFailedException(sb));
    }

    @Override
    public void onStarted() {
        // Fails the completer with a ViewModelFactory exception carrying the camera-closed
        // message.
        this.completer.setException(new ViewModelFactory("Capture request is cancelled because camera is closed"));
    }
}
