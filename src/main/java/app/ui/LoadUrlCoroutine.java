package app.ui;

import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity;

/**
 * Coroutine body that loads one URL into the activity's web view when run.
 */
public final class LoadUrlCoroutine extends coroutines.SuspendLambda implements functions.ContinuationSuspender {

    public final LiveStreamingWebActivity activity;
    public final String loadingUrl;
    public final String url;

    public LoadUrlCoroutine(String str, LiveStreamingWebActivity liveStreamingWebActivity, String str2, continuations.Continuation continuation) {
        super(2, continuation);
        this.loadingUrl = str;
        this.activity = liveStreamingWebActivity;
        this.url = str2;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        LiveStreamingWebActivity liveStreamingWebActivity = this.activity;
        String str = this.url;
        // Each run gets a fresh instance carrying the same loadingUrl, activity and url; obj is
        // ignored.
        return new LoadUrlCoroutine(this.loadingUrl, liveStreamingWebActivity, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on the new instance and always returns unit.
        LoadUrlCoroutine create = (LoadUrlCoroutine) create(obj, (continuations.Continuation) obj2);
        common.EmptyValue unit = common.EmptyValue.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // Loads the loading URL, or the fallback URL when the loading URL is blank.
    @Override
    public final Object invokeSuspend(Object obj) {
        // url is loaded with no blank check of its own; only loadingUrl is tested.
        if (!strings.StringUtils.isBlank(loadingUrl)) {
            databinding.LiveStreamingWebBinding binding = activity.binding;
            binding.webView.loadUrl(loadingUrl);
        } else {
            databinding.LiveStreamingWebBinding binding2 = activity.binding;
            binding2.webView.loadUrl(url);
        }
        return common.EmptyValue.INSTANCE;
    }
}
