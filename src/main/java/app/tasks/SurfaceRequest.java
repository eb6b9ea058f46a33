/*
 * Pairs a camera's request for a surface of a given size with the surface a consumer provides,
 * using three completer-backed futures. The result future receives the surface, the transform
 * future reports how the session ended, and a cancellation future is settled from the transform
 * future. The constructor wires them so the result future's outcome drives the transform future,
 * which in turn completes or cancels the cancellation future. provideSurface feeds the result
 * future and reports back to the caller's listener on the caller's executor.
 */
package app.tasks;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import callbacks.FutureAdapter;
import callbacks.FutureAdapter.CallbackCompleter;
import callbacks.FutureAdapter.CompleterFuture;
import camera.CameraInternal;
import camera.DeferrableSurface;
import functions.Consumer;
import futures.Futures;
import listenable.ListenableResult;
import runnables.SurfaceErrorTask;
import runnables.SurfaceResultTask;
import util.CameraExecutors;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequest {

    public final Size resolution;
    public final CameraInternal camera;
    public final boolean cropped;

    public final CompleterFuture resultFuture;
    public final CallbackCompleter<Surface> surfaceCompleter;

    public final CompleterFuture transformFuture;
    public final CallbackCompleter<Void> closeCompleter;

    public RequestListener listener;

    public Executor executor;

    public TransformationInfo transformationInfo;

    public final DeferrableSurface surfaceProvider;

    public SurfaceRequest(Size resolution, CameraInternal camera,
                          boolean cropped) {
        this.resolution = resolution;
        this.camera = camera;
        this.cropped = cropped;

        // The label includes the object's hash so that requests of the same size give different
        // text. It names the request in the cancellation message built by SurfaceFutureCallback.
        String surfaceRequestString =
                "SurfaceRequest[size: " + this.resolution + ", id: " + this.hashCode() + "]";

        // Each resolver hands its completer out through the AtomicReference it was given.
        AtomicReference<CallbackCompleter> cancellationCompleterRef = new AtomicReference<>(null);
        ListenableResult cancellationFuture =
                FutureAdapter.getFuture(
                        new NativeAdDispatcher(
                                cancellationCompleterRef, surfaceRequestString, 0
                        ));
        // The completer is read only after getFuture returns. If the reference was left empty,
        // requireNonNull throws and construction fails.
        CallbackCompleter cancellationCompler = cancellationCompleterRef.get();
        Objects.requireNonNull(cancellationCompler);
        closeCompleter = cancellationCompler;

        AtomicReference<CallbackCompleter> completerRef = new AtomicReference<>(null);
        transformFuture = (CompleterFuture) FutureAdapter.getFuture(
                new NativeAdBinder(
                        completerRef, surfaceRequestString
                ));

        // When the transform future fails with RequestCancelledException, the cancellation future
        // is cancelled. On any other outcome closeCompleter is set to null.
        Futures.addCallback(
                transformFuture,
                new CancelCallback(cancellationCompler, cancellationFuture),
                CameraExecutors.directExecutor());
        CallbackCompleter completer = completerRef.get();
        Objects.requireNonNull(completer);

        AtomicReference<CallbackCompleter> surfaceCompleterRef = new AtomicReference<>(null);
        resultFuture = (CompleterFuture) FutureAdapter.getFuture(
                new SurfaceCompleterResolver(
                        surfaceCompleterRef, surfaceRequestString, 1
                ));
        surfaceCompleter = surfaceCompleterRef.get();
        Objects.requireNonNull(surfaceCompleter);

        // The deferrable surface hands out resultFuture itself, so anyone waiting on it sees the
        // surface set in provideSurface or the future's cancellation.
        surfaceProvider =
                new DeferrableSurface() {
                    @Override
                    public final ListenableResult<Surface> provideSurface() {
                        return resultFuture;
                    }
                };

        // Runs once the deferrable surface has terminated.
        ListenableResult<Void> releaseFuture = surfaceProvider.getTerminationFuture();
        // A provided surface does not settle the transform here; on success the termination future
        // is passed on through Futures.propagate.
        Futures.addCallback(
                resultFuture,
                new SurfaceFutureCallback(releaseFuture, completer,
                        surfaceRequestString),
                CameraExecutors.directExecutor());
        releaseFuture.addListener(new androidx.activity.d_2(this, 3), CameraExecutors.directExecutor());
    }


    public void provideSurface(Surface surface, Executor executor,
                               Consumer<Result> resultListener) {
        // This branch covers a surface accepted now or a request already cancelled. The listener
        // then hears from transformFuture on the caller's executor, with code 0 on success and
        // code 1 on cancellation.
        if (surfaceCompleter.set(surface) || resultFuture.isCancelled()) {
            Futures.addCallback(transformFuture,
                    new SurfaceResultCallback(resultListener,
                            surface),
                    executor);
        } else {
            androidx.activity.m_2.h(resultFuture.isDone(), null);
            try {

                // Reached when set refused the surface and the result future is not cancelled. If
                // get returns, the listener gets a SurfaceResultTask with code 4; if get throws,
                // it gets a SurfaceErrorTask with code 3.
                resultFuture.get();
                executor.execute(new SurfaceResultTask(resultListener, surface, 4));
            } catch (InterruptedException | ExecutionException e) {
                executor.execute(new SurfaceErrorTask(resultListener, surface, 3));
            }
        }
    }

    /**
     * Failure type of the transform future when the result future is cancelled. Callbacks tell it
     * apart from other failures by its class.
     */
    public static final class RequestCancelledException extends RuntimeException {
        public RequestCancelledException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Outcome handed to the listener passed to provideSurface.
     */
    public abstract static class Result {

        /**
         * Code indicating how the surface provided via
         * {@link SurfaceRequest#provideSurface(Surface, Executor, Consumer)} was handled.
         */
        public abstract int getResultCode();

        /**
         * The surface provided via {@link SurfaceRequest#provideSurface(Surface, Executor, Consumer)}.
         */
        public abstract Surface getSurface();
    }

    public abstract static class TransformationInfo {

        public abstract Rect getCropRect();

        public abstract int getRotationDegrees();

        public abstract int getRotation();
    }

    public interface RequestListener {
    }
}
