// Kept out of the build (pom.xml <excludes>): the library callbacks that the decompiler merged into
// NativeAdDispatcher (a futures completer, a deferred event forwarder, datatransport's uploader, FCM's
// message handling), which no path of the app reaches. The first commit's lines are moved here unchanged;
// the native-ad callback stays in NativeAdDispatcher.java.
package app.tasks;

import android.content.Intent;

import ads.NativeAd;
import callbacks.FutureAdapter.CallbackCompleter;
import callbacks.FutureAdapter.CompletionResolver;
import components.OptionalProvider;
import deferred.Provider;
import deferred.TaskListener;
import sync.SynchronizationGuard;
import tasks.CompletionListener;
import tasks.HttpResponse;
import transport.TransportContext;
import upload.Uploader;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Like NativeAdBinder, one class serves several callbacks, and context and container hold a
 * different type per role. type only selects the onNativeAdLoaded branch.
 */
public final class NativeAdDispatcher implements CompletionResolver, SynchronizationGuard.CriticalSection, TaskListener.Handler, CompletionListener, NativeAd.OnNativeAdLoadedListener {
    /**
     * Depending on the method, context and container hold an AtomicReference and a String, two
     * handlers, an Uploader and a TransportContext, or the h_2 object and an Intent.
     */
    public final Object context;
    public final Object container;
    public final int type;

    @Override
    public Object attachCompleter(CallbackCompleter completer) {
        ((AtomicReference) this.context).set(completer);
        // The suffix keeps this tag apart from the "-status" tag that NativeAdBinder builds from
        // the same string.
        return ((String) this.container) + "-cancellation";
    }

    @Override
    public void forwardEvent(Provider eventListener) {
        // A ClassCastException here means this instance was built for a different role.
        TaskListener.Handler first = (TaskListener.Handler) this.context;
        TaskListener.Handler second = (TaskListener.Handler) this.container;
        int marker = OptionalProvider.marker;
        // Both handlers receive the same event, first and then second.
        first.forwardEvent(eventListener);
        // If the first handler throws, the second is never called.
        second.forwardEvent(eventListener);
    }

    /**
     * This runs as the guard's critical section. The batch is returned as Object to fit that
     * signature.
     */
    @Override
    public Object computeResult() {
        // Despite its name, this local holds the Uploader, whose eventStore supplies the batch.
        Uploader fcmExecutors = (Uploader) this.context;
        TransportContext mTransport = (TransportContext) this.container;
        // Loads the pending batch for this transport context from the uploader's event store.
        return fcmExecutors.eventStore.loadBatch(mTransport);
    }

    @Override
    public void onMessage(HttpResponse result) {
        com.google.firebase.messaging.h_2 fcmExecutors = (com.google.firebase.messaging.h_2) this.context;
        Intent intent = (Intent) this.container;
        int flag = com.google.firebase.messaging.h_2.z;
        // Only the Intent stored at construction is passed on, and result is not forwarded.
        fcmExecutors.a(intent);
    }
}
