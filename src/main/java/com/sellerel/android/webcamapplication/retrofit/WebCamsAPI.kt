package com.sellerel.android.webcamapplication.retrofit

import com.sellerel.android.webcamapplication.data.Cams
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Windy webcams API v3. Each call asks for one page of 50 webcams from the given offset, with the
 * images, location and player the Webcam model requires; the key goes in the v3 header.
 */
interface WebCamsAPI {
    @GET("webcams?limit=50&include=images,location,player")
    suspend fun getWebcams(
        @Query("offset") offset: String,
        @Header("x-windy-api-key") apiKey: String
    ): Response<Cams>

    @GET("webcams?limit=50&include=images,location,player")
    suspend fun getContinentWebcams(
        @Query("offset") offset: String,
        @Query("continents") continent: String,
        @Header("x-windy-api-key") apiKey: String
    ): Response<Cams>

    @GET("webcams?limit=50&include=images,location,player")
    suspend fun getCategoryWebcams(
        @Query("offset") offset: String,
        @Query("categories") category: String,
        @Header("x-windy-api-key") apiKey: String
    ): Response<Cams>

    @GET("webcams?limit=50&include=images,location,player")
    suspend fun getCountryWebcams(
        @Query("offset") offset: String,
        @Query("countries") country: String,
        @Header("x-windy-api-key") apiKey: String
    ): Response<Cams>
}
