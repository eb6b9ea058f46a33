/*
 * Runs the photo and place storage end to end under Robolectric. A PhotoViewModel comes from its
 * factory for a bare activity, and each task is handed a MutableLiveData to post its result to.
 * await polls that live data while draining the main looper; save wraps InsertPhotoTask and
 * returns the new id, and listed scans loadPhotos for one id. The tests write rows, read them back
 * field by field, and delete them by id, by a list of items and through the dao directly, checking
 * the count each deletion reports.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;
import java.util.List;

import model.CaptureItem;
import model.SavedLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The data layer as the screens call it: the view model from its factory, the tasks that save, list and delete photos
 * and places off the main thread and post to live data.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewModelTest {
    /** Lets the background work finish and the main looper deliver what it posted. */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // Gives up after 2000 rounds of 5 ms, about 10 s, and then returns null. A task that never
        // posts therefore makes the caller fail on null rather than hang.
        for (int i = 0; i < 2000 && data.getValue() == null; i++) {
            // The sleep lets the background thread run; the idle then delivers postValue, which
            // reaches the value only as a task on the main looper.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    private static CaptureItem photo(String path) {
        // Every field gets a value distinct from its default, so the round trip in the first test
        // would notice any field that is not stored or read back.
        CaptureItem item = new CaptureItem();
        item.imagePath = path;
        item.address = "1 Main St";
        item.latitude = "48.85";
        item.longitude = "2.35";
        item.date = "01/02/2024";
        item.time = "10:30";
        item.degree = "21";
        item.degreeDirection = "N";
        item.tempreture = "18";
        item.weatherCode = 3.0;
        item.bgMode = Boolean.TRUE;
        item.isSelected = Boolean.FALSE;
        item.backgroundStyle = 5;
        return item;
    }

    /**
     * Returns the posted row id narrowed to int. item.id is left as it was, so callers that need
     * it assign it themselves.
     */
    private static int save(PhotoViewModel viewModel, CaptureItem item) throws InterruptedException {
        MutableLiveData<Long> id = new MutableLiveData<>();
        new InsertPhotoTask(viewModel, item, id).execute();
        return await(id).intValue();
    }

    private static CaptureItem listed(PhotoViewModel viewModel, int id) throws InterruptedException {
        // Awaits whatever loadPhotos returns on each call and scans it for the id.
        for (CaptureItem item : await(viewModel.loadPhotos())) {
            if (item.id == id) {
                return item;
            }
        }
        // The tests use this null to prove that a row was deleted.
        return null;
    }

    @Test
    public void aPhotoAndAPlaceAreSavedListedAndDeletedById() throws Exception {
        // A bare AppCompatActivity serves as the ViewModel owner; only its application is passed
        // to the factory.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoViewModel viewModel = new ViewModelProvider(screen, new PhotoViewModelFactory(screen.getApplication()))
                .get(PhotoViewModel.class);
        int photoId = save(viewModel, photo("/sdcard/a.jpg"));
        CaptureItem photo = listed(viewModel, photoId);
        assertEquals("/sdcard/a.jpg", photo.imagePath);
        assertEquals("1 Main St", photo.address);
        assertEquals("48.85", photo.latitude);
        assertEquals("2.35", photo.longitude);
        assertEquals("01/02/2024", photo.date);
        assertEquals("10:30", photo.time);
        assertEquals("21", photo.degree);
        assertEquals("N", photo.degreeDirection);
        assertEquals("18", photo.tempreture);
        // A delta of 0 requires the double to come back exactly.
        assertEquals(3.0, photo.weatherCode, 0);
        assertEquals(Boolean.TRUE, photo.bgMode);
        assertEquals(Boolean.FALSE, photo.isSelected);
        // Compared as int so that the int overload of assertEquals is picked.
        assertEquals(5, (int) photo.backgroundStyle);

        MutableLiveData<Long> placeId = new MutableLiveData<>();
        new InsertLocationTask(viewModel, new SavedLocation("Home", "1 Main St", "48.85", "2.35", "01/02/2024", "10:30",
                Boolean.FALSE), placeId).execute();
        int id = await(placeId).intValue();
        MutableLiveData<List<SavedLocation>> places = new MutableLiveData<>();
        new LoadLocationsTask(viewModel, places).execute();
        SavedLocation place = null;
        for (SavedLocation row : await(places)) {
            // Keeps the row with the saved id. If none matches, place stays null and the
            // assertions below throw.
            place = row.id == id ? row : place;
        }
        assertEquals("Home", place.title);
        assertEquals("1 Main St", place.address);
        assertEquals("2.35", place.longitude);
        assertEquals("10:30", place.time);
        assertEquals(Boolean.FALSE, place.selected);

        MutableLiveData<Integer> deleted = new MutableLiveData<>();
        // Deletion by id goes straight to the dao on AsyncTask's background executor. The id is
        // passed as a String because deletePhotoById takes one, and the returned count is posted
        // like a task's result.
        AsyncTask.execute(() -> deleted.postValue(viewModel.dao.deletePhotoById(String.valueOf(photoId))));
        assertEquals(1, (int) await(deleted));
        assertNull(listed(viewModel, photoId));
        MutableLiveData<Integer> placesDeleted = new MutableLiveData<>();
        // Given the row read back from the listing, which carries the id assigned on insert.
        new DeleteLocationsTask(viewModel, Arrays.asList(place), placesDeleted).execute();
        assertEquals(1, (int) await(placesDeleted));
        MutableLiveData<List<SavedLocation>> left = new MutableLiveData<>();
        new LoadLocationsTask(viewModel, left).execute();
        // Other rows may remain, so the check is only that the deleted id is gone.
        for (SavedLocation row : await(left)) {
            assertNotEquals(id, (int) row.id);
        }
    }

    @Test
    public void deletingAListOfPhotosLeavesTheOthers() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoViewModel viewModel = new ViewModelProvider(screen, new PhotoViewModelFactory(screen.getApplication()))
                .get(PhotoViewModel.class);
        CaptureItem first = photo("/sdcard/1.jpg");
        CaptureItem second = photo("/sdcard/2.jpg");
        // The ids from save are set on the items because DeletePhotosTask is handed the items
        // themselves.
        first.id = save(viewModel, first);
        second.id = save(viewModel, second);
        int kept = save(viewModel, photo("/sdcard/3.jpg"));
        MutableLiveData<Integer> deleted = new MutableLiveData<>();
        // Two items go in, so 2 rows must be reported deleted.
        new DeletePhotosTask(viewModel, Arrays.asList(first, second), deleted).execute();
        assertEquals(2, (int) await(deleted));
        assertNull(listed(viewModel, first.id));
        assertNull(listed(viewModel, second.id));
        // The third photo was never in the list and must survive with its path.
        assertEquals("/sdcard/3.jpg", listed(viewModel, kept).imagePath);
    }
}
