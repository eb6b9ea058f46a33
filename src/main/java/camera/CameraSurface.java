package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

import app.tasks.CaptureConfig;

/**
 * Wraps a {@link Surface} and exposes some of its properties.
 */
public interface CameraSurface {
    /** Returns a {@link Surface} provided by CameraSurface. */
    Surface getSurface();

    /** Returns the width of the surface. */
    int getWidth();

    /** Returns the height of the surface. */
    int getHeight();

    /** Returns the image format of the surface. */
    int getFormat();

    /** Returns the configuration for the surface. */
    CaptureConfig getConfig();

    /** Returns the request configuration. */
    CaptureConfig getRequestConfig();

    /**
     * Registers a listener whose onClosed receives this surface; the executor is passed along with
     * the listener.
     */
    void addOnCloseListener(SurfaceListener listener, Executor executor);

    /** Closes the Surface. */
    void close();

    /** Releases the surface. */
    void release();

    /**
     * Listener registered through {@link #addOnCloseListener}.
     */
    interface SurfaceListener {
        /**
         * Receives the closed surface, so one listener can serve several surfaces.
         */
        void onClosed(CameraSurface surface);
    }

}
