/*
 * Maps the outcome of a surface result future onto a transform completer. Cancellation becomes a
 * RequestCancelledException failure tied to the request's name. Any other failure completes the
 * transform with null. Success hands the close future and the completer to Futures.propagate
 * instead of setting the completer here.
 */
package app.tasks;

import callbacks.FutureAdapter.CallbackCompleter;
import futures.FutureCallback;
import futures.Futures;
import listenable.ListenableResult;

import java.util.concurrent.CancellationException;

public final class SurfaceFutureCallback implements FutureCallback {

    public final ListenableResult closeFuture;
    public final CallbackCompleter transformCompleter;
    public final String requestName;

    @Override
    public void onFailure(Throwable throwable) {
        if (throwable instanceof CancellationException) {
            // The original CancellationException is kept as the cause. CancelCallback and
            // SurfaceResultCallback recognise the wrapper by its type.
            boolean transformFutureCancelled = this.transformCompleter.setException(
                    new SurfaceRequest.RequestCancelledException(android.support.v4.media.b_2.d(new StringBuilder(), this.requestName, " cancelled."), throwable));
            androidx.activity.m_2.h(transformFutureCancelled, null);
        } else {
            this.transformCompleter.set(null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        Futures.propagate(this.closeFuture, this.transformCompleter);
    }

    public SurfaceFutureCallback(ListenableResult closeFuture, CallbackCompleter transformCompleter, String requestName) {
        this.closeFuture = closeFuture;
        this.transformCompleter = transformCompleter;
        this.requestName = requestName;
    }
}
