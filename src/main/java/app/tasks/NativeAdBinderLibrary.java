// Kept out of the build (pom.xml <excludes>): the library callbacks that the decompiler merged into
// NativeAdBinder (a futures completer, datatransport's event store query, FCM's request map), which no
// path of the app reaches. The first commit's lines are moved here unchanged; the native-ad callback stays
// in NativeAdBinder.java.
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ads.NativeAd;
import callbacks.FutureAdapter.CallbackCompleter;
import callbacks.FutureAdapter.CompletionResolver;
import events.Priority;
import eventstore.DatabaseHelper;
import eventstore.PersistedEvent;
import eventstore.StoredEvent;
import runnables.MetadataCollector;
import tasks.HttpResponse;
import tasks.ResultHandler;
import transport.EventInternal;
import transport.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One class serves four unrelated callbacks. target and argument hold a different type for each,
 * and each method casts them for its own role.
 */
public class NativeAdBinder implements CompletionResolver, DatabaseHelper.DatabaseFunction, ResultHandler, NativeAd.OnNativeAdLoadedListener {

    /**
     * Depending on the method called, this holds an AtomicReference, a DatabaseHelper or the owner
     * object used by handle.
     */
    public final Object target;
    /**
     * This holds the tag String, the TransportContext or the map key, matching target's role.
     */
    public final Object argument;


    @Override
    public Object attachCompleter(CallbackCompleter completer) {
        ((AtomicReference) this.target).set(completer);
        // The completer is stored before the tag is returned. The tag is the argument plus
        // "-status", so "load" gives "load-status".
        return ((String) this.argument) + "-status";
    }

    @Override
    public Object loadEventsWithMetadata(Object sqLiteDatabase) {
        // These casts throw ClassCastException if this instance was built for another role.
        DatabaseHelper databaseHelper = (DatabaseHelper) this.target;
        TransportContext transportContext = (TransportContext) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) sqLiteDatabase;

        // Loads the context's own priority first, then tops up from the other priorities in enum
        // order until the batch size is reached.
        List<PersistedEvent> events = databaseHelper.loadEvents(database, transportContext, databaseHelper.config.getLoadBatchSize());
        // index is used only by the id loop below. The priority loop never touches it, so it is
        // still 0 when that loop starts.
        int index = 0;
        for (Priority priority : Priority.values()) {
            // The context's own priority is skipped because it was already loaded above.
            if (priority != transportContext.getPriority()) {
                // Room left in the batch. For example, a batch size of 200 with 150 loaded leaves
                // 50 for the next priority.
                int size = databaseHelper.config.getLoadBatchSize() - ((ArrayList) events).size();
                // Stop as soon as the batch is full.
                if (size <= 0) {
                    break;
                }
                ((ArrayList) events).addAll(databaseHelper.loadEvents(database, transportContext.withPriority(priority), size));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds an IN clause from the ids; ids 4, 7 and 9 give "event_id IN (4,7,9)".
        StringBuilder builder = new StringBuilder("event_id IN (");
        // The size is taken once. The list no longer changes from here on, so the loop bound and
        // the comma test agree.
        int size2 = ((ArrayList) events).size();
        while (index < size2) {
            builder.append(((PersistedEvent) ((ArrayList) events).get(index)).getId());
            // No comma after the last id.
            if (index < ((ArrayList) events).size() - 1) {
                builder.append(',');
            }
            index++;
        }
        builder.append(')');
        // An empty batch gives "event_id IN ()", which SQLite accepts and which matches no rows,
        // so no event is changed.
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null);
        // hashMap is read below as event id to a Set of Metadata.
        MetadataCollector collector = new MetadataCollector(hashMap);
        // The collector runs over the cursor, and the map is read only after this call returns.
        DatabaseHelper.tryWithCursor(query, collector);
        // Events with no metadata rows keep their original object. The others are replaced in
        // place by a StoredEvent that keeps the id and transport context and adds the metadata.
        ListIterator listIterator = ((ArrayList) events).listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(event.getId())) {
                EventInternal.Builder metadataBuilder = event.getEvent().toBuilder();
                for (DatabaseHelper.Metadata metadata : (Set<DatabaseHelper.Metadata>) hashMap.get(event.getId())) {
                    metadataBuilder.addMetadata(metadata.key, metadata.value);
                }
                // ListIterator.set replaces the element just returned by next(), so the list keeps
                // its order and size.
                listIterator.set(new StoredEvent(event.getId(), event.getTransportContext(), metadataBuilder.build()));
            }
        }
        // The list is returned as Object to fit the DatabaseFunction signature. It is the same
        // list that was loaded, with some elements replaced.
        return events;
    }

    @Override
    public Object handle(HttpResponse result) {
        com.google.firebase.messaging.t_2 owner = (com.google.firebase.messaging.t_2) this.target;
        String key = (String) this.argument;
        // Removes the key under the owner's monitor and passes the response through unchanged.
        synchronized (owner) {
            // Locking owner serializes this removal with any other code that synchronizes on the
            // same object.
            owner.b.remove(key);
            // Returning inside the block releases the monitor on the way out.
            return result;
        }
    }
}
