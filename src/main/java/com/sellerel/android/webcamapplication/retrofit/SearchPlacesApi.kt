/*
 * Suspending Retrofit GET that sends a query text and a language and returns the parsed
 * SearchResult body.
 */
package com.sellerel.android.webcamapplication.retrofit

import retrofit2.http.GET
import retrofit2.http.Query
import search.SearchResult

interface SearchPlacesApi {
    @GET("api/")
    suspend fun search(
        @Query("q") q:String,
        @Query("lang") language:String
    ): SearchResult
}
