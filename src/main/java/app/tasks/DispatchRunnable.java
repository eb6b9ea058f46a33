/*
 * Defers one call chosen by kind until run, casting target, param and callback to the types that
 * kind expects. Kind 0 posts a session callback on an executor, kind 1 notifies a database query
 * callback, and kind 2 hands a runnable together with its queue entry to the wrapped executor's
 * delegate. Any other kind passes an intent to the service and then completes a result source.
 */
package app.tasks;

import android.content.Intent;

import java.util.concurrent.Executor;

import app.async.ResultSource;
import app.concurrent.SequentialQueue;
import app.concurrent.WrappedExecutor;
import app.db.BaseDatabase;
import app.db.InterceptingDatabase;
import app.db.InterceptorProgram;
import app.sql.SqlQuery;

public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final Object param;
    public final Object callback;
    public final int kind;

    public DispatchRunnable(Object target, Object param, Object callback, int i) {
        this.kind = i;
        this.target = target;
        this.param = param;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraSession) this.target).postCallback((Executor) this.param, (CameraSession.Callback) this.callback);
                return;
            case 1:
                InterceptingDatabase database = (InterceptingDatabase) this.target;
                SqlQuery query = (SqlQuery) this.param;
                InterceptorProgram queryInterceptorProgram = (InterceptorProgram) this.callback;
                BaseDatabase.QueryCallback queryCallback = database.queryCallback;
                query.getSql();
                queryCallback.onQuery();
                return;
            case 2:
                WrappedExecutor wrappedExecutor = (WrappedExecutor) this.target;
                Runnable runnable = (Runnable) this.param;
                SequentialQueue.Entry entry = (SequentialQueue.Entry) this.callback;
                // The runnable and its queue entry are wrapped together in a PairTask of kind 5,
                // so the delegate runs the pair rather than the bare runnable.
                wrappedExecutor.delegate.execute(new app.camera.PairTask(runnable, entry, 5));
                return;
            default:
                com.google.firebase.messaging.h_2 service = (com.google.firebase.messaging.h_2) this.target;
                Intent intent = (Intent) this.param;
                ResultSource resultSource = (ResultSource) this.callback;
                int state = com.google.firebase.messaging.h_2.z;
                // The finally block completes resultSource with null whether c returns or throws,
                // so anything waiting on it is released; any exception still propagates out of
                // run.
                try {
                    service.c(intent);
                } finally {
                    resultSource.setResult(null);
                }
                return;
        }
    }
}
