/*
 * Pairs a ResultCallbackStub with the completion source given at construction, which it keeps in a
 * public final field.
 */
package app.location.internal;

import tasks.CompletionSource;

public final class CallbackWrapper extends ResultCallbackStub {
    public final CompletionSource callback;

    public CallbackWrapper(CompletionSource callback) {
        super();
        this.callback = callback;
    }
}
