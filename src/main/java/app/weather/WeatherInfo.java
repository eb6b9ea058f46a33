package app.weather;

import android.graphics.Bitmap;

/**
 * One weather reading for the stamp: condition text ("Clouds"), temperature in °C and in °F, and
 * the condition icon.
 */
public final class WeatherInfo {
    public String condition;
    public String temperatureCelsius;
    public String temperatureFahrenheit;
    public Bitmap icon;
}
