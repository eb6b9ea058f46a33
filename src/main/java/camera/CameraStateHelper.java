/*
 * Stateless helper that plugs into several callback interfaces: it maps state codes to names,
 * turns a cursor into a has-rows flag, delegates JSON reading to JsonParser, ignores failures and
 * results, and answers a fixed status code.
 */
package camera;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.io.IOException;

import callbacks.TaskListener;
import callbacks.TaskResult;
import data.CursorMapper;
import data.DataLogger;
import json.JsonParser;
import results.HttpResponse;
import results.ResultHandler;
import storage.DatabaseHelper;

public final class CameraStateHelper implements CursorMapper, DatabaseHelper.Mapper, TaskListener.Callback, JsonParser.Reader, ResultHandler {

    /**
     * The named shared instances all behave identically, and the class holds no fields, so any of
     * them can be reused freely.
     */
    public static final CameraStateHelper SAVED_STATE_RESTORER = new CameraStateHelper();

    /** Returns the display name of a state value, or "null" for values outside 1..5. */
    public static String describeState(int state) {
        switch (state) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "INACTIVE";
            case 3:
                return "METERING";
            case 4:
                return "CONVERGED";
            case 5:
                return "LOCKED";
            default:
                return "null";
        }
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        DataLogger logger = DatabaseHelper.logger;
        // Yields Boolean true when the cursor has at least one row; for example, a count of 0
        // gives false and a count of 3 gives true.
        return cursor.getCount() > 0;
    }

    @Override
    public final void onFailure(Exception exc) {
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Reading is handed wholly to JsonParser.parse, and any IOException it throws propagates
        // to the caller.
        return JsonParser.parse(jsonReader);
    }

    @Override
    public final void onResult(TaskResult taskResult) {
    }

    public static final CameraStateHelper PROVIDER_PROMOTER = new CameraStateHelper();
    public static final CameraStateHelper NETWORK_REQUEST_FORMATTER = new CameraStateHelper();
    public static final CameraStateHelper STATUS_CODE_READER = new CameraStateHelper();
    public static final CameraStateHelper COLUMN_VALIDATOR = new CameraStateHelper();

    @Override
    public final Object getStatusCode(HttpResponse httpResponse) {
        Object unused = FcmBroadcastProcessor.c;
        // The response is not inspected; 403 is returned for every input, boxed as an Integer.
        return 403;
    }

}
