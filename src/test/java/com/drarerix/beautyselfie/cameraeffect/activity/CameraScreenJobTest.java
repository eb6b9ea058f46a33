/*
 * Robolectric tests for the camera screen that feed it a fix through the shadow location manager,
 * read place and weather from temporary files, and check the stamp views, the bound camera, saved
 * captures and the thumbnail. Each test starts from `device()`, which clears the process-wide
 * database singleton, writes the place and weather files, installs the hosts, grants permissions
 * and picks stamp layout 3. `start()` builds `MainActivity` and waits until its capture use case
 * exists. The helpers `fix`, `text`, `map` and `capture` drive the screen and read it back.
 * `reset()` stops the weather server and clears the file properties so that the next test begins
 * empty.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonParser;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.listeners.WeatherResponseCallback;
import database.Database;
import model.CaptureItem;
import prefs.PrefManager;
import retrofit2.Response;
import start.HostCamera;
import start.HostMap;
import start.Hosts;
import start.WeatherServer;

import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.idle;
import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.waitFor;
import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.forget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera screen (J4-J8): the live stamp of the fix with weather, the camera preview, captures saved as
 * photos with their stamp rows, and the thumbnail that opens the last one. Stamp layout 3 (place, clock, weather,
 * coordinates, map).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreenJobTest {
    /**
     * The place text the places file gives for the London coordinates; the stamp and the saved
     * rows are checked against it.
     */
    private static final String LONDON = "Westminster, London SW1A 0AA";
    /**
     * A single Application is shared by the permission grants, the location service and the
     * preferences in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Order matters here: the database is dropped, then the files are written and their paths
     * published, then `Hosts.install` runs, and only after that are permissions and stamp
     * preferences set.
     */
    @Before
    public void device() throws Exception {
        // A fresh photo table for each test: the app keeps one database per process.
        forget(Database.class, "instance");
        // Each line holds coordinates, a place and a city. The third line has no city, which gives
        // the "place without a city" branch.
        Path places = Files.createTempFile("places", ".txt");
        Files.write(places, Arrays.asList("51.5007;-0.1246;" + LONDON + ";London",
                "48.8584;2.2945;Champ de Mars, 75007 Paris;Paris", "40.0;-3.0;A field"));
        // Only London has weather, so a Paris fix produces the "unknown city" branch.
        Path weather = Files.createTempFile("weather", ".txt");
        Files.write(weather, Arrays.asList("London;14.5;Clouds;04d"));
        // The file paths reach the hosts through system properties, and `reset()` clears them
        // again.
        System.setProperty("places.file", places.toString());
        System.setProperty("weather.file", weather.toString());
        Hosts.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Layout 3 selects the stamp rows the tests read, and map type 3 is the preference the
        // first test expects to show as satellite.
        PrefManager.getInstance().putInt("STAMP_LAYOUT_ID", 3);
        PrefManager.getInstance().putInt("STAMP_MAP_TYPE", 3);
    }

    /**
     * Clearing the properties keeps one test's files away from the next. The server is stopped so
     * each test starts its own.
     */
    @After
    public void reset() {
        WeatherServer.stop();
        System.clearProperty("places.file");
        System.clearProperty("weather.file");
    }

    /** The camera screen, once its camera is bound. */
    private static MainActivity start() throws InterruptedException {
        // `setup()` runs create, start and resume. Camera binding finishes later, so `waitFor`
        // polls until `imageCapture` is set, which takes at most about 5 s of real time.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.imageCapture != null);
        return main;
    }

    /**
     * Feeds a GPS fix to the shadow LocationManager and then runs the main looper so the screen's
     * location callback sees it at once.
     */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The time is set to now, which makes the fix current.
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.stampContainer.findViewById(id)).getText().toString();
    }

    /**
     * `getMapAsync` only answers through the looper, so `idle()` has to run before the captured
     * map is read. The result is null if the map never became ready.
     */
    private static GoogleMap map(MainActivity main) {
        GoogleMap[] map = {null};
        main.mapFragment.getMapAsync(ready -> map[0] = ready);
        idle();
        return map[0];
    }

    /**
     * Clicks capture and waits for the photo list to grow past its size before the click. A null
     * list counts as 0, so the first capture waits for 1 row.
     */
    private static void capture(MainActivity main) throws InterruptedException {
        List<CaptureItem> before = main.viewModel.latestPhotos.getValue();
        int count = before == null ? 0 : before.size();
        main.findViewById(R.id.rlCapture).performClick();
        waitFor(() -> main.viewModel.latestPhotos.getValue() != null && main.viewModel.latestPhotos.getValue().size() > count);
    }

    // J4: the nearest place, the coordinates, the ticking clock and the mini-map of the fix; a second fix reaches
    // the next camera screen (MainLocationCallback keeps the first fix for the screen's life, as its code says).
    @Test
    public void stampShowsThePlaceCoordinatesClockAndMapOfTheFix() throws Exception {
        // The expected DMS values follow from the coordinates. 51.501° gives 0.501 × 60 = 30.06′,
        // and 0.06 × 60 = 3.6″, shown as 4. For -0.125°, 0.125 × 60 = 7.5′, which is 7′30″, and W
        // comes from the sign.
        MainActivity main = start();
        fix(51.501, -0.125);
        assertEquals(LONDON, text(main, R.id.txt_gps_stamp_location));
        assertEquals("51.501", text(main, R.id.txt_gps_stamp_lat_degree));
        assertEquals("51°30'4\" N", text(main, R.id.txt_gps_stamp_lat_dms));
        assertEquals("0°7'30\" W", text(main, R.id.txt_gps_stamp_long_dms));
        GoogleMap map = map(main);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(new LatLng(51.501, -0.125), map.getCameraPosition().target);
        // The map must carry a marker exactly at its camera target, which is the fix.
        assertTrue(HostMap.of(map).markers().stream().anyMatch(m -> m.getPosition().equals(map.getCameraPosition().target)));

        TextView clock = main.stampContainer.findViewById(R.id.txt_gps_stamp_datetime);
        // The clock is blanked and then waited on, which proves the screen writes the time again
        // and does not just keep an old value.
        clock.setText("");
        waitFor(() -> clock.length() > 0);
        // The date part is built here with the same pattern as the screen; the time part comes
        // from `stampData`.
        assertEquals(new SimpleDateFormat("dd MMM-yy,EEEE").format(new Date()) + " " + main.stampData.time, clock.getText().toString());

        // A second fix does not change this screen, but a freshly started screen picks up the
        // Paris fix.
        fix(48.86, 2.29);
        assertEquals(LONDON, text(main, R.id.txt_gps_stamp_location));
        assertEquals("Champ de Mars, 75007 Paris", text(start(), R.id.txt_gps_stamp_location));
    }

    // No fix yet: the clock runs, the place waits ("Loading..."), the coordinates are the code's 0.
    @Test
    public void beforeAFixTheStampShowsTheClockAndPlaceholders() throws Exception {
        MainActivity main = start();
        // Without a fix the clock still fills from `stampData`, and the other rows keep their
        // defaults.
        waitFor(() -> text(main, R.id.txt_gps_stamp_datetime).equals(main.stampData.date + " " + main.stampData.time));
        assertEquals("Loading...", text(main, R.id.txt_gps_stamp_location));
        assertEquals("0.0", text(main, R.id.txt_gps_stamp_lat_degree));
        assertEquals("", text(main, R.id.txt_gps_stamp_weather));
    }

    // J5: the weather of the place's city, from the weather server.
    @Test
    public void stampShowsTheWeatherOfTheCity() throws Exception {
        MainActivity main = start();
        fix(51.501, -0.125);
        // The weather reply comes back over real time, so the test waits until the weather text is
        // no longer empty.
        waitFor(() -> !text(main, R.id.txt_gps_stamp_weather).isEmpty());
        assertEquals("Clouds", text(main, R.id.txt_gps_stamp_weather));
        // 14.5 °C × 9 / 5 + 32 = 58.1 °F.
        assertEquals("14.5 °C", text(main, R.id.txt_gps_stamp_celsius));
        assertEquals("58.1 °F", text(main, R.id.txt_gps_stamp_fahrenheit));
        // A later reply replaces the shown weather.
        new WeatherResponseCallback(main).onResponse(null, Response.success(JsonParser.parseString(
                "{\"dt\":1,\"main\":{\"temp\":294.15},\"weather\":[{\"main\":\"Clear\",\"description\":\"\",\"icon\":\"01d\"}]}").getAsJsonObject()));
        // The reply gives the temperature in kelvin, 294.15 K − 273.15 = 21 °C, and the weather
        // text and Celsius value update at once, with no looper run needed.
        assertEquals("Clear", text(main, R.id.txt_gps_stamp_weather));
        assertEquals("21 °C", text(main, R.id.txt_gps_stamp_celsius));
    }

    // Camera once denied: Dexter asks for a rationale, the request goes on to the system dialog, granting starts the camera.
    @Test
    public void aCameraOnceDeniedIsAskedAgainAndStarts() throws Exception {
        // Camera permission is denied and a rationale is set to be shown, so Dexter starts its own
        // activity instead of binding the camera.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `DexterActivity` is built from the intent the camera screen started, so the permission
        // request can be answered by hand.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A result of 0 is PERMISSION_GRANTED. After it, the camera screen is expected to bind its
        // camera.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        waitFor(() -> main.imageCapture != null);
    }

    // J5 branches: a city the server does not know, a place without a city, no network: no weather, the rest stays.
    @Test
    public void withoutWeatherTheStampStillShowsThePlace() throws Exception {
        // Each screen reads the latest simulated fix when it starts, so every fix is set before
        // its own `start()`.
        fix(48.86, 2.29);
        MainActivity unknownCity = start();
        fix(40.0, -3.0);
        MainActivity noCity = start();
        // Weather requests are pointed at a local address the test expects to fail. The offline
        // screen must then raise the error toast.
        System.setProperty("weather.url", "http://127.0.0.1:9/data/2.5/");
        fix(51.501, -0.125);
        MainActivity offline = start();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Champ de Mars, 75007 Paris", text(unknownCity, R.id.txt_gps_stamp_location));
        assertEquals("A field", text(noCity, R.id.txt_gps_stamp_location));
        assertEquals(LONDON, text(offline, R.id.txt_gps_stamp_location));
        // In all three cases the weather row stays empty while the place row is still filled.
        for (MainActivity main : new MainActivity[]{unknownCity, noCity, offline}) {
            assertEquals("", text(main, R.id.txt_gps_stamp_weather));
        }
    }

    // J6: the preview and the capture use case are bound to the back camera; flip rebinds them to the front one.
    @Test
    public void previewIsBoundAndFlipSwitchesTheLens() throws Exception {
        MainActivity main = start();
        // `getInstance` returns a future, and `get()` blocks until the provider is ready so
        // `isBound` can be asked.
        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(main).get();
        assertTrue(provider.isBound(main.imageCapture));
        // A child in the view finder shows that the preview has something attached.
        assertTrue(main.binding.viewFinder.getChildCount() > 0);
        assertEquals(CameraSelector.LENS_FACING_BACK, (int) main.imageCapture.getCamera().getCameraInfo().getLensFacing());
        ImageCapture back = main.imageCapture;
        main.findViewById(R.id.btFlipCamera).performClick();
        // Flipping replaces the use case, so the wait is for a new `imageCapture` that already has
        // a camera.
        waitFor(() -> main.imageCapture != back && main.imageCapture.getCamera() != null);
        assertEquals(CameraSelector.LENS_FACING_FRONT, (int) main.imageCapture.getCamera().getCameraInfo().getLensFacing());
    }

    // J7: each capture saves the camera's frame as a JPEG in the pictures folder, and a photo row
    // with the stamp's place, coordinates, date and time; the thumbnail shows the last one.
    @Test
    public void eachCaptureSavesTheFrameAsJpegAndAPhotoRow() throws Exception {
        // The fix comes before the captures, so both rows carry the London stamp.
        MainActivity main = start();
        fix(51.501, -0.125);
        capture(main);
        capture(main);
        List<CaptureItem> rows = main.viewModel.latestPhotos.getValue();
        assertEquals(2, rows.size());
        // The second row is checked, the one from the latest capture.
        CaptureItem row = rows.get(1);
        // The stored address ends with a comma after the place text.
        assertEquals(LONDON + ",", row.address);
        assertEquals("51.501", row.latitude);
        assertEquals("-0.125", row.longitude);
        assertEquals(main.stampData.date, row.date);
        assertEquals(main.stampData.time, row.time);
        File file = new File(row.imagePath);
        assertEquals(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getParentFile());
        Bitmap photo = BitmapFactory.decodeFile(row.imagePath);
        // The saved file keeps the host camera's frame width.
        assertEquals(HostCamera.WIDTH, photo.getWidth());
        // The plain frame as the camera gives it; the photo screen draws the stamp from the row.
        assertTrue(Math.abs(Color.blue(photo.getPixel(5, 5)) - Color.blue(HostCamera.FRAME_COLOR)) < 8);
        // The blue channel is compared within 8 near the top and the bottom, which allows for JPEG
        // loss. Matching the frame color there shows that no stamp was drawn into the file.
        assertTrue(Math.abs(Color.blue(photo.getPixel(5, photo.getHeight() - 3)) - Color.blue(HostCamera.FRAME_COLOR)) < 8);
        assertEquals(row.imagePath, main.lastCapture.imagePath);
        // The thumbnail loads out of step with the capture, so the test waits for a bitmap
        // drawable to appear.
        waitFor(() -> main.binding.myCaptureImage.getDrawable() instanceof BitmapDrawable);
    }

    // J8: without a capture the thumbnail asks for one; after one it opens it in the preview screen, with no stamp
    // for a capture taken before the first fix.
    @Test
    public void thumbnailOpensTheLastCapture() throws Exception {
        MainActivity main = start();
        // With no capture yet, a tap only shows a toast and starts nothing.
        main.findViewById(R.id.ivMyCapture).performClick();
        assertEquals("Please capture image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        capture(main);
        main.findViewById(R.id.ivMyCapture).performClick();
        PhotoPreviewActivity beforeFix = Robolectric.buildActivity(PhotoPreviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A capture taken before the first fix opens with an empty stamp container.
        assertEquals(0, beforeFix.stampContainer.getChildCount());
        fix(51.501, -0.125);
        capture(main);
        main.findViewById(R.id.ivMyCapture).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), opened.getComponent().getClassName());
        // The preview gets the last capture as the Serializable "model" extra.
        assertEquals(main.lastCapture.imagePath, ((CaptureItem) opened.getSerializableExtra("model")).imagePath);
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, opened).setup().get();
        assertEquals(LONDON + ",", ((TextView) preview.findViewById(R.id.txt_gps_stamp_location)).getText().toString());
        // Delete is hidden here; share keeps a place of its own, apart from back.
        idle();
        Rect back = new Rect(), share = new Rect();
        assertTrue(preview.findViewById(R.id.btBack).getGlobalVisibleRect(back));
        assertTrue(preview.findViewById(R.id.btShare).getGlobalVisibleRect(share));
        // The back and share buttons must both be visible and must not overlap.
        assertFalse(Rect.intersects(back, share));
    }
}
