/*
 * Runs LiveWeatherActivity against the local server for a known city and an unknown one, then
 * checks what its binding shows. The start helper passes the city plus a "location" extra built
 * from it as "<city>, somewhere". It then idles the main looper until both loading indicators are
 * gone and the condition text is filled. That condition also holds on the error path, because the
 * error string fills the same field.
 */
package com.sellerel.android.webcamapplication.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellerel.android.webcamapplication.R
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** P9 live weather from the local server. */
@RunWith(RobolectricTestRunner::class)
class LiveWeatherTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The returned base address is not used here. The call only has to run once before any
            // activity is built.
            LocalServers.pointAppAtLocalServer()
        }
    }

    private fun start(city: String): LiveWeatherActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveWeatherActivity::class.java)
            .putExtra("city", city).putExtra("location", "$city, somewhere")
        val activity = Robolectric.buildActivity(LiveWeatherActivity::class.java, intent).setup().get()
        // Up to 200 rounds of idling and 25 ms sleeps, about 5 seconds in all, give the background
        // fetch time to post its result. If the condition never holds, the activity is returned
        // anyway and the assertions report the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.loading.visibility == View.GONE && activity.binding.weatherLoading.visibility == View.GONE &&
                activity.binding.conditionText.text.isNotEmpty()) return activity
            Thread.sleep(25)
        }
        return activity
    }

    @Test
    fun showsTheCitysWeatherInCelsiusAndTheForecastLists() {
        val activity = start("London")
        assertEquals("London, somewhere", activity.binding.locationText.text.toString())
        // The temperature must be an optionally negative integer followed by the ℃ sign, for
        // example "-3℃" or "18℃".
        assertTrue(activity.binding.tempText.text.toString().matches(Regex("-?\\d+℃")))
        assertTrue(activity.binding.feelsLikeText.text.startsWith("Feels like "))
        assertTrue(activity.binding.humidityText.text.endsWith("%"))
        // Exactly 8 hourly entries are expected, while the daily list only needs at least 4.
        assertEquals(8, activity.findViewById<RecyclerView>(R.id.hourlyForecastRV).adapter!!.itemCount)
        assertTrue(activity.findViewById<RecyclerView>(R.id.dailyForecastRV).adapter!!.itemCount >= 4)
    }

    @Test
    fun anUnknownCityShowsTheErrorAndHidesTheAds() {
        // For "Atlantis" the condition text is filled with the error string, which is what lets
        // start stop waiting early.
        val activity = start("Atlantis")
        assertEquals(activity.getString(R.string.error_occurred), activity.findViewById<TextView>(R.id.conditionText).text.toString())
        assertEquals(View.GONE, activity.binding.adsContainer.visibility)
        assertEquals(View.GONE, activity.binding.bottomAdsContainer.visibility)
    }
}
