package app.ui

import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity

/**
 * Loads the webcam's own player URL into the stream screen's WebView (run on the main thread).
 */
class StreamUrlLoader(private val pageUrl: String, private val activity: LiveStreamingWebActivity) {
    operator fun invoke() {
        // Only exceptions thrown by loadUrl itself reach this catch. Failures reported
        // later through the client do not.
        try {
            activity.binding.webview.loadUrl(pageUrl)
        } catch (e: Exception) {
            activity.showStreamErrorDialog()
        }
    }
}
