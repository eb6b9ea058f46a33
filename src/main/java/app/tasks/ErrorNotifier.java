/*
 * Runnable that reports a camera error to the owning controller's state callback, wrapping the
 * stored message and cause in a CameraError when it runs.
 */
package app.tasks;

import capture.CameraController;
import capture.StateCallback;

import java.util.Objects;

public final class ErrorNotifier implements Runnable {

    public final CameraController owner;
    public final int errorCode;
    public final String message;
    public final Throwable cause;

    public ErrorNotifier(CameraController owner, int error, String message, Throwable cause) {
        this.owner = owner;
        this.errorCode = error;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public void run() {
        CameraController owner = this.owner;
        String message = this.message;
        Throwable cause = this.cause;
        // The callback is read from the controller when run executes, not at construction. If it
        // is null then, requireNonNull throws after the CameraError is built.
        StateCallback callback = owner.stateCallback;
        CameraError error = new CameraError(message, cause);
        Objects.requireNonNull(callback);
        callback.onError(error);
    }
}
