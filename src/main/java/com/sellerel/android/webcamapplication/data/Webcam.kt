/*
 * Top-level record for one webcam, joining its images, location and player objects with a status,
 * title, view count and numeric id. Location and Player are read through their own generated
 * adapters.
 */
package com.sellerel.android.webcamapplication.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * lastUpdatedOn and status stay raw strings and are not parsed here. Every field is non-null, so
 * one missing key rejects the whole webcam.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Webcam (
                   @Json(name="images")
                   val images: Images,

                   @Json(name="lastUpdatedOn")
                   val lastUpdatedOn: String,

                   @Json(name="location")
                   val location: Location,

                   @Json(name="player")
                   val player: Player,

                   @Json(name="status")
                   val status: String,

                   @Json(name="title")
                   val title: String,

                   @Json(name="viewCount")
                   val viewCount: Int,

                   @Json(name="webcamId")
                   val webcamId: Int
)
