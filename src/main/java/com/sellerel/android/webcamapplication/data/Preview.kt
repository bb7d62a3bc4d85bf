/*
 * Gives the preview image size as integer height and width, and Sizes nests one under preview.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both values are required, so a missing one makes the generated adapter fail.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Preview (
                    @Json(name="height")
                    val height: Int,

                    @Json(name="width")
                    val width: Int
)
