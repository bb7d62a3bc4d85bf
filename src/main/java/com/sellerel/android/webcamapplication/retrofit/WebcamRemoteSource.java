package com.sellerel.android.webcamapplication.retrofit;

import com.sellerel.android.webcamapplication.data.Cams;
import com.sellerel.android.webcamapplication.forecast.WeatherForecast;
import com.sellerel.android.webcamapplication.weather.LiveWeather;

import eb.d_2;

import app.core.t0_2;

import u8.h0_2;

/**
 * A thin pass-through to the two Retrofit APIs. Each method forwards its arguments and
 * continuation unchanged and returns whatever the API call returns, which may be a suspension
 * value instead of a response.
 */
public final class WebcamRemoteSource {
    private final LiveWeatherAPI liveWeatherAPI;
    private final WebCamsAPI webCamsAPI;

    public final Object getWebCams(String str, String str2, d_2<? super t0_2<Cams>> continuation) {
        return this.webCamsAPI.getWebcams(str, str2, continuation);
    }

    /**
     * The three-argument calls differ only in the endpoint they reach. Arguments are passed on in
     * the order given, so callers must match the API's parameter order.
     */
    public final Object getContinentWebcams(String str, String str2, String str3, d_2<? super t0_2<Cams>> continuation) {
        return this.webCamsAPI.getContinentWebcams(str, str2, str3, continuation);
    }

    public final Object getCategoryWebcams(String str, String str2, String str3, d_2<? super t0_2<Cams>> continuation) {
        return this.webCamsAPI.getCategoryWebcams(str, str2, str3, continuation);
    }

    public final Object getCountryWebcams(String str, String str2, String str3, d_2<? super t0_2<Cams>> continuation) {
        return this.webCamsAPI.getCountryWebcams(str, str2, str3, continuation);
    }

    /**
     * Weather calls go to liveWeatherAPI, not webCamsAPI.
     */
    public final Object getLiveWeather(String str, String str2, d_2<? super t0_2<LiveWeather>> continuation) {
        return this.liveWeatherAPI.getLiveWeather(str, str2, continuation);
    }

    public final Object getWeatherForecast(String str, String str2, d_2<? super t0_2<WeatherForecast>> continuation) {
        return this.liveWeatherAPI.getWeatherForecast(str, str2, continuation);
    }

    public WebcamRemoteSource(WebCamsAPI webCamsAPI, LiveWeatherAPI liveWeatherAPI) {
        h0_2.j(webCamsAPI, "webCamsAPI");
        h0_2.j(liveWeatherAPI, "liveWeatherAPI");
        this.webCamsAPI = webCamsAPI;

        this.liveWeatherAPI = liveWeatherAPI;
    }
}
