/*
 * Serves two roles through one set of fields and reads each field as a different type depending on
 * which interface method runs. An instance must therefore be built with the argument types of the
 * one method it will serve; calling the other method throws ClassCastException.
 */
package app.tasks;

import callbacks.FutureAdapter;
import capture.CaptureResultListeners;
import executors.DelegatingScheduledExecutor;
import executors.DelegatingScheduledFuture;
import runnables.ScheduledTaskRunner;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Either registers a timed capture result check on a listener set, or schedules
 * a task with a fixed delay on a delegating executor.
 */
public final class CaptureResultWaiter implements FutureAdapter.CompletionResolver, DelegatingScheduledFuture.Resolver {

    public final Object captureSession;
    public final Object resultChecker;
    public final long startTime;
    public final long timeoutMillis;
    public final Object timeoutValue;

    public CaptureResultWaiter(Object captureSession, Object resultChecker, long startTime, long timeoutMillis, Object timeoutValue) {
        this.captureSession = captureSession;
        this.resultChecker = resultChecker;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
        this.timeoutValue = timeoutValue;
    }

    @Override
    public Object attachCompleter(FutureAdapter.CallbackCompleter completer) {
        CaptureResultListeners session = (CaptureResultListeners) this.captureSession;
        CaptureResultListeners.ResultChecker checker = (CaptureResultListeners.ResultChecker) this.resultChecker;
        Objects.requireNonNull(session);
        TimeoutResultCheck resultCheck = new TimeoutResultCheck(checker, completer, this.startTime, this.timeoutMillis, this.timeoutValue);
        // The check is added while holding the list's own monitor, so it does not interleave with
        // other code that synchronizes on that list.
        synchronized (session.listeners) {
            session.listeners.add(resultCheck);
            return "checkCaptureResult";
        }
    }

    @Override
    public ScheduledFuture scheduleCheck(DelegatingScheduledFuture.Completer callback) {
        DelegatingScheduledExecutor executor = (DelegatingScheduledExecutor) this.captureSession;
        Runnable task = (Runnable) this.resultChecker;
        TimeUnit unit = (TimeUnit) this.timeoutValue;
        // Here startTime is the initial delay and timeoutMillis the delay between runs, both in
        // the TimeUnit held in timeoutValue. For example, (0, 100, MILLISECONDS) runs at once and
        // then 100 ms after each run ends.
        return executor.scheduler.scheduleWithFixedDelay(new ScheduledTaskRunner(executor, task, callback, 1), this.startTime, this.timeoutMillis, unit);
    }
}
