/*
 * Gives the thumbnail image size as integer height and width, with the same shape as Preview.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sizes nests this under thumbnail, and both values are required.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Thumbnail (
                      @Json(name="height")
                      val height: Int,

                      @Json(name="width")
                      val width: Int
)
