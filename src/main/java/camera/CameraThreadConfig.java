/*
 * Immutable value holding the executor and scheduler handler for camera work, with value-based
 * equality against any ThreadConfig.
 */
package camera;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Value implementation of {@link ThreadConfig}.
 */
public final class CameraThreadConfig extends ThreadConfig {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    /**
     * Both arguments are required; a null in either one throws NullPointerException, and the
     * executor is checked first.
     */
    public CameraThreadConfig(Executor cameraExecutor, Handler schedulerHandler) {
        if (cameraExecutor == null) {
            throw new NullPointerException("Null cameraExecutor");
        }
        this.cameraExecutor = cameraExecutor;
        if (schedulerHandler == null) {
            throw new NullPointerException("Null schedulerHandler");
        }
        this.schedulerHandler = schedulerHandler;
    }

    @Override
    public Executor getCameraExecutor() {
        return cameraExecutor;
    }

    @Override
    public Handler getSchedulerHandler() {
        return schedulerHandler;
    }

    @Override
    public String toString() {
        return "CameraThreadConfig{"
                + "cameraExecutor=" + cameraExecutor
                + ", schedulerHandler=" + schedulerHandler
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the other object's getters, so any ThreadConfig with an equal
        // executor and handler matches.
        if (o instanceof ThreadConfig) {
            ThreadConfig that = (ThreadConfig) o;
            return (this.cameraExecutor.equals(that.getCameraExecutor()))
                    && (this.schedulerHandler.equals(that.getSchedulerHandler()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes ((1 * 1000003 ^ executorHash) * 1000003) ^ handlerHash in wrapping int
        // arithmetic; neither field can be null, so no null check is needed.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= cameraExecutor.hashCode();
        h$ *= 1000003;
        h$ ^= schedulerHandler.hashCode();
        return h$;
    }
}
