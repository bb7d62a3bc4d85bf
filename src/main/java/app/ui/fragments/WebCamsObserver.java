package app.ui.fragments;

import app.task.ActivityLambda;

import app.ui.FunctionObserver;

import values.EmptyValue;

import scopes.LaunchScope;

import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel;

import continuations.ContinuationHandle;

import suspension.SuspendState;

import suspending.SuspendingBlock;

import functions.ContinuationSuspender;

/**
 * Coroutine block that subscribes the fragment to the categories LiveData.
 */
public final class WebCamsObserver extends SuspendingBlock implements ContinuationSuspender {
    public final WebCamsFragment owner;

    public WebCamsObserver(WebCamsFragment webCamsFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = webCamsFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new WebCamsObserver(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebCamsObserver copy = (WebCamsObserver) create((LaunchScope) obj, (ContinuationHandle) obj2);
        EmptyValue emptyValue = EmptyValue.INSTANCE;
        copy.invokeSuspend(emptyValue);
        return emptyValue;
    }

    /**
     * Running this block again adds another observer. Because it is bound to the view lifecycle
     * owner, LiveData removes it when the fragment's view is destroyed.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.V(obj);
        WebCamsFragment webCamsFragment = this.owner;
        ((WebCamsViewModel) webCamsFragment.webCamsViewModel.getValue()).categories.observe(webCamsFragment.getViewLifecycleOwner(), new FunctionObserver(2, new ActivityLambda(4, webCamsFragment)));
        return EmptyValue.INSTANCE;
    }
}
