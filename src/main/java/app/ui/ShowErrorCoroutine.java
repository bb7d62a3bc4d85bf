package app.ui;

import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity;

/**
 * Shows the stream error on the activity's WebView screen.
 */
public final class ShowErrorCoroutine {

    public final LiveStreamingWebActivity activity;

    public ShowErrorCoroutine(LiveStreamingWebActivity liveStreamingWebActivity) {
        this.activity = liveStreamingWebActivity;
    }

    // Clears the page, then tells the user the stream failed.
    public final Object invoke() {
        // Blanking the page first keeps the failed page from staying on screen behind the error
        // dialog.
        activity.binding.webview.loadUrl("about:blank");
        activity.showStreamErrorDialog();
        return kotlin.Unit.INSTANCE;
    }
}
