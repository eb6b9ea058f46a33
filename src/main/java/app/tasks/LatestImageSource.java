/*
 * Keeps only the newest image for one consumer. When no proxy is active, or the active one is
 * closed, the incoming image is wrapped in a new LatestImageProxy. While a proxy is still open, a
 * single held image is replaced instead, and the previous one is closed. Images no newer than the
 * active proxy's timestamp, and every image offered while the source is closed, are closed at
 * once.
 */
package app.tasks;

import camera.CameraSurface;
import support.ExecutorProvider;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestImageSource extends ImageSourceBase {

    /**
     * Proxy most recently handed out; null until the first image is accepted.
     */
    public final AtomicReference<LatestImageProxy> activeProxy = new AtomicReference<>();

    public final Executor executor;

    /**
     * Newest image that arrived while the active proxy was open; owned here and closed when it is
     * replaced or when the source is marked open or closed.
     */
    public CaptureConfig latestImage;

    /**
     * Timestamp of the active proxy's image; offers at or below it are rejected.
     */
    public final AtomicLong activeTimestamp = new AtomicLong();

    public LatestImageSource(Executor executor) {
        super();
        this.executor = executor;
        // Clears the closed flag so images are accepted; the held image is still null at this
        // point.
        markOpen();
    }

    @Override
    public void onClosed(CameraSurface camera) {
        final CaptureConfig image = camera.getRequestConfig();
        if (image == null) {
            return;
        }
        offerImage(image);
    }
    @Override
    public synchronized void markClosed() {
        super.markClosed();
        if (latestImage != null) {
            latestImage.close();
            latestImage = null;
        }
    }

    @Override
    public synchronized void markOpen() {
        super.markOpen();
        if (latestImage != null) {
            latestImage.close();
            latestImage = null;
        }
    }

    public final synchronized void offerImage(CaptureConfig image) {
        // A closed source still takes ownership of the image and closes it rather than leaving it
        // open.
        if (isClosed()) {
            image.close();
            return;
        }
        LatestImageProxy oldProxy = activeProxy.get();
        // Stale-frame check, e.g. with an active timestamp of 100, images stamped 100 or 90 are
        // closed and 120 goes on.
        if (oldProxy != null && image.getImageInfo().getTimestamp() <= activeTimestamp.get()) {
            image.close();
            return;
        }
        if (oldProxy == null || oldProxy.closed) {
            LatestImageProxy proxy = new LatestImageProxy(image, this);
            activeProxy.set(proxy);
            activeTimestamp.set(proxy.getImageInfo().getTimestamp());
            // The failed future runs ProxyCallback.onFailure on the default executor, which closes
            // the new proxy.
            futures.FutureHelper.addCallback(
                    createNoAnalyzerFuture(),
                    new ProxyCallback(proxy),
                    ExecutorProvider.defaultExecutor());
        } else {
            // While the active proxy is open, only one waiting image is kept; the older one is
            // closed before being replaced.
            if (latestImage != null) {
                latestImage.close();
            }
            latestImage = image;
        }
    }

    public static final class LatestImageProxy extends ForwardingImageProxy {
        /**
         * Held weakly so an outstanding proxy does not keep its source reachable.
         */
        public WeakReference<LatestImageSource> sourceRef;
        /**
         * Set by CloseListener and read by offerImage to decide whether the next image gets a new
         * proxy.
         */
        public boolean closed = false;

        public LatestImageProxy(CaptureConfig captureConfig, LatestImageSource source) {
            super(captureConfig);
            sourceRef = new WeakReference<>(source);
            addOnImageCloseListener(new CloseListener(this));
        }
    }
}
