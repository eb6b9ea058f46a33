/*
 * A single class whose type code selects what apply does: type 1 queries the transport contexts
 * that have events, type 2 reads one long from a cursor, and other types serialize a proto message
 * into bytes. It also delegates JSON reading to JsonParser and looks up the installer of the app's
 * package from a Context.
 */
package camera;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import data.DataDecoder;
import data.DataLogger;
import encoding.ProtoEncoder;
import json.JsonParser;
import net.ConnectionPool;
import proto.ProtoMessage;
import storage.DatabaseHelper;

/**
 * Utility classes to wrap methods in objects that can be passed as arguments.
 */
public final class StorageAdapter implements DatabaseHelper.Mapper, ConnectionPool.Mapper, JsonParser.Reader, DataDecoder {
    /**
     * Set at construction and never changed; only 1 and 2 have their own branch in apply.
     */
    public final int type;

    public StorageAdapter(int type) {
        this.type = type;
    }

    public static final StorageAdapter TRANSPORT_CONTEXT_QUERY = new StorageAdapter(1);
    @Override
    public final Object apply(Object object) {
        switch (this.type) {
            case 1:
                SQLiteDatabase db = (SQLiteDatabase) object;
                DataLogger logger = DatabaseHelper.logger;
                // The join on events keeps only contexts that at least one event references, and
                // distinct removes the repeats that several events would produce.
                String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                String[] selectionArgs = new String[0];
                Cursor cursor = db.rawQuery(sql, selectionArgs);
                // Each row is converted by the given mapper through DatabaseHelper.mapCursor.
                return DatabaseHelper.mapCursor(cursor, androidx.camera.lifecycle.b_2.w);
            case 2:
                Cursor cursor2 = (Cursor) object;
                DataLogger logger2 = DatabaseHelper.logger;
                // Only the first column of the first row is read; an empty cursor gives null
                // instead of a value.
                if (cursor2.moveToNext()) {
                    return Long.valueOf(cursor2.getLong(0));
                }
                return null;
            default:
                ProtoMessage message = (ProtoMessage) object;
                Objects.requireNonNull(message);
                ProtoEncoder protoEncoder = com.google.firebase.messaging.p_2.a;
                Objects.requireNonNull(protoEncoder);
                // The bytes build up in memory and are copied out as an array after encoding.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    protoEncoder.encode(message, byteArrayOutputStream);
                } catch (IOException e) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    public static final StorageAdapter ID_READER = new StorageAdapter(2);
    public static final StorageAdapter BYTE_ENCODER = new StorageAdapter(3);
    public static final StorageAdapter JSON_READER = new StorageAdapter(5);

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return JsonParser.parse(jsonReader);
    }

    @Override
    public final String getInstallerName(Object object) {
        Context context = (Context) object;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name yields an empty string; otherwise the name goes through
        // FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }
}
