/*
 * Reacts to a latest-image proxy being closed by flagging it closed and, if its source is still
 * reachable, queuing a task on that source's executor.
 */
package app.tasks;

public final class CloseListener implements ForwardingImageProxy.OnImageClosedListener {

    public final LatestImageSource.LatestImageProxy owner;

    public CloseListener(LatestImageSource.LatestImageProxy latestImageProxy) {
        owner = latestImageProxy;
    }

    @Override
    public void onImageClosed(CaptureConfig image) {
        // Set first so that offerImage sees the proxy as finished and wraps the next incoming
        // image instead of holding it.
        owner.closed = true;
        // The source is held weakly, so it may already be gone, in which case nothing is queued.
        final LatestImageSource source = owner.sourceRef.get();
        if (source != null) {
            source.executor.execute(new androidx.activity.d_2(source, 2));
        }
    }
}
