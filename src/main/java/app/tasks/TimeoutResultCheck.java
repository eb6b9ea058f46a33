/*
 * Completes a completer from the first capture result the checker accepts, or with a fallback
 * value once a deadline has passed. check returns true once it has completed the completer and
 * false to keep waiting.
 */
package app.tasks;

import android.os.SystemClock;

import callbacks.FutureAdapter;
import camera.ExifMetadata;
import capture.CaptureResultListeners;

public final class TimeoutResultCheck implements CaptureResultListeners.ResultListener {

    public final CaptureResultListeners.ResultChecker checker;
    public final FutureAdapter.CallbackCompleter completer;
    public final long startTime;
    public final long timeoutMillis;
    public final Object timeoutValue;

    public TimeoutResultCheck(CaptureResultListeners.ResultChecker checker, FutureAdapter.CallbackCompleter completer, long startTime, long timeoutMillis, Object timeoutValue) {
        this.checker = checker;
        this.completer = completer;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
        this.timeoutValue = timeoutValue;
    }

    @Override
    public boolean check(final ExifMetadata captureResult) {
        final Object check = checker.checkCaptureResult(captureResult);
        // A null from the checker means this result does not settle the wait.
        if (check != null) {
            completer.set(check);
            return true;
        }

        // Past the deadline, complete with the timeout value instead.
        if (startTime > 0 &&
                SystemClock.elapsedRealtime() - startTime > timeoutMillis) {
            // A startTime of zero or less turns the deadline off. With startTime 1000 and
            // timeoutMillis 500, an elapsed time of 1600 gives 600 > 500 and completes here. At
            // 1500 the difference equals the limit, so the check keeps waiting.
            completer.set(timeoutValue);
            return true;
        }
        return false;
    }
}
