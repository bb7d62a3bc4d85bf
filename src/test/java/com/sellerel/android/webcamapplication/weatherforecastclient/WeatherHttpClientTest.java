/*
 * Checks WeatherHttpClient against the local server that LocalServers starts: one test reads
 * current weather, a forecast list and an icon for a known city, and the other expects null for an
 * unknown city.
 */
package com.sellerel.android.webcamapplication.weatherforecastclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import localserver.LocalServers;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherHttpClientTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServers.pointAppAtLocalServer();
    }

    @Test
    public void fetchesWeatherForecastAndIconOfACity() {
        WeatherHttpClient client = new WeatherHttpClient();

        // The false flag fetches current weather; the true flag on the forecast call fetches a
        // list of entries.
        JsonObject weather = JsonParser.parseString(client.getWeatherData("Paris,FR", false)).getAsJsonObject();
        assertEquals("Paris", weather.get("name").getAsString());
        assertEquals("FR", weather.getAsJsonObject("sys").get("country").getAsString());
        double temp = weather.getAsJsonObject("main").get("temp").getAsDouble();
        // The bounds are in kelvin, so 270 to 300 is about -3 to 27 °C.
        assertTrue(temp > 270 && temp < 300);

        JsonArray list = JsonParser.parseString(client.getWeatherData("Paris,FR", true)).getAsJsonObject().getAsJsonArray("list");
        // 40 entries three hours apart span five days (40 × 3 h = 120 h), and 3 * 3600 is three
        // hours in seconds.
        assertEquals(40, list.size());
        assertEquals(3 * 3600, list.get(1).getAsJsonObject().get("dt").getAsLong() - list.get(0).getAsJsonObject().get("dt").getAsLong());

        String icon = weather.getAsJsonArray("weather").get(0).getAsJsonObject().get("icon").getAsString();
        byte[] png = client.getImage(icon);
        // A PNG file starts with byte 0x89 and then the ASCII letters PNG, so index 1 is 'P'.
        assertEquals('P', png[1]);
        assertEquals(System.getProperty("localserver.url") + "/img/wn/" + icon + ".png", client.getImageURL(icon));
    }

    @Test
    public void unknownCityGivesNoData() {
        assertNull(new WeatherHttpClient().getWeatherData("Atlantis", false));
    }
}
