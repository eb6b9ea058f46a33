/*
 * Reports the end of a provided surface's session to the provideSurface listener. Success gives a
 * result with code 0, and a failure, expected to be a RequestCancelledException, gives code 1.
 * Both results carry the surface.
 */
package app.tasks;

import android.view.Surface;

import functions.Consumer;
import futures.FutureCallback;

public final class SurfaceResultCallback implements FutureCallback {

    public final Consumer completer;
    public final Surface surface;

    @Override
    public void onFailure(Throwable throwable) {
        boolean cancelled = throwable instanceof SurfaceRequest.RequestCancelledException;
        // The message includes the failure's string form after a line break.
        String message = "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + throwable;
        androidx.activity.m_2.h(cancelled, message);
        this.completer.accept(new SurfaceRequestResult(1, this.surface));
    }

    @Override
    public void onSuccess(Object result) {
        this.completer.accept(new SurfaceRequestResult(0, this.surface));
    }

    public SurfaceResultCallback(Consumer completer, Surface surface) {
        this.completer = completer;
        this.surface = surface;
    }
}
