/*
 * Groups small helpers in one class. apply returns null for kind 0 and otherwise joins the
 * first-column blobs of the remaining cursor rows into one array. extract formats an app's minimum
 * SDK version, and onDismiss does nothing. Instances differ only in kind.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.PopupMenu;

/**
 * One class serves several interfaces. kind selects the behaviour of apply; extract
 * ignores kind. Kind 5, popupDismissListener, is the dismiss listener of MapActivity's map-type menu.
 */
public final class MultiAdapter implements PopupMenu.OnDismissListener {
    /**
     * Only 0 changes what apply does; every other value, 1 through 5 here, takes the blob-joining
     * branch.
     */
    public final int kind;

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                List list = (List) input;
                return null;
            default:
                Cursor cursor = (Cursor) input;
                // Joins the blobs of all rows into one array.
                ArrayList<byte[]> chunks = new ArrayList<>();
                int total = 0;
                // Reading starts from the cursor's current position, and the cursor is neither
                // rewound nor closed here, so the caller has to place it before the first row and
                // close it afterwards.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                // Example: blobs of 3 and 5 bytes give a total of 8, and the second blob is copied
                // in at offset 3. An empty cursor gives an empty array.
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
     * keyFunction, stringifier and nameAdapter run the same blob-joining code in apply as
     * blobReader, because only kind 0 is handled separately.
     */
    public static final MultiAdapter listFinisher = new MultiAdapter(0);

    public static final MultiAdapter blobReader = new MultiAdapter(1);

    public static final MultiAdapter keyFunction = new MultiAdapter(2);

    public static final MultiAdapter stringifier = new MultiAdapter(3);

    public static final MultiAdapter nameAdapter = new MultiAdapter(4);

    public final String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // A null ApplicationInfo yields an empty string instead of failing.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    // Closing the menu needs no further action.
    @Override
    public final void onDismiss(PopupMenu menu) {
    }

    public static final MultiAdapter popupDismissListener = new MultiAdapter(5);
}
