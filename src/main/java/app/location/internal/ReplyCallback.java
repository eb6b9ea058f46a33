/*
 * Callback stub that holds a completion source. Its result hook passes the reply status,
 * Boolean.TRUE and that source to x2_2.n, and its cleared hook does nothing.
 */
package app.location.internal;

import com.onesignal.x2_2;

import tasks.CompletionSource;

public final class ReplyCallback extends CallbackStub {
    public final CompletionSource callback;

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onResult(StatusResult result) {
        x2_2.n(result.status, Boolean.TRUE, this.callback);
    }

    public ReplyCallback(CompletionSource callback) {
        super();
        this.callback = callback;
    }
}
