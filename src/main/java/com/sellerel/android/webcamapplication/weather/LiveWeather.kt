/*
 * Moshi models of the current-weather answer, each read by a generated adapter, with @Keep keeping
 * the classes through shrinking. LiveWeather nests the main readings, the condition list and the
 * wind. Every property is non-null, so an answer that lacks any of them fails to parse rather than
 * yielding a partial object.
 */
package com.sellerel.android.webcamapplication.weather

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The parts of OpenWeatherMap's current-weather answer the weather screen shows.
 */
@Keep
@JsonClass(generateAdapter = true)
data class LiveWeather(
    @Json(name = "main") val main: Main,
    @Json(name = "weather") val weather: List<Weather>,
    @Json(name = "wind") val wind: Wind
)

/** Temperatures in kelvin, pressure in hPa, humidity in percent. */
@Keep
@JsonClass(generateAdapter = true)
data class Main(
    @Json(name = "temp") val temp: Double,
    @Json(name = "temp_min") val tempMin: Double,
    @Json(name = "temp_max") val tempMax: Double,
    @Json(name = "feels_like") val feelsLike: Double,
    @Json(name = "pressure") val pressure: Int,
    @Json(name = "humidity") val humidity: Int
)

/**
 * One condition: a short group name, a longer description and an icon code.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Weather(
    @Json(name = "main") val main: String,
    @Json(name = "description") val description: String,
    @Json(name = "icon") val icon: String
)

@Keep
@JsonClass(generateAdapter = true)
data class Wind(
    @Json(name = "speed") val speed: Double,
    @Json(name = "deg") val deg: Int
)
