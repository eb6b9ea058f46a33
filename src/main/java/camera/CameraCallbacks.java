/*
 * Callback base class for capture outcomes; every hook is an empty no-op by default.
 */
package camera;

import com.onesignal.x2_2;

public abstract class CameraCallbacks {
    public void onCancelled() {
    }

    public void onError(x2_2 error) {
    }

    public void onCaptureResult(ExifMetadata captureResult) {
    }
}
