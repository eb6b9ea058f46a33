package start;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the geocoder's backend (a network service, missing here): reverse geocoding answers from the places
 * file the run gives in the system property places.file, the nearest places first. One place a line, fields
 * separated by ';': {@code latitude;longitude;address;city;state;country;postal code} (trailing fields may be left
 * out; blank lines and lines starting with '#' are skipped). Each place becomes an Address with address line 0,
 * locality (city), admin area (state), country name, postal code and the place's latitude/longitude. No file: no
 * addresses (an empty list).
 */
@Implements(Geocoder.class)
public class ShadowHostGeocoder {
    public static final String PLACES_PROPERTY = "places.file";

    @Implementation
    protected static boolean isPresent() {
        // Always true here, while the real Geocoder.isPresent reports whether the device has a
        // geocoding backend.
        return true;
    }

    /**
     * Unlike the real Geocoder, which throws IllegalArgumentException for a latitude outside
     * -90..90 or a longitude outside -180..180, this checks neither.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        List<Address> places = places();
        float[] distance = new float[1];
        places.sort(Comparator.comparingDouble(place -> {
            Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), distance);
            return distance[0];
        }));
        return new ArrayList<>(places.subList(0, Math.min(maxResults, places.size())));
    }

    @Implementation(minSdk = 33)
    protected void getFromLocation(double latitude, double longitude, int maxResults,
            Geocoder.GeocodeListener listener) {
        try {
            listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
        } catch (IOException e) {
            listener.onError(e.getMessage());
        }
    }

    private static List<Address> places() throws IOException {
        List<Address> places = new ArrayList<>();
        String file = System.getProperty(PLACES_PROPERTY);
        if (file == null || file.isEmpty()) {
            return places;
        }
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split(";", -1);
            Address address = new Address(Locale.getDefault());
            address.setLatitude(Double.parseDouble(fields[0].trim()));
            address.setLongitude(Double.parseDouble(fields[1].trim()));
            address.setAddressLine(0, field(fields, 2));
            address.setLocality(field(fields, 3));
            address.setAdminArea(field(fields, 4));
            address.setCountryName(field(fields, 5));
            address.setPostalCode(field(fields, 6));
            places.add(address);
        }
        return places;
    }

    private static String field(String[] fields, int index) {
        return index < fields.length && !fields[index].trim().isEmpty() ? fields[index].trim() : null;
    }
}
