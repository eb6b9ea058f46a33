/*
 * Tests saving, listing, picking and deleting places under Robolectric, with activities built from
 * the intents that the camera screen and More tools start. Each test begins with a fresh database,
 * a temporary places file named by the places.file property, installed hosts, and granted camera
 * and location permissions; the property is cleared again afterwards. save adds a London place
 * with a chosen title through the add screen and waits for that screen to finish. savedRows reads
 * the table back through LoadLocationsTask, and titles reads the titles of the laid-out rows after
 * idling the main looper. fix feeds a GPS location into the shadow LocationManager so the camera
 * screen sees a position.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.Database;
import model.SavedLocation;
import prefs.PrefManager;
import start.HostMap;
import start.ShadowMapView;
import start.Hosts;
import tasks.LoadLocationsTask;
import tasks.PhotoViewModel;

import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.waitFor;
import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.forget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Saved places (J9, J24-J27): a place added from the camera's place goes on the stamp, the places list shows every
 * saved place with its map, a row tap picks a place for a caller, and marked rows are deleted. Tall screen: every row
 * of the list is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SavedPlacesJobTest {
    /**
     * Both addresses appear in the places file with their coordinates: London at 51.5007, -0.1246
     * and Paris at 48.8584, 2.2945.
     */
    private static final String LONDON = "Westminster, London SW1A 0AA";
    private static final String PARIS = "Champ de Mars, 75007 Paris";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() throws Exception {
        // A fresh database for each test: the app keeps one per process.
        forget(Database.class, "instance");
        // Each line holds latitude, longitude, address and a name, separated by semicolons, with
        // one place per line.
        Path places = Files.createTempFile("places", ".txt");
        Files.write(places, Arrays.asList("51.5007;-0.1246;" + LONDON + ";London", "48.8584;2.2945;" + PARIS + ";Paris"));
        // The file's path is passed as a system property and removed again in reset, so the
        // setting does not leak into other test classes.
        System.setProperty("places.file", places.toString());
        Hosts.install(app);
        // The permissions are granted up front, so the camera screen can use the camera and
        // location without them being refused.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void reset() {
        System.clearProperty("places.file");
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view.getText().toString();
    }

    /**
     * Sends one fix stamped with the current time, then runs the main looper so that work posted
     * there sees it.
     */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a place through the add screen, as the camera screen opens it with place. */
    private static AddLocationActivity addScreen(SavedLocation place) {
        // The place goes in the location extra, the same key the camera screen uses when it starts
        // this screen.
        return Robolectric.buildActivity(AddLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddLocationActivity.class).putExtra("location", place))
                .setup().get();
    }

    private static void save(String title) throws InterruptedException {
        // Every place saved here is the London place with an empty title, so the typed title is
        // the only thing that tells the rows apart.
        AddLocationActivity add = addScreen(new SavedLocation("", LONDON, "51.5007", "-0.1246", "1 Jan-26", "09:00 AM", false));
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) add.findViewById(R.id.etHome)).setText(title);
        add.findViewById(R.id.btDone).performClick();
        // Waiting for the add screen to finish lets the save complete before the next call starts
        // another one.
        waitFor(add::isFinishing);
    }

    /** The place rows in the database, read as the app reads them. */
    private List<SavedLocation> savedRows() throws InterruptedException {
        // The task puts the row list into this LiveData, and a non-null value means the read is
        // done.
        MutableLiveData<List<SavedLocation>> rows = new MutableLiveData<>();
        new LoadLocationsTask(new PhotoViewModel(app), rows).execute();
        waitFor(() -> rows.getValue() != null);
        return rows.getValue();
    }

    /** The places list as More tools opens it, once its rows are read. */
    private MyLocationActivity placesList(Intent intent) throws InterruptedException {
        MyLocationActivity list = Robolectric.buildActivity(MyLocationActivity.class, intent).setup().get();
        // Waits for at least one row, so this helper only suits tests that saved a place first;
        // otherwise the wait never succeeds.
        waitFor(() -> list.adapter.getItemCount() > 0);
        return list;
    }

    private MyLocationActivity placesFromMoreTools() throws InterruptedException {
        MoreToolsActivity tools = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        tools.findViewById(R.id.menu_my_location).performClick();
        // Builds the list from the intent More tools started, so it carries exactly the extras
        // that menu item adds.
        return placesList(shadowOf(tools).getNextStartedActivity());
    }

    private static List<String> titles(MyLocationActivity list) {
        // Idling first lets pending binds run. Only laid-out children are read, and the
        // tall-screen qualifier makes every row laid out.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        RecyclerView recycler = list.binding.recycler;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(text(recycler.getChildAt(i), R.id.tvTitle));
        }
        return titles;
    }

    @Test
    public void theCameraSendsItsPlaceAndPutsTheReturnedPlaceOnTheStamp() throws InterruptedException {
        // Layout 3 is stored before the camera screen is built, so the stamp it inflates includes
        // the place line checked below.
        PrefManager.getInstance().putInt("STAMP_LAYOUT_ID", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fix(51.5007, -0.1246);
        // The stamp shows the London address once the fix has been turned into a place.
        waitFor(() -> text(main.stampContainer, R.id.txt_gps_stamp_location).equals(LONDON));
        main.findViewById(R.id.btAddLocation).performClick();
        Intent sent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddLocationActivity.class.getName(), sent.getComponent().getClassName());
        // startsWith allows extra text after the address, such as a trailing comma.
        assertTrue(((SavedLocation) sent.getSerializableExtra("location")).address.startsWith(LONDON));

        // Back without saving leaves the stamp; a saved place replaces it and later fixes no longer do.
        shadowOf(main).receiveResult(sent, Activity.RESULT_CANCELED, null);
        // A cancelled result leaves the stamp's place as it was.
        assertEquals(LONDON, text(main.stampContainer, R.id.txt_gps_stamp_location));
        main.findViewById(R.id.btAddLocation).performClick();
        sent = shadowOf(main).getNextStartedActivityForResult().intent;
        SavedLocation eiffel = new SavedLocation("Eiffel", PARIS, "48.8584", "2.2945", "1 Jan-26", "09:00 AM", false);
        shadowOf(main).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("location", eiffel));
        // 48.8584 becomes 48°51'30" as worked for the photo stamp. For 2.2945: 0.2945 × 60 = 17.67
        // minutes and 0.67 × 60 ≈ 40 seconds, giving 2°17'40" E.
        assertEquals("48°51'30\" N", text(main.stampContainer, R.id.txt_gps_stamp_lat_dms));
        assertEquals("2°17'40\" E", text(main.stampContainer, R.id.txt_gps_stamp_long_dms));
        // A new London fix followed by two seconds of idling still leaves Paris, so a returned
        // place outlasts later fixes.
        fix(51.5007, -0.1246);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PARIS, text(main.stampContainer, R.id.txt_gps_stamp_location));
    }

    @Test
    public void theAddScreenTakesTheMapCentreAndSavesOnlyWithEveryRequiredField() throws InterruptedException {
        AddLocationActivity add = addScreen(new SavedLocation("", LONDON, "51.5007", "-0.1246", "1 Jan-26", "09:00 AM", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("51.5007", text(add.getWindow().getDecorView(), R.id.etLatitide));
        // Dragging the map moves its centre to the Eiffel Tower. The form then takes the centre's
        // coordinates and the address found for them, which ends in a trailing comma.
        HostMap.of(add.googleMap).dragTo(new LatLng(48.8584, 2.2945));
        shadowOf(Looper.getMainLooper()).idle();
        View form = add.getWindow().getDecorView();
        assertEquals(Arrays.asList("48.8584", "2.2945", PARIS + ","),
                Arrays.asList(text(form, R.id.etLatitide), text(form, R.id.etLongitude), text(form, R.id.etAddress)));

        // Every empty required field gets its message at once, and nothing is saved.
        ((TextView) add.findViewById(R.id.etLongitude)).setText("");
        // The empty title and the cleared longitude are both flagged in the same click, while the
        // filled latitude gets no error.
        add.findViewById(R.id.btDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter title!", ((TextView) add.findViewById(R.id.etHome)).getError().toString());
        assertEquals("Longitude is required!", ((TextView) add.findViewById(R.id.etLongitude)).getError().toString());
        assertNull(((TextView) add.findViewById(R.id.etLatitide)).getError());
        assertFalse(add.isFinishing());

        ((TextView) add.findViewById(R.id.etHome)).setText("Eiffel");
        ((TextView) add.findViewById(R.id.etLongitude)).setText("2.2945");
        // With the title and longitude filled, the save goes through: a toast appears, the result
        // is RESULT_OK, and the saved place comes back in the location extra.
        add.findViewById(R.id.btDone).performClick();
        waitFor(add::isFinishing);
        assertEquals("Location saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        SavedLocation saved = (SavedLocation) shadowOf(add).getResultIntent().getSerializableExtra("location");
        assertEquals(Arrays.asList("Eiffel", PARIS + ",", "48.8584", "2.2945", "1 Jan-26", "09:00 AM"),
                Arrays.asList(saved.title, saved.address, saved.latitude, saved.longitude, saved.date, saved.time));
        // The returned id matches the stored row's id, so the id from the insert reaches the
        // caller.
        assertEquals(saved.id, savedRows().get(0).id);
    }

    @Test
    public void theListShowsEverySavedPlaceWithItsMap() throws InterruptedException {
        save("Home");
        save("Office");
        save("Gym");
        MyLocationActivity list = placesFromMoreTools();
        // Rows appear in the order they were saved, oldest first.
        assertEquals(Arrays.asList("Home", "Office", "Gym"), titles(list));
        View row = list.binding.recycler.getChildAt(0);
        // The address keeps the trailing comma the add screen added.
        assertEquals(LONDON + ",", text(row, R.id.tvAddress));
        GoogleMap[] map = {null};
        ((MapView) row.findViewById(R.id.mapView)).getMapAsync(ready -> map[0] = ready);
        // The row's map arrives through a callback, and idling runs it; the first marker on that
        // map sits on the saved place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LatLng(51.5007, -0.1246), HostMap.of(map[0]).markers().get(0).getPosition());
    }

    @Test
    public void eachRowMapIsCreatedOnceAndDestroyedWithTheList() throws InterruptedException {
        save("Home");
        // Built directly rather than from More tools, so the controller can later drive pause,
        // stop and destroy.
        ActivityController<MyLocationActivity> controller = Robolectric.buildActivity(MyLocationActivity.class).setup();
        MyLocationActivity list = controller.get();
        waitFor(() -> list.adapter.getItemCount() > 0);
        titles(list);
        // Rebinding every row must not create a second map, which the lifecycle list below would
        // show as a second create.
        list.adapter.notifyDataSetChanged();
        titles(list);
        ShadowMapView map = Shadow.extract(list.binding.recycler.getChildAt(0).findViewById(R.id.mapView));
        controller.pause().stop().destroy();
        // The shadow map records each lifecycle call it received, in order.
        assertEquals(Arrays.asList("create", "resume", "pause", "destroy"), map.lifecycle);
    }

    @Test
    public void aRowTapReturnsItsPlaceOnlyToACallerThatAskedForOne() throws InterruptedException {
        save("Home");
        save("Office");
        MyLocationActivity browsing = placesFromMoreTools();
        // Opened from More tools, the list has no location extra, so tapping a row leaves it open.
        browsing.binding.recycler.getChildAt(1).performClick();
        assertFalse(browsing.isFinishing());

        SavedLocation current = new SavedLocation("", LONDON, "51.5007", "-0.1246", "1 Jan-26", "09:00 AM", false);
        // Opened with a current place in the location extra, the list acts as a picker and returns
        // the tapped row.
        MyLocationActivity picking = placesList(new Intent(app, MyLocationActivity.class).putExtra("location", current));
        titles(picking);
        picking.binding.recycler.getChildAt(1).performClick();
        assertTrue(picking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picking).getResultCode());
        assertEquals("Office", ((SavedLocation) shadowOf(picking).getResultIntent().getSerializableExtra("location")).title);
    }

    @Test
    public void markedPlacesAreDeletedAndTheRestStay() throws InterruptedException {
        save("Home");
        save("Office");
        save("Gym");
        MyLocationActivity list = placesFromMoreTools();
        titles(list);
        RecyclerView recycler = list.binding.recycler;
        // The Delete button shows only while at least one row is marked.
        assertEquals(View.GONE, list.binding.btDelete.getVisibility());
        recycler.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, list.binding.btDelete.getVisibility());
        // A tap unmarks a marked row; with none marked the button hides again.
        recycler.getChildAt(0).performClick();
        // Tapping the only marked row unmarks it, which hides the Delete button again.
        assertEquals(View.GONE, list.binding.btDelete.getVisibility());
        recycler.getChildAt(0).performLongClick();
        // While marking, a tap marks its row too.
        recycler.getChildAt(2).performClick();
        // The first and third rows are now marked, so only Office should survive.
        list.binding.btDelete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting runs in the background, so wait until the adapter drops to one row.
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Office"), titles(list));
        assertEquals(View.GONE, list.binding.btDelete.getVisibility());
        // The stored rows match the list: only Office remains.
        List<SavedLocation> rows = savedRows();
        assertEquals(Arrays.asList("Office"), Arrays.asList(rows.get(0).title));
        assertEquals(1, rows.size());
    }
}
