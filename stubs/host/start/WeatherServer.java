package start;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * Stands in for the OpenWeatherMap current-weather service (the code's http://api.openweathermap.org/data/2.5/, not
 * reachable here): a small HTTP server on localhost that answers GET data/2.5/weather?q=CITY&appid=KEY with the
 * current-weather JSON the app parses (weather[].main/description/icon, main.temp in kelvin, dt, name), built
 * from the data file the run gives in the system property weather.file: one city a line,
 * {@code city;temperature in °C;condition;icon code} (e.g. {@code London;14.5;Clouds;04d}; '#' lines are skipped).
 * A city not in the file answers 404 {"cod":"404","message":"city not found"}, as the service does; the key is not
 * checked. {@link #start()} points the app at it through the system property weather.url.
 */
public final class WeatherServer {
    public static final String URL_PROPERTY = "weather.url";
    public static final String FILE_PROPERTY = "weather.file";
    private static HttpServer server;

    private WeatherServer() {
    }

    /** Starts the server on a free port (once) and returns the base URL now set in weather.url. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = LocalServer.start("/data/2.5/", WeatherServer::handle);
        }
        return LocalServer.pointAppAt(server, "/data/2.5/", URL_PROPERTY);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(URL_PROPERTY);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String city = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("q=")) {
                // Only the text before the first comma is matched, while the real service uses the
                // country code after it to choose the city.
                city = URLDecoder.decode(pair.substring(2), "UTF-8").split(",")[0].trim();
            }
        }
        String weather = "GET".equals(exchange.getRequestMethod())
                && exchange.getRequestURI().getPath().equals("/data/2.5/weather") && city != null
                ? weatherOf(city) : null;
        LocalServer.answer(exchange, weather != null ? 200 : 404, "application/json; charset=utf-8",
                weather != null ? weather : "{\"cod\":\"404\",\"message\":\"city not found\"}");
    }

    /** The current-weather JSON for the city from the data file; null when the file has no such city. */
    private static String weatherOf(String city) throws IOException {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            return null;
        }
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String[] fields = line.trim().split(";");
            if (line.trim().startsWith("#") || fields.length < 4 || !fields[0].trim().equalsIgnoreCase(city)) {
                continue;
            }
            // The temperature is always in kelvin, because a units parameter is ignored here,
            // though the real service honours it.
            double kelvin = Double.parseDouble(fields[1].trim()) + 273.15;
            String condition = fields[2].trim();
            // The real answer's coord, wind and sys are left out, and dt is the request time.
            return String.format(Locale.ROOT, "{\"weather\":[{\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s\"}],"
                            + "\"main\":{\"temp\":%.2f},\"dt\":%d,\"name\":\"%s\",\"cod\":200}",
                    condition, condition.toLowerCase(Locale.ROOT), fields[3].trim(), kelvin,
                    System.currentTimeMillis() / 1000, fields[0].trim());
        }
        return null;
    }
}
