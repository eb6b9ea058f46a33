/*
 * Holds state shared by image sources: a lock, a pending count and a flag whose true value means
 * closed. Subclasses override markClosed and markOpen to add their own cleanup.
 */
package app.tasks;

import async.ListenableResult;
import camera.CameraSurface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ImageSourceBase implements CameraSurface.SurfaceListener {
    public volatile int pendingCount;
    public final Object lock = new Object();

    /**
     * True means closed: markClosed sets it, markOpen clears it, and isClosed reads it.
     */
    public AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Always returns an already-failed future carrying a cancellation exception, so callbacks
     * attached to it run only their failure path.
     */
    public final ListenableResult createNoAnalyzerFuture() {
        synchronized (lock) {
            return new futures.CompletedFuture.Failed<>(new errors.CanceledOperationException("No analyzer or executor currently set."));
        }
    }

    public void markClosed() {
        enabled.set(true);
    }

    public void markOpen() {
        enabled.set(false);
    }

    public final boolean isClosed() {
        return enabled.get();
    }
}
