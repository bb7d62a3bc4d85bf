package app.ui;

import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity;

/**
 * Each run creates a fresh instance bound to the same activity; the first argument to create is
 * ignored.
 */
public final class ShowErrorCoroutine extends coroutines.SuspendLambda implements functions.ContinuationSuspender {

    public final LiveStreamingWebActivity activity;

    public ShowErrorCoroutine(LiveStreamingWebActivity liveStreamingWebActivity, continuations.Continuation continuation) {
        super(2, continuation);
        this.activity = liveStreamingWebActivity;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new ShowErrorCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowErrorCoroutine create = (ShowErrorCoroutine) create(obj, (continuations.Continuation) obj2);
        common.EmptyValue unit = common.EmptyValue.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // Clears the page, then tells the user the stream failed.
    @Override
    public final Object invokeSuspend(Object obj) {
        databinding.LiveStreamingWebBinding binding = activity.binding;
        // Blanking the page first keeps the failed page from staying on screen behind the error
        // dialog.
        binding.webView.loadUrl("about:blank");
        LiveStreamingWebActivity._access$showStreamErrorDialog(activity);
        return common.EmptyValue.INSTANCE;
    }
}
