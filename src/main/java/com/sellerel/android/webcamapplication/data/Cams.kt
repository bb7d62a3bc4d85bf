/*
 * Holds a total count and a list of Webcam objects, parsed by a Moshi-generated adapter.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Cams(
    @Json(name = "total") val total: Int,
    @Json(name = "webcams") val webcams: List<Webcam>
)
