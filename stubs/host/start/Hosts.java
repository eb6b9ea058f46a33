package start;

import android.app.Application;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Device and host stand-ins for runs under Robolectric (the start program and the tests): what a phone and its
 * services would provide and this machine lacks. Each stand-in says at its top what it stands in for. The shadows
 * (location, maps, geocoder, capture, Retrofit's main-thread answers, the Play Store's in-app updates) are registered
 * in robolectric.properties; {@link #install} adds the cameras, starts a fresh update store and starts the servers,
 * and {@link #describe} names what the run uses.
 * System properties: places.file (the geocoder's places, {@link ShadowHostGeocoder}), weather.file (the weather
 * server's cities, {@link WeatherServer}; it sets weather.url), feedback.url (set by {@link FeedbackServer}).
 */
public final class Hosts {
    private static final List<String> used = new ArrayList<>();

    public static void install(Application app) {
        used.clear();
        used.add("location (fused client and GoogleApiClient over LocationManager)");
        used.add("maps (map stand-in keeping camera, markers, map type)");
        used.add("Retrofit answers on the main thread");
        String places = System.getProperty(ShadowHostGeocoder.PLACES_PROPERTY);
        used.add(places != null ? "geocoder (places from " + places + ")" : "geocoder (no places file: no addresses)");
        HostCamera.install(app);
        used.add("camera (back and front, plain " + HostCamera.WIDTH + "x" + HostCamera.HEIGHT + " frames)");
        ShadowAppUpdateManagerFactory.install(app);
        used.add("Play Store in-app updates (no update offered)");
        try {
            used.add("feedback server at " + FeedbackServer.start());
            String weather = System.getProperty(WeatherServer.FILE_PROPERTY);
            if (weather != null) {
                used.add("weather server at " + WeatherServer.start() + " (cities from " + weather + ")");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String describe() {
        return used.isEmpty() ? "none" : String.join(", ", used);
    }
}
