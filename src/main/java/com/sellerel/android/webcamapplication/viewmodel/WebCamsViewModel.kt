package com.sellerel.android.webcamapplication.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.WebCamRepository
import app.viewmodel.tasks.fetchCountryWebcams
import app.viewmodel.tasks.fetchLiveWeather
import app.viewmodel.tasks.fetchAllWebcams
import app.viewmodel.tasks.fetchCategoryWebcams
import app.viewmodel.tasks.fetchWeatherForecast
import app.viewmodel.tasks.fetchContinentWebcams
import com.sellerel.android.webcamapplication.data.Cams
import com.sellerel.android.webcamapplication.forecast.WeatherForecast
import com.sellerel.android.webcamapplication.weather.LiveWeather
import kotlinx.coroutines.launch
import resource.Resource

/**
 * Webcam lists and weather. webcams holds the last webcam page asked for (any filter);
 * liveWeather holds the live weather and forecast the forecast.
 */
class WebCamsViewModel(val repository: WebCamRepository, application: Application) : AndroidViewModel(application) {

    val webcams: LiveData<Resource<Cams>> = MutableLiveData()
    val liveWeather: LiveData<Resource<LiveWeather>> = MutableLiveData()
    val forecast: LiveData<Resource<WeatherForecast>> = MutableLiveData()

    fun loadWebcam(page: String) {
        viewModelScope.launch { fetchAllWebcams(this@WebCamsViewModel, page, WINDY_API_KEY) }
    }

    fun loadWebcamsByCountry(page: String, country: String) {
        viewModelScope.launch { fetchCountryWebcams(this@WebCamsViewModel, page, country, WINDY_API_KEY) }
    }

    fun loadWebcamsByCategory(page: String, category: String) {
        viewModelScope.launch { fetchCategoryWebcams(this@WebCamsViewModel, page, category, WINDY_API_KEY) }
    }

    fun loadWebcamsByContinent(page: String, continent: String) {
        viewModelScope.launch { fetchContinentWebcams(this@WebCamsViewModel, page, continent, WINDY_API_KEY) }
    }

    /** Loads the city's current weather into liveWeather and returns the final Resource. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getWeatherData(city: String): Result<Resource<LiveWeather>> = runCatching {
        fetchLiveWeather(this, city, OPEN_WEATHER_APP_ID)
        liveWeather.value as Resource<LiveWeather>
    }

    /**
     * Loads the city's forecast into forecast and returns the final Resource. The answer covers
     * the next five days; the screen labels the first [days] of them.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun getWeatherData(city: String, days: Int): Result<Resource<WeatherForecast>> = runCatching {
        fetchWeatherForecast(this, city, OPEN_WEATHER_APP_ID)
        forecast.value as Resource<WeatherForecast>
    }

    companion object {
        const val WINDY_API_KEY = "YOUR_WINDY_API_KEY"
        const val OPEN_WEATHER_APP_ID = "YOUR_OPENWEATHERMAP_APP_ID"
    }
}
