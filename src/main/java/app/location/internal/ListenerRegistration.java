/*
 * Tracks one listener registration through its ListenerHandle and an active flag, both guarded by
 * this object's monitor. unregister marks the registration inactive and passes the handle's key to
 * the client. invoke performs the removal on a LocationClient: it drops the local entry and, while
 * still active, tells the location service through either the unregister call or an update
 * request, depending on the REGISTRATION feature.
 */
package app.location.internal;

import com.google.android.gms.internal.location.zzbp;

import features.LocationFeatures;

import remote.ListenerHandle;
import remote.RemoteInvocation;

import tasks.CompletionSource;

public final class ListenerRegistration implements RemoteInvocation, ListenerSource {

    public ListenerHandle request;
    public final zzbp client;
    public boolean active;

    @Override
    public final void unregister() {
        ListenerHandle.Key key;
        // Key and flag are read together under the lock, and the client call is made outside it.
        synchronized (this) {
            active = false;
            key = request.key;
        }
        if(key != null) {
            client.c(key, 2441);
        }
    }

    @Override
    public final void invoke(Object clientObject, Object completionObject) {
        LocationClient locationClient = (LocationClient) clientObject;
        CompletionSource completionSource = (CompletionSource) completionObject;
        ListenerHandle.Key key;
        boolean valueOf;
        // Reads the key and active flag and clears the handle in one locked step, so a concurrent
        // setHandle cannot swap in a handle between the read and the clear.
        synchronized (this) {
            key = request.key;
            valueOf = active;
            request.clear();
        }
        LifecycleStep lifecycleStep2 = null;
        // A handle without a key has nothing to remove, so FALSE is reported.
        if (key == null) {
            completionSource.setResult(Boolean.FALSE);
            return;
        }
        ListenerHandle.Key key2 = key;
        synchronized (locationClient.listeners) {
            lifecycleStep2 = (LifecycleStep) locationClient.listeners.remove(key2);
            // No map entry means the listener was already removed, which also reports FALSE.
            if (lifecycleStep2 == null) {
                completionSource.setResult(Boolean.FALSE);
            } else {
                lifecycleStep2.source.getHandle().clear();
                // Once the registration is inactive, the local removal is enough and TRUE is
                // reported without a service call.
                if (!valueOf) {
                    completionSource.setResult(Boolean.TRUE);
                } else if (locationClient.hasFeature(LocationFeatures.REGISTRATION)) {


                    LocationService service = (LocationService) locationClient.getService();
                    ListenerRequest listenerRequest = new ListenerRequest(2, null, lifecycleStep2, null, null, null);
                    service.unregister(listenerRequest, new ResultHolder(Boolean.TRUE, completionSource));
                } else {
                    LocationService service = (LocationService) locationClient.getService();
                    ReplyCallback replyCallback = new ReplyCallback(completionSource);
                    service.updateRequest(new UpdateData(2, null, null, lifecycleStep2, null, replyCallback, null));
                }
            }

        }


    }


    public ListenerRegistration(zzbp apiClient, ListenerHandle request) {
        this.client = apiClient;
        // New registrations start active.
        this.active = true;
        this.request = request;
    }



    @Override
    public final synchronized ListenerHandle getHandle() {
        return request;
    }

    @Override
    public final synchronized void setHandle(ListenerHandle request) {
        ListenerHandle current = this.request;
        if (current == request) {
            return;
        }
        current.clear();
        this.request = request;
    }
}
