package com.drarerix.beautyselfie.cameraeffect.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import database.Database;
import model.CaptureItem;
import start.HostMap;
import start.Hosts;
import tasks.PhotoViewModel;
import tasks.SingleItemLongTask;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoMapJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() throws Exception {
        Field instance = Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Path places = Files.createTempFile("places", ".txt");
        Files.write(places, Arrays.asList("51.5007;-0.1246;Westminster, London SW1A 0AA;London;England;United Kingdom;SW1A 0AA",
                "48.8584;2.2945;Champ de Mars, 75007 Paris;Paris;;France;75007"));
        System.setProperty("places.file", places.toString());
        Hosts.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    @After
    public void reset() {
        System.clearProperty("places.file");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private String photo(String name, double lat, double lng, String address) throws Exception {
        File file = new File(app.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CaptureItem item = new CaptureItem();
        item.imagePath = file.getPath();
        item.latitude = String.valueOf(lat);
        item.longitude = String.valueOf(lng);
        item.address = address;
        MutableLiveData<Long> id = new MutableLiveData<>();
        new SingleItemLongTask(new PhotoViewModel(app), item, id).execute();
        waitFor(() -> id.getValue() != null);
        return file.getPath();
    }

    private void fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explore() throws Exception {
        fix(LocationManager.GPS_PROVIDER, 51.5007, -0.1246);
        photo("a", 51.5007, -0.1246, "Westminster");
        photo("b", 51.5010, -0.1240, "Westminster 2");
        photo("c", 48.8584, 2.2945, "Paris");
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        waitFor(() -> map.googleMap != null && !map.progressHud.isShowing());
        System.out.println("camera " + map.googleMap.getCameraPosition());
        for (Marker m : HostMap.of(map.googleMap).markers()) {
            System.out.println("marker " + m.getPosition() + " " + m.getTitle());
        }
        fix(LocationManager.NETWORK_PROVIDER, 51.5007, -0.1246);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        System.out.println("camera " + map.googleMap.getCameraPosition() + " last " + map.lastLocation);
        for (Marker m : HostMap.of(map.googleMap).markers()) {
            System.out.println("marker " + m.getPosition() + " " + m.getTitle());
        }
    }
}
