/*
 * Parses the forecast text with org.json, copying each list entry's time text, temperature, first
 * condition and icon into a new Weather. A missing key in any entry throws JSONException, and no
 * partial list is returned.
 */
package com.sellerel.android.webcamapplication.weatherforecastclient;

import com.sellerel.android.webcamapplication.locationweather.Weather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads OpenWeatherMap's 5-day forecast (/data/2.5/forecast) into one Weather per 3-hour entry,
 * in the order of its list.
 */
public class JSONForecastParser {

    public static ArrayList<Weather> getWeather(String data) throws JSONException {
        ArrayList<Weather> weathers = new ArrayList<>();
        JSONArray list = new JSONObject(data).getJSONArray("list");

        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            Weather weather = new Weather();
            weather.currentCondition.setDate(item.getString("dt_txt"));
            weather.temperature.setTemp(item.getJSONObject("main").getDouble("temp"));
            // Only the first element of each entry's weather array is read; an empty array throws.
            JSONObject jWeather = item.getJSONArray("weather").getJSONObject(0);
            weather.currentCondition.setCondition(jWeather.getString("main"));
            weather.currentCondition.setIcon(jWeather.getString("icon"));
            weathers.add(weather);
        }
        return weathers;
    }
}
