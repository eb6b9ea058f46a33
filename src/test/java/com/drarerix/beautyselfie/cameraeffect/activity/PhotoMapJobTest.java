/*
 * Robolectric tests check the photo map, opened from More tools, against photos stored the way the
 * camera screen stores them. device() resets the database, Dexter and file roots, writes a places
 * file that it hands over through the places.file system property, installs the hosts, grants
 * location and media location, and saves photos for London, Paris and Cairo. openMap() goes
 * through More tools and waits until the map is ready and the progress HUD is gone. The marker
 * helpers read markers through HostMap and wait for the renderer, which works on its own threads.
 * Each test then clicks markers, moves the camera, simulates network fixes or opens the map-type
 * popup.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.karumi.dexter.Dexter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.Database;
import model.CaptureItem;
import start.HostMap;
import start.Hosts;
import tasks.PhotoViewModel;
import tasks.InsertPhotoTask;

import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.waitFor;
import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.forget;
import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.forgetFileRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo map (J28-J30), opened from More tools. With no fix the map keeps its first camera (0,0 at zoom 2),
 * where London and Paris are near enough to share a cluster and Cairo stands alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoMapJobTest {
    /**
     * The same address appears in the places file, in the London photo's row and as the title the
     * preview screen must show.
     */
    private static final String LONDON = "Westminster, London SW1A 0AA";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * london and cairo hold the file paths returned by photo(); a photo marker's title is its
     * path, so they are compared with marker titles.
     */
    private String london;
    private String cairo;
    /**
     * The controller is kept so a test can drive the map through pause, stop and destroy.
     */
    private ActivityController<MapActivity> controller;

    @Before
    public void device() throws Exception {
        // JobTests.forgetFileRoots is called first, before the database and Dexter resets.
        forgetFileRoots();
        // A fresh database for each test: the app keeps one per process.
        forget(Database.class, "instance");
        // The map asks Dexter for media location; Dexter keeps one request per process, and another test's
        // unanswered one (a camera screen without the camera permission) would leave this one unasked.
        forget(Dexter.class, "instance");
        // Each line reads latitude;longitude;address;city;region;country;postal code, and Paris
        // leaves the region empty. Cairo has no line. The cluster title "London,SW1A 0AA,United
        // Kingdom" checked later is built from the London line's city, postal code and country.
        Path places = Files.createTempFile("places", ".txt");
        Files.write(places, Arrays.asList("51.5007;-0.1246;" + LONDON + ";London;England;United Kingdom;SW1A 0AA",
                "48.8584;2.2945;Champ de Mars, 75007 Paris;Paris;;France;75007"));
        // The path travels through the places.file system property, and reset() clears it after
        // each test so it does not leak into others.
        System.setProperty("places.file", places.toString());
        Hosts.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_MEDIA_LOCATION);
        // The photos are saved after the hosts are installed and the permissions granted. London
        // and Paris fall into one cluster at the map's first camera.
        london = photo("london", 51.5007, -0.1246, LONDON);
        photo("paris", 48.8584, 2.2945, "Champ de Mars, 75007 Paris");
        cairo = photo("cairo", 30.0444, 31.2357, "Tahrir Square, Cairo");
    }

    @After
    public void reset() {
        System.clearProperty("places.file");
    }

    /** A saved photo: a small JPEG file and its row, saved as the camera screen saves one. */
    private String photo(String name, double latitude, double longitude, String address) throws Exception {
        // An 8×8 JPEG in the app's files directory is enough; the share check later reads only its
        // first two bytes.
        File file = new File(app.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CaptureItem item = new CaptureItem();
        item.imagePath = file.getPath();
        item.latitude = String.valueOf(latitude);
        item.longitude = String.valueOf(longitude);
        item.address = address;
        MutableLiveData<Long> id = new MutableLiveData<>();
        // InsertPhotoTask posts the new row id into the LiveData, and waitFor polls until it is
        // set, so the row exists before the map loads.
        new InsertPhotoTask(new PhotoViewModel(app), item, id).execute();
        waitFor(() -> id.getValue() != null);
        return file.getPath();
    }

    /** The map as More tools opens it, once its photos are loaded. */
    private MapActivity openMap() throws InterruptedException {
        MoreToolsActivity tools = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        tools.findViewById(R.id.menu_view_on_map).performClick();
        // The map is built from the exact intent the menu_view_on_map row started, so any extras
        // it adds carry over.
        controller = Robolectric.buildActivity(MapActivity.class, shadowOf(tools).getNextStartedActivity()).setup();
        MapActivity map = controller.get();
        // Both conditions are needed: a ready map does not mean the photos have been read, and the
        // HUD's dismissal marks the end of that load.
        waitFor(() -> map.googleMap != null && !map.progressHud.isShowing());
        return map;
    }

    private static List<Marker> markers(MapActivity map) {
        return HostMap.of(map.googleMap).markers();
    }

    /** Waits until the renderer (it works on its own threads) shows markers with these titles, in any order. */
    private static void waitForMarkers(MapActivity map, String... titles) throws InterruptedException {
        List<String> expected = Arrays.asList(titles);
        waitFor(() -> {
            List<String> now = titles(map);
            // The size check plus containsAll compares the lists as sets of titles. A null in the
            // expected list matches a cluster marker, since its title is null.
            return now.size() == expected.size() && now.containsAll(expected);
        });
    }

    /** The map's markers: the title of each photo marker, null for a cluster's. */
    private static List<String> titles(MapActivity map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : markers(map)) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /**
     * The first marker with a null title is taken; the tests expect exactly one cluster.
     */
    private static Marker cluster(MapActivity map) {
        for (Marker marker : markers(map)) {
            if (marker.getTitle() == null) {
                return marker;
            }
        }
        throw new AssertionError("no cluster");
    }

    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time before ShadowLocationManager delivers it.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).simulateLocation(location);
        // Location listeners are called through the main looper, so it is idled before the camera
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMapShowsThePhotosWithNearOnesClustered() throws InterruptedException {
        MapActivity map = openMap();
        // At the first camera the map shows a cluster for London and Paris plus Cairo on its own.
        waitForMarkers(map, null, cairo);

        // A lone photo's marker opens that photo.
        Marker alone = markers(map).get(titles(map).indexOf(cairo));
        HostMap.of(map.googleMap).clickMarker(alone);
        Intent preview = shadowOf(map).getNextStartedActivity();
        assertEquals(ClusterPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(cairo, preview.getStringExtra("path"));
    }

    @Test
    public void onlyPhotosInViewAreDrawnAndTheFirstNetworkFixCentresTheMap() throws InterruptedException {
        MapActivity map = openMap();
        // The target is Cairo's latitude with 40 added to its longitude (31.2357 + 40 = 71.2357),
        // which leaves only Cairo in view, so London and Paris are no longer drawn.
        HostMap.of(map.googleMap).dragTo(new LatLng(30.0444, 31.2357 + 40));
        waitForMarkers(map, cairo);

        fix(51.5007, -0.1246);
        CameraPosition camera = map.googleMap.getCameraPosition();
        // The first network fix moves the camera to the fix at zoom 17.
        assertEquals(new LatLng(51.5007, -0.1246), camera.target);
        assertEquals(17f, camera.zoom, 0f);
        // Zoomed in on Westminster only its photo is in view, and later fixes leave the camera.
        waitForMarkers(map, london);
        fix(48.8584, 2.2945);
        assertEquals(new LatLng(51.5007, -0.1246), map.googleMap.getCameraPosition().target);
    }

    @Test
    public void aClusterListsItsPhotosAndOneOpensAndSharesAsJpeg() throws Exception {
        MapActivity map = openMap();
        waitForMarkers(map, null, cairo);
        HostMap.of(map.googleMap).clickMarker(cluster(map));
        ClusterActivity cluster = Robolectric.buildActivity(ClusterActivity.class, shadowOf(map).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("London,SW1A 0AA,United Kingdom", cluster.binding.titleText.getText().toString());
        RecyclerView grid = cluster.binding.recyclerView;
        // The grid holds the cluster's two photos, London and Paris.
        assertEquals(2, grid.getChildCount());

        // Child 0 is the London photo, as the preview title checked next confirms.
        grid.getChildAt(0).performClick();
        ClusterPreviewActivity preview = Robolectric.buildActivity(ClusterPreviewActivity.class,
                shadowOf(cluster).getNextStartedActivity()).setup().get();
        assertEquals(LONDON, ((TextView) preview.findViewById(R.id.tvTitle)).getText().toString());
        preview.findViewById(R.id.btShare).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(photo)) {
            // The first two bytes of any JPEG are 0xFF 0xD8, so this proves the shared Uri opens
            // to the saved JPEG.
            assertEquals(Arrays.asList(0xFF, 0xD8), Arrays.asList(in.read(), in.read()));
        }
        preview.findViewById(R.id.btBack).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theMapListensForNetworkFixesOnceAndNoLongerWhenClosed() throws InterruptedException {
        openMap();
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Exactly one listener on the network provider shows the map registers only once.
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        // The full lifecycle down to destroy must remove that listener.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void theMapTypeMenuSetsTheMapType() throws InterruptedException {
        MapActivity map = openMap();
        chooseMapType(map, "Normal");
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.googleMap.getMapType());
        chooseMapType(map, "Satellite");
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.googleMap.getMapType());
    }

    private void chooseMapType(MapActivity map, String type) {
        // The click opens a popup window. Idling lets it show, so getLatestPopupWindow returns it.
        map.findViewById(R.id.ivMapType).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup's content view is searched for its ListView, and each row is matched by the
        // text of its first TextView.
        ListView menu = find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (find(item, TextView.class).getText().toString().equals(type)) {
                // performItemClick calls the list's item-click listener with the row's view,
                // position and id, as a real tap would.
                menu.performItemClick(item, i, menu.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + type);
    }

    /**
     * A depth-first search that returns the view itself when it matches, otherwise the first
     * matching descendant, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
