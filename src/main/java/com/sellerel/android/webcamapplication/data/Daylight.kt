/*
 * Holds icon, preview and thumbnail strings; the generated Moshi adapter fails if any is missing
 * or null.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Daylight(
    @Json(name = "icon") val icon: String,
    @Json(name = "preview") val preview: String,
    @Json(name = "thumbnail") val thumbnail: String
)
