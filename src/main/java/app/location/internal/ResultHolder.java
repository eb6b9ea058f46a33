/*
 * Pairs a completion source with the value to report for it; the registration path stores null and
 * the unregistration path stores Boolean.TRUE.
 */
package app.location.internal;

import remote.StatusListener;

import tasks.CompletionSource;

public final class ResultHolder extends StatusListener.Stub {
    public final Object result;

    public ResultHolder(Object obj, CompletionSource completionSource) {
        super();
        this.result = obj;
        this.completionSource = completionSource;
    }

    public final CompletionSource completionSource;

}
