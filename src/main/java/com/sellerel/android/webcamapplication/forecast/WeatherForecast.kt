package com.sellerel.android.webcamapplication.forecast

import androidx.annotation.Keep
import com.sellerel.android.webcamapplication.weather.Main
import com.sellerel.android.webcamapplication.weather.Weather
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * OpenWeatherMap's 5-day forecast: one entry every three hours, the oldest first.
 */
@Keep
@JsonClass(generateAdapter = true)
data class WeatherForecast(
    @Json(name = "list") val list: List<ForecastEntry>
)

/** dtTxt is the entry's time, "yyyy-MM-dd HH:mm:ss" in UTC. */
@Keep
@JsonClass(generateAdapter = true)
data class ForecastEntry(
    @Json(name = "dt_txt") val dtTxt: String,
    @Json(name = "main") val main: Main,
    @Json(name = "weather") val weather: List<Weather>
)
