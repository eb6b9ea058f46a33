/*
 * Callback variant whose every hook throws a NullPointerException with no message, so any cancel,
 * error or result delivery fails at once.
 */
package camera;

import com.onesignal.x2_2;

public final class ThrowingCallbacks extends CameraCallbacks {
    @Override
    public final void onCancelled() {
        throw new NullPointerException();
    }

    @Override
    public final void onCaptureResult(ExifMetadata captureResult) {
        throw new NullPointerException();
    }

    @Override
    public final void onError(x2_2 error) {
        throw new NullPointerException();
    }
}
