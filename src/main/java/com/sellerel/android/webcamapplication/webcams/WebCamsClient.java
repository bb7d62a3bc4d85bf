/*
 * Retrofit interface for the webcam list API: each method builds a GET returning a Call<Cams> of
 * live webcams, 50 per request ordered by hotness descending, with the offset path segment setting
 * where the page starts.
 */
package com.sellerel.android.webcamapplication.webcams;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebCamsClient {

    /**
     * Unlike the other three methods, this one has no continent, country or category segment; the
     * key goes in the x-windy-key header.
     */
    @GET("webcams/v2/list/property=live/orderby=hotness,desc/limit=50,{offset}")
    Call<Cams> getWebCams(@Path("offset") String page, @Query("lang") String lang, @Query("show") String show, @Header("x-windy-key") String xWindy_Key);

    @GET("webcams/v2/list/property=live/continent={continent}/limit=50,{offset}/orderby=hotness,desc")
    Call<Cams> getContinentWebCams(@Path("continent") String continentCode, @Path("offset") String page, @Header("x-windy-key") String xWindy_Key, @Query("lang") String lang, @Query("show") String show);

    @GET("webcams/v2/list/property=live/country={country}/limit=50,{offset}/orderby=hotness,desc")
    Call<Cams> getCountryWebCams(@Path("country") String countryCode, @Path("offset") String page, @Header("x-windy-key") String xWindy_Key, @Query("lang") String lang, @Query("show") String show);

    @GET("webcams/v2/list/property=live/category={category}/limit=50,{offset}/orderby=hotness,desc")
    Call<Cams> getCategoryWebCams(@Path("category") String category, @Path("offset") String page, @Header("x-windy-key") String xWindy_Key, @Query("lang") String lang, @Query("show") String show);

}
