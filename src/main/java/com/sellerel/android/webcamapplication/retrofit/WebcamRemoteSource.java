/*
 * Routes webcam queries to one WebCamsAPI and weather queries to one LiveWeatherAPI, passing every
 * argument and the caller's continuation straight through. Each method returns whatever the API
 * call returns, which for a Kotlin suspend call is either the Response or the suspension marker,
 * so it must be called from a coroutine.
 */
package com.sellerel.android.webcamapplication.retrofit;

import com.sellerel.android.webcamapplication.data.Cams;
import com.sellerel.android.webcamapplication.forecast.WeatherForecast;
import com.sellerel.android.webcamapplication.weather.LiveWeather;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class WebcamRemoteSource {
    private final LiveWeatherAPI liveWeatherAPI;
    private final WebCamsAPI webCamsAPI;

    /**
     * Failures from the API call reach the caller unchanged, since nothing here catches them.
     */
    public final Object getWebCams(String offset, String apiKey, Continuation<? super Response<Cams>> continuation) {
        return this.webCamsAPI.getWebcams(offset, apiKey, continuation);
    }

    /**
     * The continent, category and country variants differ only in the extra filter string they
     * forward.
     */
    public final Object getContinentWebcams(String offset, String continent, String apiKey, Continuation<? super Response<Cams>> continuation) {
        return this.webCamsAPI.getContinentWebcams(offset, continent, apiKey, continuation);
    }

    public final Object getCategoryWebcams(String offset, String category, String apiKey, Continuation<? super Response<Cams>> continuation) {
        return this.webCamsAPI.getCategoryWebcams(offset, category, apiKey, continuation);
    }

    public final Object getCountryWebcams(String offset, String country, String apiKey, Continuation<? super Response<Cams>> continuation) {
        return this.webCamsAPI.getCountryWebcams(offset, country, apiKey, continuation);
    }

    /**
     * Both weather calls take the same city and appId pair.
     */
    public final Object getLiveWeather(String city, String appId, Continuation<? super Response<LiveWeather>> continuation) {
        return this.liveWeatherAPI.getLiveWeather(city, appId, continuation);
    }

    public final Object getWeatherForecast(String city, String appId, Continuation<? super Response<WeatherForecast>> continuation) {
        return this.liveWeatherAPI.getWeatherForecast(city, appId, continuation);
    }

    public WebcamRemoteSource(WebCamsAPI webCamsAPI, LiveWeatherAPI liveWeatherAPI) {
        // Null arguments fail here at construction, not on the first request.
        Intrinsics.checkNotNullParameter(webCamsAPI, "webCamsAPI");
        Intrinsics.checkNotNullParameter(liveWeatherAPI, "liveWeatherAPI");
        this.webCamsAPI = webCamsAPI;

        this.liveWeatherAPI = liveWeatherAPI;
    }
}
