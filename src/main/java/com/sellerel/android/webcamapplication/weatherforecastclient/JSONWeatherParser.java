/*
 * Parses the current-weather text with org.json into one Weather holding the city and country, the
 * first condition, humidity, pressure, the three temperatures and the wind. Every field is read
 * with a throwing getter except the wind direction, so a missing key aborts the whole parse with
 * JSONException.
 */
package com.sellerel.android.webcamapplication.weatherforecastclient;

import com.sellerel.android.webcamapplication.locationweather.Weather;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads OpenWeatherMap's current weather answer (/data/2.5/weather) into a Weather.
 */
public class JSONWeatherParser {

    public static Weather getWeather(String data) throws JSONException {
        Weather weather = new Weather();
        // A null body (failed download) throws here, so the caller keeps its empty Weather.
        JSONObject jObj = new JSONObject(data);

        Weather.Location loc = new Weather.Location();
        loc.setCity(jObj.getString("name"));
        loc.setCountry(jObj.getJSONObject("sys").getString("country"));
        weather.location = loc;

        // Only the first condition is kept; an empty weather array throws.
        JSONObject jWeather = jObj.getJSONArray("weather").getJSONObject(0);
        weather.currentCondition.setCondition(jWeather.getString("main"));
        weather.currentCondition.setDescr(jWeather.getString("description"));
        weather.currentCondition.setIcon(jWeather.getString("icon"));

        JSONObject mainObj = jObj.getJSONObject("main");
        weather.currentCondition.setHumidity(mainObj.getInt("humidity"));
        weather.currentCondition.setPressure(mainObj.getInt("pressure"));
        weather.temperature.setTemp(mainObj.getDouble("temp"));
        weather.temperature.setMinTemp(mainObj.getDouble("temp_min"));
        weather.temperature.setMaxTemp(mainObj.getDouble("temp_max"));

        JSONObject wObj = jObj.getJSONObject("wind");
        weather.wind.setSpeed(wObj.getDouble("speed"));
        // optInt gives 0 when deg is missing or not a number, so that case still parses.
        weather.wind.setDeg(wObj.optInt("deg"));

        return weather;
    }
}
