/*
 * Groups the current, daylight and sizes JSON objects, each parsed into its own class by Moshi.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Images(
    @Json(name = "current") val current: Current,
    @Json(name = "daylight") val daylight: Daylight,
    @Json(name = "sizes") val sizes: Sizes
)
