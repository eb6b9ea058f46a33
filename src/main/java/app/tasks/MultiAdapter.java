package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.arch.Adapter;
import app.report.JsonParser;
import app.store.EventStore;
import app.transport.PayloadEncoding;
import app.version.LibraryVersion;

/**
 * One class serves several interfaces. kind selects the behaviour of apply and parse; extract
 * ignores kind.
 */
public final class MultiAdapter implements Adapter, EventStore.BlobMapper, LibraryVersion.Namer, JsonParser.Deserializer, androidx.appcompat.widget.h0_2.a_2 {
    public final int kind;

    public MultiAdapter(int id) {
        this.kind = id;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                List list = (List) input;
                CameraSession.Defaults defaults = CameraSession.DEFAULT;
                // Kind 0 ignores the list and always returns null.
                return null;
            default:
                Cursor cursor = (Cursor) input;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                // Joins the blobs of all rows into one array.
                ArrayList<byte[]> chunks = new ArrayList<>();
                int total = 0;
                // Rows with blobs of 3 and 5 bytes give an 8-byte array, first row first. An empty
                // cursor gives an empty array. The cursor is left at its end and not closed here.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                byte[] bytes = new byte[total];
                int offset = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] chunk = chunks.get(i);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
        }
    }

    /**
     * Only kind 0 has its own apply branch. Kinds 1, 2, 4 and 5 all join blobs in apply, and every
     * kind other than 3 parses an entry.
     */
    public static final MultiAdapter listFinisher = new MultiAdapter(0);

    public static final MultiAdapter blobReader = new MultiAdapter(1);

    public static final MultiAdapter keyFunction = new MultiAdapter(2);

    public static final MultiAdapter stringifier = new MultiAdapter(3);

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 3:
                return JsonParser.parseItem(reader);
            default:
                return JsonParser.parseEntry(reader);
        }
    }

    public static final MultiAdapter nameAdapter = new MultiAdapter(4);

    @Override
    public final String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // A null ApplicationInfo yields an empty string rather than throwing.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    public static final MultiAdapter sizeAdapter = new MultiAdapter(5);
}
