// Kept out of the build (pom.xml <excludes>): the library callbacks that the decompiler merged into
// ResultCallback (an event dispatcher, an event store's metadata cursor, a task latch, a CameraX session flush),
// which no path of the app reaches. The first commit's lines are moved here unchanged; the colour
// picker's callback stays in ResultCallback.java.
package app.camera;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import app.async.PendingResult;
import app.async.ResultHandler;
import app.colorpicker.ColorPicker;
import app.dispatch.EventDispatcher;
import app.eventstore.EventStore;
import app.executors.SharedExecutors;
import app.handlers.HandlerRegistry;
import app.handlers.Payload;
import app.notify.RecordListener;
import app.records.EventRecord;
import app.transport.PayloadEncoding;

// Shared callback whose behaviour depends on the kind of target it wraps.
public final class ResultCallback implements CaptureCallbacks.Listener, EventStore.CursorReader, ResultHandler, ColorPicker.OnColorChosen, RecordListener {
    /**
     * Each method casts target to a different type; only the one matching the wrapped object may
     * be called.
     */
    public final Object target;

    /**
     * Here target must be an EventDispatcher. When no callback is set, the record is dropped
     * without being converted.
     */
    @Override
    public final void notifyListener(EventRecord record) {
        EventDispatcher dispatcher = (EventDispatcher) this.target;
        HandlerRegistry.Callback callback = dispatcher.callback;
        if (callback != null) {
            // Conversion runs only when a callback is registered, so records that arrive with no
            // callback cost no conversion.
            Payload payload = (Payload) dispatcher.converter.convert(record);
            // notifyChange takes no arguments, so the callback learns only that something changed,
            // not what.
            callback.notifyChange();
        }
    }

    /**
     * This method belongs to no interface and is called directly. Here target must be a
     * StatefulSession.
     */
    public final void flushIfReady() {
        StatefulSession session = (StatefulSession) this.target;
        synchronized (session.lock) {
            // The close happens only in state 5, and the check runs under the session lock so the
            // state cannot change in between.
            if (session.state == 5) {
                session.closeNow();
            }
        }
    }

    @Override
    public final Object fillMapFromCursor(Object obj) {
        // Here target must be a Map. It is filled in place and the method returns null, so the map
        // carries the result.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // Groups rows by the long in column 0, pairing columns 1 and 2. For example, rows (7,a,b)
        // and (7,c,d) give {7: {(a,b),(c,d)}}. Keys are boxed Longs.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            // Looking up the key before creating a set keeps exactly one set per id across all
            // rows.
            Set set = (Set) map.get(j);
            if (set == null) {
                set = new HashSet();
                map.put(j, set);
            }
            // Columns 1 and 2 are read as strings, and null values go into the pair as they are.
            set.add(new EventStore.KeyValue(cursor.getString(1), cursor.getString(2)));
        }
        // The cursor is left open, positioned after its last row.
        return null;
    }

    @Override
    public final Object onTaskComplete(PendingResult task) {
        // Here target must be the latch that a waiter is blocked on.
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executor = SharedExecutors.pool;
        // Counts down whether the task succeeded or failed, so a waiter is never left blocked by a
        // failed task.
        countDownLatch.countDown();
        // null is returned because the latch carries the signal, not the return value.
        return null;
    }
}
