/*
 * Drives the saved-photo screens end to end under Robolectric. Each test starts with an emptied
 * database and two photos inserted through InsertPhotoTask, then opens the list from More tools
 * and follows the intents each screen starts. The helpers work in a set order: save fills the
 * database, openList and openFirstPhoto build each activity from the intent the previous screen
 * started, and answer taps a button of whatever dialog is newest. Background work is awaited with
 * until, which both sleeps in real time and advances the paused main looper, so rows written off
 * the main thread reach the views.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.drarerix.beautyselfie.cameraeffect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import database.Database;
import model.CaptureItem;
import tasks.PhotoViewModel;
import tasks.InsertPhotoTask;

import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.forgetFileRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saved photos (J19-J23): MyCreationActivity lists them, PhotoPreviewActivity shows, shares and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class SavedPhotosJobTest {
    /**
     * Set first in the setup method, because save and emptyDatabase both read it.
     */
    private Application app;

    /**
     * Clears the rows first, so the two photos saved here are the only ones. The Eiffel Tower is
     * saved first with layout 7, and the Louvre second with layout 9.
     */
    @Before
    public void twoSavedPhotos() throws Exception {
        app = RuntimeEnvironment.getApplication();
        emptyDatabase();
        forgetFileRoots();
        save("Eiffel Tower, Paris", 7);
        save("Louvre, Paris", 9);
    }

    /** The database outlives a test (one per process), so no test leaves rows for another. */
    @After
    public void emptyDatabase() throws InterruptedException {
        // The clear runs on its own thread and is joined, so it happens off the main thread yet is
        // complete before the next step.
        Thread clear = new Thread(() -> Database.getInstance(app).clearAllTables());
        clear.start();
        clear.join();
    }

    private void save(String address, int layout) throws Exception {
        // Naming the file by the address hash keeps the two photos' images apart. An 8x8 JPEG is
        // written so that the stored path points at a real image.
        File image = new File(app.getFilesDir(), address.hashCode() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Every field except the address, image path and layout is the same for both photos, so
        // the stamp texts checked later come from these values.
        CaptureItem item = new CaptureItem();
        item.address = address;
        item.imagePath = image.getPath();
        item.latitude = "48.8584";
        item.longitude = "2.2945";
        item.date = "05 Mar-24,Tuesday";
        item.time = "09:41 AM";
        item.backgroundStyle = layout;
        item.isSelected = false;
        item.bgMode = false;
        // The task puts the new row id into this LiveData. Polling for a non-null value is how the
        // insert is known to be done.
        MutableLiveData<Long> id = new MutableLiveData<>();
        new InsertPhotoTask(new PhotoViewModel(app), item, id).execute();
        until(() -> id.getValue() != null);
    }

    /**
     * Polls up to 500 times. Each round sleeps 10 ms of real time and advances the main looper by
     * 20 ms, so the wait lasts about 5 s of real time at most. The final assert fails the test if
     * the condition never held.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The activity the app started last, started as the system would. */
    private <T extends android.app.Activity> T next(Class<T> type) {
        // Takes the next started intent off the queue, so a second call sees the one after it. The
        // class-name check fails when a different screen was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with that intent, as a launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list as More tools opens it, once it shows its rows. */
    private MyCreationActivity openList(int rows) throws InterruptedException {
        // The list is reached through the More tools menu, so the intent that menu starts is the
        // one checked and used.
        Robolectric.buildActivity(MoreToolsActivity.class).setup().get().findViewById(R.id.menu_my_capture).performClick();
        MyCreationActivity list = next(MyCreationActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // With zero rows, the empty view's visibility is the signal, because a child count of 0
        // also holds before loading. Otherwise the number of laid-out rows must match.
        until(() -> rows == 0 ? list.findViewById(R.id.tvNotFound).getVisibility() == View.VISIBLE
                : recycler.getChildCount() == rows);
        return list;
    }

    /**
     * Taps the top row, which is the Louvre because the list puts the newest first, and expects
     * the list to finish as the preview starts. The 100 ms idle lets the preview fill in its
     * stamp.
     */
    private PhotoPreviewActivity openFirstPhoto() throws InterruptedException {
        MyCreationActivity list = openList(2);
        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        PhotoPreviewActivity preview = next(PhotoPreviewActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return preview;
    }

    /**
     * Clicks a button of the most recent dialog; button is one of the DialogInterface BUTTON
     * constants.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    // J19: both saved photos are listed, newest first.
    @Test
    public void listShowsBothSavedPhotos() throws Exception {
        MyCreationActivity list = openList(2);
        assertEquals(View.GONE, list.findViewById(R.id.tvNotFound).getVisibility());
        // The Louvre was saved after the Eiffel Tower, so its place at the top shows newest-first
        // order.
        assertEquals("Louvre, Paris", list.adapter.items.get(0).address);
        assertEquals("Eiffel Tower, Paris", list.adapter.items.get(1).address);
    }

    // J20: a tapped photo is shown with its own stamp layout and texts; back returns to one fresh list.
    @Test
    public void tappedPhotoShowsWithItsStampAndBackReturnsToTheList() throws Exception {
        PhotoPreviewActivity preview = openFirstPhoto();
        // The stamp inflated for the photo's backgroundStyle sits as the container's first child.
        View stamp = preview.stampContainer.getChildAt(0);
        // Layout 9: place, date and coordinates, no map.
        assertEquals("Louvre, Paris", ((TextView) stamp.findViewById(R.id.txt_gps_stamp_location)).getText().toString());
        assertEquals("05 Mar-24,Tuesday 09:41 AM", ((TextView) stamp.findViewById(R.id.txt_gps_stamp_datetime)).getText().toString());
        // 48.8584 gives 48 degrees. Then 0.8584 × 60 = 51.504 minutes, and 0.504 × 60 ≈ 30
        // seconds, which gives 48°51'30" N.
        assertEquals("48°51'30\" N", ((TextView) stamp.findViewById(R.id.txt_gps_stamp_lat_dms)).getText().toString());
        assertNull(stamp.findViewById(R.id.mapView));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btDelete).getVisibility());

        preview.findViewById(R.id.btBack).performClick();
        assertTrue(preview.isFinishing());
        next(MyCreationActivity.class);
        // No second start is queued, so back opens exactly one list.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // J20: a photo taken just west of Greenwich (whole degrees 0) is stamped W.
    @Test
    public void aPhotoJustWestOfGreenwichIsStampedWest() {
        // A bare item with only coordinates and a layout, passed in the model extra, tests the
        // sign handling without the database.
        CaptureItem item = new CaptureItem();
        item.latitude = "51.48";
        item.longitude = "-0.5";
        item.backgroundStyle = 9;
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                new Intent(app, PhotoPreviewActivity.class).putExtra("model", item)).setup().get();
        // -0.5 has 0 whole degrees, so the W must come from the sign of the whole value. 0.5 × 60
        // = 30 minutes, and 0 seconds remain.
        assertEquals("0°30'0\" W", ((TextView) preview.stampContainer.findViewById(R.id.txt_gps_stamp_long_dms)).getText().toString());
    }

    // J21: share renders the shown photo to a JPEG and offers it to other apps through the FileProvider.
    @Test
    public void shareOffersTheShownPhotoAsJpeg() throws Exception {
        PhotoPreviewActivity preview = openFirstPhoto();
        preview.findViewById(R.id.btShare).performClick();
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .provider. Reading through the content resolver
        // shows the provider serves the file.
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the shared bytes are a JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    // J22: "No" keeps the photo; "Yes" deletes it and lands on a list showing the other one.
    @Test
    public void deleteRemovesTheShownPhoto() throws Exception {
        PhotoPreviewActivity preview = openFirstPhoto();
        preview.findViewById(R.id.btDelete).performClick();
        // Answering No first shows the photo survives and that Delete can be pressed again.
        answer(DialogInterface.BUTTON_NEGATIVE);
        preview.findViewById(R.id.btDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        until(preview::isFinishing);
        MyCreationActivity list = next(MyCreationActivity.class);
        // The list built from the started intent loads asynchronously, so its adapter may still be
        // null when polling starts.
        until(() -> list.adapter != null && list.adapter.items.size() == 1);
        assertEquals("Eiffel Tower, Paris", list.adapter.items.get(0).address);
    }

    // J23: long-pressed photos are marked and deleted together, leaving the empty view.
    @Test
    public void selectedPhotosAreDeletedTogether() throws Exception {
        MyCreationActivity list = openList(2);
        View delete = list.findViewById(R.id.btDelete);
        delete.performClick();
        // With no row marked, Delete shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView recycler = list.findViewById(R.id.recycler);
        recycler.getChildAt(0).performLongClick();
        recycler.getChildAt(1).performLongClick();
        // Idling lets the marked rows rebind, so the tick on the second row is drawn before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, recycler.getChildAt(1).findViewById(R.id.ivChose).getVisibility());
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Once both photos are deleted, the empty view shows, and both the recycler and the Delete
        // button hide.
        until(() -> list.findViewById(R.id.tvNotFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recycler.getVisibility());
        assertEquals(View.GONE, delete.getVisibility());
    }
}
