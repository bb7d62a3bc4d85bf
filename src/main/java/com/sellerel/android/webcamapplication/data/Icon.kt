/*
 * Holds integer height and width values parsed by a Moshi-generated adapter; @Keep keeps it
 * through shrinking.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Icon(
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int
)
