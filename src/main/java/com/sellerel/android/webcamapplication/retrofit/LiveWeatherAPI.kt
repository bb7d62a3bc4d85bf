package com.sellerel.android.webcamapplication.retrofit

import com.sellerel.android.webcamapplication.forecast.WeatherForecast
import com.sellerel.android.webcamapplication.weather.LiveWeather
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * OpenWeatherMap 2.5: current weather and the 5-day / 3-hour forecast of a city, in kelvin.
 */
interface LiveWeatherAPI {
    @GET("weather")
    suspend fun getLiveWeather(
        @Query("q") city: String,
        @Query("appid") appId: String
    ): Response<LiveWeather>

    @GET("forecast")
    suspend fun getWeatherForecast(
        @Query("q") city: String,
        @Query("appid") appId: String
    ): Response<WeatherForecast>
}
