/*
 * Keeps a loading URL, a fallback URL and the activity so a page can be loaded later; invoke
 * chooses the URL and returns kotlin.Unit, as a Kotlin lambda body does.
 */
package app.ui;

import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity;

public final class LoadUrlCoroutine {

    public final LiveStreamingWebActivity activity;
    public final String loadingUrl;
    public final String url;

    public LoadUrlCoroutine(String loadingUrl, LiveStreamingWebActivity liveStreamingWebActivity, String url) {
        this.loadingUrl = loadingUrl;
        this.activity = liveStreamingWebActivity;
        this.url = url;
    }

    // Loads the loading URL, or the fallback URL when the loading URL is blank.
    public final Object invoke() {
        // trim() drops leading and trailing whitespace, so a loadingUrl of "  " counts as blank
        // and url is loaded; a null loadingUrl would throw NullPointerException.
        if (!loadingUrl.trim().isEmpty()) {
            activity.binding.webview.loadUrl(loadingUrl);
        } else {
            activity.binding.webview.loadUrl(url);
        }
        return kotlin.Unit.INSTANCE;
    }
}
