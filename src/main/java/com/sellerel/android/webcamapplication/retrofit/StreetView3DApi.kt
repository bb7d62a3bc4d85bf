/*
 * Suspending Retrofit GET for Street View metadata at a location string, sending the caller's API
 * key as a query parameter.
 */
package com.sellerel.android.webcamapplication.retrofit

import retrofit2.http.GET
import retrofit2.http.Query
import streetview.StreetViewMetadata

interface   StreetView3DApi {

    @GET("streetview/metadata")
    suspend fun getStreetViewData(
        @Query("location") location: String,
        @Query("key") apiKey: String,
    ):StreetViewMetadata
}
