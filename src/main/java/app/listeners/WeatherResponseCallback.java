/*
 * Turns a current-weather JSON reply into the activity's weather stamp. A successful reply is
 * reparsed with org.json, which yields the temperature, the last weather condition and an icon
 * code. The temperature is formatted two ways, and the icon code picks a bundled drawable. The
 * results go into a new WeatherInfo, which is appended to MainActivity.weatherList and copied into
 * the activity's stamp fields before applyStampStyle redraws the stamp. A parsing or conversion
 * error abandons the reply with only a stack trace, and a network failure shows a toast.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.weather.WeatherInfo;

public final class WeatherResponseCallback implements Callback<JsonObject> {
    public final MainActivity activity;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // An unsuccessful status or a null body ends here, with no message and no change to the
        // stamp.
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            if (body != null) {
                MainActivity activity = this.activity;
                try {
                    // The Gson tree is turned back into text so that org.json can parse the same
                    // JSON object.
                    JSONObject object = new JSONObject(body.toString());
                    // A fresh WeatherInfo is set on the activity before parsing, so a reply that
                    // fails later still leaves this new, unfilled object in place.
                    activity.weatherInfo = new WeatherInfo();
                    // getString throws if "dt" is absent, so a reply without it is dropped by the
                    // catch below.
                    object.getString("dt");
                    // Without "main", the temperature text holds no number, so parsing it below
                    // throws and the reply is dropped.
                    String temperature = object.has("main") ? object.getJSONObject("main").getString("temp") : "";
                    if (object.has("wind")) {
                        object.getJSONObject("wind");
                    }
                    if (object.has("sys")) {
                        object.getJSONObject("sys");
                    }
                    String condition = "";
                    String iconCode = "";
                    if (object.has("weather")) {
                        JSONArray weatherArray = object.getJSONArray("weather");
                        if (weatherArray != null) {
                            // The last entry of the "weather" array wins.
                            for (int i = 0; i < weatherArray.length(); i++) {
                                JSONObject item = weatherArray.optJSONObject(i);
                                // Each key is read with getString, so an entry lacking "main",
                                // "description" or "icon" aborts the whole reply.
                                condition = item.getString("main").trim();
                                item.getString("description");
                                iconCode = item.getString("icon").trim();
                            }
                        }
                    }
                    // The same value is formatted twice: mode 1 gives the text stored as Celsius,
                    // and mode 0 gives the text stored as Fahrenheit. For example, a "temp" of "
                    // 21.5 " is trimmed to 21.5 before both calls.
                    String celsiusText = activity.formatTemperature(Float.valueOf(temperature.trim()), 1);
                    String fahrenheitText = activity.formatTemperature(Float.valueOf(temperature.trim()), 0);

                    // Map the weather icon code to a bundled drawable.
                    int iconRes;
                    // A reply with no weather entries, or with an unlisted code, falls back to
                    // weather_default.
                    switch (iconCode.trim()) {
                        case "01d":
                            iconRes = R.drawable.one_d;
                            break;
                        case "01n":
                            iconRes = R.drawable.one_n;
                            break;
                        case "02d":
                            iconRes = R.drawable.two_d;
                            break;
                        case "02n":
                            iconRes = R.drawable.two_n;
                            break;
                        case "03d":
                            iconRes = R.drawable.three_d;
                            break;
                        case "03n":
                            iconRes = R.drawable.three_n;
                            break;
                        case "04d":
                            iconRes = R.drawable.four_d;
                            break;
                        case "04n":
                            iconRes = R.drawable.four_n;
                            break;
                        case "09d":
                            iconRes = R.drawable.nine_d;
                            break;
                        case "09n":
                            iconRes = R.drawable.nine_n;
                            break;
                        case "10d":
                            iconRes = R.drawable.ten_d;
                            break;
                        case "10n":
                            iconRes = R.drawable.ten_n;
                            break;
                        case "11d":
                            iconRes = R.drawable.leven_d;
                            break;
                        case "11n":
                            iconRes = R.drawable.leven_n;
                            break;
                        case "13d":
                            iconRes = R.drawable.thirteen_d;
                            break;
                        case "13n":
                            iconRes = R.drawable.thirteen_n;
                            break;
                        case "50d":
                            iconRes = R.drawable.fifty_d;
                            break;
                        case "50n":
                            iconRes = R.drawable.fifty_n;
                            break;
                        default:
                            iconRes = R.drawable.weather_default;
                            break;
                    }
                    Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), iconRes);

                    activity.weatherInfo.condition = condition.trim();
                    activity.weatherInfo.temperatureCelsius = celsiusText.trim();
                    activity.weatherInfo.temperatureFahrenheit = fahrenheitText.trim();
                    activity.weatherInfo.icon = icon;
                    // weatherList is static and cleared before each request. The stamp fields
                    // below take this reply, so a later reply replaces what is shown.
                    MainActivity.weatherList.add(activity.weatherInfo);
                    activity.celsiusValue = activity.weatherInfo.temperatureCelsius.trim();
                    activity.fahrenheitValue = activity.weatherInfo.temperatureFahrenheit.trim();
                    activity.weatherBitmap = activity.weatherInfo.icon;
                    activity.weatherText = activity.weatherInfo.condition.trim();
                    // Runs only after all four stamp fields are set, so the redraw uses this
                    // reply's values.
                    activity.applyStampStyle();
                } catch (Exception e) {
                    // Errors are only logged and the user sees nothing; the stamp fields keep
                    // their earlier values.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Only transport failures reach here. A reply with an error status goes to onResponse and
        // is ignored there.
        Toast.makeText(this.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    public WeatherResponseCallback(MainActivity activity) {
        this.activity = activity;
    }
}
