// Kept out of the build (pom.xml <excludes>): the library callbacks that the decompiler merged into
// ActivityCallbacks (CameraX streaming completer, Firebase Performance session state, a task result
// bridge), which no path of the app reaches. The first commit's lines are moved here unchanged; the app's
// callbacks stay in ActivityCallbacks.java.
package app.camera;

import android.os.Bundle;

import java.util.concurrent.ExecutorService;

import app.async.InstanceStateListener;
import app.async.PendingResult;
import app.async.ResultHandler;
import app.async.ResultSource;
import app.executors.SharedExecutors;
import app.futures.FutureAdapter;
import app.state.PerfSession;
import app.updates.SuccessListener;

// Shared callback whose behaviour depends on the kind of target it wraps.
public final class ActivityCallbacks implements FutureAdapter.Starter, SuccessListener, ResultHandler, InstanceStateListener, androidx.lifecycle.t_2 {
    /**
     * Each method casts target to a different type, so only the method matching the wrapped
     * object's runtime type may be called; any other throws ClassCastException.
     */
    public final Object target;

    /**
     * Passes a future's completer to the wrapped session. Here target must be a StreamingSession.
     */
    @Override
    public final Object setCompleter(FutureAdapter.ResultSink completer) {
        // The sink is kept on the session so the session can complete it later; the returned
        // string only describes the future.
        StreamingSession session = (StreamingSession) this.target;
        session.streamingSink = completer;
        // The label includes the session's toString, so it shows which session the future belongs
        // to.
        return "StartStreamingFuture[session=" + session + "]";
    }

    /**
     * Passes the saved-state bundle on unchanged. Here target must be a PerfSession, and its
     * delegate must be set.
     */
    @Override
    public final void onInstanceState(Bundle bundle) {
        ((PerfSession) this.target).delegate.onInstanceState(bundle);
    }

    /**
     * Copies a finished task's outcome into the wrapped ResultSource. Here target must be a
     * ResultSource.
     */
    @Override
    public final Object onTaskComplete(PendingResult task) {
        ResultSource source = (ResultSource) this.target;
        ExecutorService executor = SharedExecutors.pool;
        // A task that neither succeeded nor holds an exception leaves the source untouched.
        if (task.isSuccessful()) {
            // Success is checked first, so the exception branch runs only for a task that did not
            // succeed.
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        // null is returned whatever the outcome; the outcome reaches the caller through the
        // source, not through the return value.
        return null;
    }
}
