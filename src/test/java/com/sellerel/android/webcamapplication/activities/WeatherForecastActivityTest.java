/*
 * Checks WeatherForecastActivity against the local server. start passes the city and waits until
 * the city label is filled and the second day's list holds 8 entries, the point at which the tests
 * treat the forecast as loaded. text reads a TextView's content by id. The tests cover the
 * current-weather labels, switching day tabs, today's row compared with the raw forecast, and a
 * city name that contains a space.
 */
package com.sellerel.android.webcamapplication.activities;

import static com.sellerel.android.webcamapplication.older.OnDeviceHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.weatherforecastclient.WeatherHttpClient;

import localserver.LocalServers;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherForecastActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServers.pointAppAtLocalServer();
    }

    private WeatherForecastActivity start(String city) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherForecastActivity.class).putExtra("city", city);
        WeatherForecastActivity activity = Robolectric.buildActivity(WeatherForecastActivity.class, intent).setup().get();
        RecyclerView second = activity.findViewById(R.id.second_date_result);
        // The wait requires exactly 8 items in the second day's list, not just an adapter being
        // present.
        idleUntil(() -> activity.cityText.getText().length() > 0 && second.getAdapter() != null
                && second.getAdapter().getItemCount() == 8);
        return activity;
    }

    private static String text(WeatherForecastActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCitysWeatherAndFourDayTabs() throws Exception {
        WeatherForecastActivity activity = start("Paris,FR");
        assertEquals("Paris,FR", text(activity, R.id.cityText));
        assertTrue(text(activity, R.id.temp).matches("-?\\d+\u2103"));
        assertTrue(text(activity, R.id.min_temp).startsWith("Min "));
        assertTrue(text(activity, R.id.hum).endsWith("%"));
        assertTrue(text(activity, R.id.press).endsWith(" hPa"));
        assertTrue(text(activity, R.id.windSpeed).endsWith(" mps "));
        // The first tab's date is two digits, a dash and two digits, for example "07-14".
        assertTrue(text(activity, R.id.first_date).matches("\\d\\d-\\d\\d"));

        // Tapping the third tab shows the fourth_date_result list, hides the second, and sets the
        // date label to the activity's third field.
        activity.findViewById(R.id.third_forecast).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fourth_date_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.second_date_result).getVisibility());
        assertEquals(activity.third, text(activity, R.id.date));
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.fourth_date_result)).getAdapter().getItemCount());
    }

    @Test
    public void todaysRowHoldsOnlyTodayWithOneDivider() throws Exception {
        WeatherForecastActivity activity = start("Paris,FR");
        // Fetches the same forecast directly through WeatherHttpClient. Today's date is taken as
        // the part of the first entry's dt_txt before the space, and the first 8 entries that
        // start with it are counted. Today's list must hold exactly that many items.
        JSONArray list = new JSONObject(new WeatherHttpClient().getWeatherData("Paris,FR", true)).getJSONArray("list");
        String today = list.getJSONObject(0).getString("dt_txt").split(" ")[0];
        int todays = 0;
        for (int i = 0; i < 8; i++) {
            if (list.getJSONObject(i).getString("dt_txt").startsWith(today)) todays++;
        }
        RecyclerView first = activity.findViewById(R.id.first_date_result);
        assertEquals(todays, first.getAdapter().getItemCount());
        RecyclerView second = activity.findViewById(R.id.second_date_result);
        // The next day's list must have exactly one item decoration, its single divider.
        assertEquals(1, second.getItemDecorationCount());
    }

    @Test
    public void aCityWithASpaceIsFound() throws Exception {
        // start waits for the label and the 8-item list, and the label must echo the city name
        // with its space intact.
        assertEquals("New York,US", text(start("New York,US"), R.id.cityText));
    }
}
