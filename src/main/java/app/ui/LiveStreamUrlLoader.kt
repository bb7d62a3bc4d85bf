/*
 * Fetches a webcam's stream page on the calling dispatcher, takes the first iframe src from it and
 * passes that URL to LoadUrlCoroutine on the main thread. When no page was fetched, because
 * streaming is off or the request threw IOException, it falls back to StreamUrlLoader with
 * pageUrl. When the page has no iframe with a src, it shows the error screen through
 * ShowErrorCoroutine.
 */
package app.ui

import android.util.Log
import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * Loads the webcam's stream page and hands the iframe URL to the activity.
 */
class LiveStreamUrlLoader(
    private val webcamId: Int,
    private val streamEnabled: Boolean,
    private val activity: LiveStreamingWebActivity,
    private val pageUrl: String
) {
    suspend operator fun invoke() {
        var sb = ""
        var document: Element? = null

        try {
            val idString = webcamId.toString()

            if (streamEnabled) {
                // The base URL comes from the webcams.stream.url system property, or the built-in
                // default, with the webcam id appended.
                sb = System.getProperty("webcams.stream.url", "https://webcams.windy.com/webcams/stream/") + idString
                document = Jsoup.connect(sb).get()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (document == null) {
            Log.d("exception", "document is null")

            withContext(Dispatchers.Main) {
                StreamUrlLoader(pageUrl, this@LiveStreamUrlLoader.activity).invoke()
            }
            return
        }

        try {
            val elements = document.select("#iframe")
            val src = ArrayList<String>(elements.size)
            for (element in elements) {
                if (element.hasAttr("src")) {
                    src.add(element.attr("src"))
                }
            }
            // If no #iframe element carries a src, this throws IndexOutOfBoundsException, a
            // RuntimeException caught below, so the error screen is shown.
            val urlPath = src[0]

            withContext(Dispatchers.Main) {
                LoadUrlCoroutine(urlPath, this@LiveStreamUrlLoader.activity, pageUrl).invoke()
            }
        } catch (exception: RuntimeException) {
            Log.d("exception", "sb: $sb, exception: $exception")

            withContext(Dispatchers.Main) {
                ShowErrorCoroutine(this@LiveStreamUrlLoader.activity).invoke()
            }
        }
    }
}
