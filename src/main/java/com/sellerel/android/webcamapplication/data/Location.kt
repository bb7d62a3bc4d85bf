/*
 * Holds where a webcam is, as parsed from JSON: the city, region, country and continent names,
 * three optional codes, and latitude and longitude as doubles. Webcam nests one of these under its
 * location key.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Location (
                     @Json(name="city")
                     val city: String,

                     @Json(name="continent")
                     val continent: String,

                     @Json(name="continent_code")
                     val continentCode: String?,

                     @Json(name="country")
                     val country: String,

                     @Json(name="country_code")
                     val countryCode: String?,

                     @Json(name="latitude")
                     val latitude: Double,

                     @Json(name="longitude")
                     val longitude: Double,

                     @Json(name="region")
                     val region: String,

                     @Json(name="region_code")
                     val regionCode: String?,

                     )
