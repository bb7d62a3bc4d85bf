package app.repository

import com.sellerel.android.webcamapplication.data.Cams
import com.sellerel.android.webcamapplication.forecast.WeatherForecast
import com.sellerel.android.webcamapplication.retrofit.SafeApiCaller
import com.sellerel.android.webcamapplication.retrofit.WebcamRemoteSource
import com.sellerel.android.webcamapplication.weather.LiveWeather
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import resource.Resource

/**
 * Network side of the webcams and weather screens. Each flow emits Loading, then the call's
 * Success or Error, and runs on Dispatchers.IO.
 */
class WebCamRepository(private val remoteSource: WebcamRemoteSource) : SafeApiCaller() {

    /** Webcams of a country: offset, country code, API key. */
    fun countryWebcamsFlow(offset: String, country: String, apiKey: String): Flow<Resource<Cams>> = flow {
        emit(Resource.Loading())
        emit(safeApiCall { remoteSource.getCountryWebcams(offset, country, apiKey) })
    }.flowOn(Dispatchers.IO)

    /** Webcams of a category: offset, category id, API key. */
    fun categoryWebcamsFlow(offset: String, category: String, apiKey: String): Flow<Resource<Cams>> = flow {
        emit(Resource.Loading())
        emit(safeApiCall { remoteSource.getCategoryWebcams(offset, category, apiKey) })
    }.flowOn(Dispatchers.IO)

    /** Webcams of a continent: offset, continent code, API key. */
    fun continentWebcamsFlow(offset: String, continent: String, apiKey: String): Flow<Resource<Cams>> = flow {
        emit(Resource.Loading())
        emit(safeApiCall { remoteSource.getContinentWebcams(offset, continent, apiKey) })
    }.flowOn(Dispatchers.IO)

    /** All webcams: offset, API key. */
    fun allWebcamsFlow(offset: String, apiKey: String): Flow<Resource<Cams>> = flow {
        emit(Resource.Loading())
        emit(safeApiCall { remoteSource.getWebCams(offset, apiKey) })
    }.flowOn(Dispatchers.IO)

    /** Current weather: city, app id. */
    fun liveWeatherFlow(city: String, appId: String): Flow<Resource<LiveWeather>> = flow {
        emit(Resource.Loading())
        emit(safeApiCall { remoteSource.getLiveWeather(city, appId) })
    }.flowOn(Dispatchers.IO)

    /** Forecast: city, app id. */
    fun weatherForecastFlow(city: String, appId: String): Flow<Resource<WeatherForecast>> = flow {
        emit(Resource.Loading())
        emit(safeApiCall { remoteSource.getWeatherForecast(city, appId) })
    }.flowOn(Dispatchers.IO)
}
