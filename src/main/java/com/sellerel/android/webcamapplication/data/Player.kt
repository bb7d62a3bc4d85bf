/*
 * Holds a webcam's player entries as strings, one for each period (day, month, year, lifetime),
 * plus an optional live entry.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * live is the only mutable field and stays null when the JSON lacks it. The other four are
 * required.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Player (
                   @Json(name="day")
                   val day: String,

                   @Json(name="lifetime")
                   val lifetime: String,

                   @Json(name="live")
                   var live: String? = null,

                   @Json(name="month")
                   val month: String,

                   @Json(name="year")
                   val year: String
)
