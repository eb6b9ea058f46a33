package app.camera;

import com.onesignal.x2_2;

import app.tasks.CameraControl;
import camera.CameraCallbacks;
import camera.CameraErrors;
import camera.ExifMetadata;
import futures.CallbackFutures;

/** A {@link CameraCallbacks} implementation for completing a callback. */
public final class CompleterCallback extends CameraCallbacks {
    /**
     * May be null. Every callback then does nothing.
     */
    public final CallbackFutures.CallbackCompleter completer;

    /**
     * Constructs a callback
     *
     * @param completer The callback completer. This may be {@code null} in which case no action
     *                  will occur when any of the callbacks are called.
     */
    public CompleterCallback(CallbackFutures.CallbackCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void onCaptureResult(ExifMetadata exifMetadata) {
        if (completer != null) {
            completer.set(exifMetadata);
        }
    }

    /**
     * The error value is not inspected. Any error fails the completer with CameraClosedException.
     */
    @Override
    public final void onError(x2_2 error) {
        if (completer != null) {
            completer.setException(new CameraErrors.CameraClosedException());
        }
    }

    /**
     * A cancelled capture fails the completer with OperationCanceledException rather than
     * leaving it waiting for a result.
     */
    @Override
    public final void onCancelled() {
        if (completer != null) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is closed"));
        }
    }
}
