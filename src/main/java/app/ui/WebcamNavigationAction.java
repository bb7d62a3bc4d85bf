/*
 * Starts a screen from WebcamViewActivity as a Kotlin zero-argument function. invoke calls
 * launchActivity for every kind and returns Unit. The extras are read from the activity's fields
 * when the action runs, not when it is built, so they carry the current webcamId, url, isLive,
 * city and location. The fallback kind reads pendingScreen at that same moment.
 */
package app.ui;

import android.content.Intent;

import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity;
import com.sellerel.android.webcamapplication.activities.LiveWeatherActivity;
import com.sellerel.android.webcamapplication.activities.WebcamViewActivity;

/**
 * Kind 0 opens the live stream and kind 1 the weather screen. Any other value chooses by the
 * activity's pendingScreen when the action runs.
 */
public final class WebcamNavigationAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final WebcamViewActivity activity;

    public WebcamNavigationAction(WebcamViewActivity webcamViewActivity, int i) {
        // Arity 0 for Lambda, matching Function0's no-argument invoke.
        super(0);
        this.kind = i;
        this.activity = webcamViewActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit value = kotlin.Unit.INSTANCE;
        // All three branches are alike. Only launchActivity depends on kind.
        switch (this.kind) {
        case 0:
            launchActivity();
            return value;
        case 1:
            launchActivity();
            return value;
        default:
            launchActivity();
            return value;
        }
    }

    public final void launchActivity() {
        int i = this.kind;
        WebcamViewActivity webcamViewActivity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(webcamViewActivity, LiveStreamingWebActivity.class);
                // The fallback branch sends the same three keys, so both routes to the live stream
                // screen build the same Intent.
                intent.putExtra("id", webcamViewActivity.webcamId);
                intent.putExtra("url", webcamViewActivity.url);
                intent.putExtra("isLive", webcamViewActivity.isLive);
                webcamViewActivity.startActivity(intent);
                return;
            case 1:
                Intent weatherIntent = new Intent(webcamViewActivity, LiveWeatherActivity.class);
                weatherIntent.putExtra("city", webcamViewActivity.city);
                weatherIntent.putExtra("location", webcamViewActivity.location);
                webcamViewActivity.startActivity(weatherIntent);
                return;
            default:
                Intent nextIntent;
                // Example: kind 2 with pendingScreen 1 opens LiveWeatherActivity with the current
                // city and location, while pendingScreen 5 starts nothing.
                int pendingScreen = webcamViewActivity.pendingScreen;
                // A pendingScreen of 0 repeats kind 0 and 1 repeats kind 1. Any other value,
                // including a negative one, starts nothing.
                if (pendingScreen != 0) {
                    if (pendingScreen != 1) {
                        return;
                    }
                    nextIntent = new Intent(webcamViewActivity, LiveWeatherActivity.class);
                    nextIntent.putExtra("city", webcamViewActivity.city);
                    nextIntent.putExtra("location", webcamViewActivity.location);
                } else {
                    nextIntent = new Intent(webcamViewActivity, LiveStreamingWebActivity.class);
                    nextIntent.putExtra("id", webcamViewActivity.webcamId);
                    nextIntent.putExtra("url", webcamViewActivity.url);
                    nextIntent.putExtra("isLive", webcamViewActivity.isLive);
                }
                webcamViewActivity.startActivity(nextIntent);
        }
    }
}
