/*
 * A Retrofit GET on the relative path "weather", taking all query parameters from the caller's
 * map, with the reply parsed as a Gson JsonObject.
 */
package weather;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Current-weather request of the OpenWeatherMap API ("weather?q=city&appid=key"); the reply is
 * the raw JSON object.
 */
public interface WeatherApiService {
    @GET("weather")
    Call<JsonObject> getWeather(@QueryMap Map<String, String> query);
}
