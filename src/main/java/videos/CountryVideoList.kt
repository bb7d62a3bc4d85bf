package videos

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The country-videos backend answers a JSON array of the country's videos. */
typealias CountryVideoList = List<CountryVideo>

/** One reel; video_url is the media the player streams. */
@Keep
@JsonClass(generateAdapter = true)
data class CountryVideo(
    @Json(name = "video_url") val video_url: String
)
