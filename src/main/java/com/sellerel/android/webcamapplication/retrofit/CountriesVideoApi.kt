/*
 * Suspending Retrofit GET for one country's video list, wrapped in a Response so callers can check
 * the HTTP status.
 */
package com.sellerel.android.webcamapplication.retrofit

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import videos.CountryVideoList

interface CountriesVideoApi {
    @GET("country-video/videos/")
    suspend fun getCountryVideos(
        @Query("country_code") countryCode: String,
    ): Response<CountryVideoList>
}
