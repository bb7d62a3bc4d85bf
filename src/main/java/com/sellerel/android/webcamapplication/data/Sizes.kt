/*
 * Groups the icon, preview and thumbnail size records that arrive as one nested JSON object.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the three is nullable, so each key must be present for the parse to succeed.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Sizes (
                  @Json(name="icon")
                  val icon: Icon,

                  @Json(name="preview")
                  val preview: Preview,

                  @Json(name="thumbnail")
                  val thumbnail: Thumbnail
)
