/*
 * Future callback that settles a close completer or cancels a close future once the future it
 * watches finishes. A RequestCancelledException failure cancels closeFuture without interrupting.
 * Any other failure, and any success, sets closeCompleter to null.
 */
package app.tasks;

import callbacks.FutureAdapter.CallbackCompleter;
import futures.FutureCallback;
import listenable.ListenableResult;

public final class CancelCallback implements FutureCallback {

    public final ListenableResult closeFuture;
    public final CallbackCompleter closeCompleter;

    @Override
    public void onFailure(Throwable throwable) {
        boolean completed;
        if (throwable instanceof SurfaceRequest.RequestCancelledException) {
            completed = this.closeFuture.cancel(false);
        } else {
            completed = this.closeCompleter.set(null);
        }
        androidx.activity.m_2.h(completed, null);
    }

    @Override
    public void onSuccess(Object result) {
        boolean completed = this.closeCompleter.set(null);
        androidx.activity.m_2.h(completed, null);
    }

    /**
     * The parameters come completer first and future second, the reverse of the field order.
     * SurfaceRequest passes them in this order.
     */
    public CancelCallback(CallbackCompleter closeCompleter, ListenableResult closeFuture) {
        this.closeCompleter = closeCompleter;
        this.closeFuture = closeFuture;
    }
}
