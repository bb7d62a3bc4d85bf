package app.ui.fragments;

import android.view.View;

import values.EmptyValue;

import scopes.LaunchScope;

import bindings.LayoutBinding;

import continuations.ContinuationHandle;

import suspension.SuspendState;

import suspending.SuspendingBlock;

import functions.ContinuationSuspender;

import checks.RuntimeChecks;

/**
 * Coroutine block that takes the loading animation off screen.
 */
public final class LoadingAnimationHider extends SuspendingBlock implements ContinuationSuspender {
    public final WebCamsFragment owner;

    public LoadingAnimationHider(WebCamsFragment webCamsFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = webCamsFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Builds a fresh block over the same fragment for each launch.
        return new LoadingAnimationHider(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadingAnimationHider copy = (LoadingAnimationHider) create((LaunchScope) obj, (ContinuationHandle) obj2);
        EmptyValue emptyValue = EmptyValue.INSTANCE;
        copy.invokeSuspend(emptyValue);
        return emptyValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.V(obj);
        WebCamsFragment webCamsFragment = this.owner;
        LayoutBinding layoutBinding = webCamsFragment.binding;
        if (layoutBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        // d() is called before the view is set GONE, in the same order the other blocks use.
        layoutBinding.animationView.d();
        LayoutBinding layoutBinding2 = webCamsFragment.binding;
        if (layoutBinding2 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View animationView = layoutBinding2.animationView;
        RuntimeChecks.checkNotNullValue(animationView, "animationView");
        animationView.setVisibility(8);
        return EmptyValue.INSTANCE;
    }
}
