package app.ui.fragments;

import android.view.View;

import values.EmptyValue;

import scopes.LaunchScope;

import bindings.LayoutBinding;

import continuations.ContinuationHandle;

import suspension.SuspendState;

import suspending.SuspendingBlock;

import resource.Resource;

import functions.ContinuationSuspender;

import checks.RuntimeChecks;

/**
 * Coroutine block that shows the message from a failed Resource and hides the loading animation
 * and bottom ads. The info value must be non-null, because its message is read directly.
 */
public final class ErrorMessageUpdater extends SuspendingBlock implements ContinuationSuspender {
    public final WebCamsFragment owner;
    public final Resource info;

    public ErrorMessageUpdater(WebCamsFragment webCamsFragment, Resource info, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = webCamsFragment;
        this.info = info;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Builds a fresh block over the same fragment and result for each launch.
        return new ErrorMessageUpdater(this.owner, this.info, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorMessageUpdater copy = (ErrorMessageUpdater) create((LaunchScope) obj, (ContinuationHandle) obj2);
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
        Resource info = this.info;
        // The text is set before the view is made VISIBLE, so the old message never shows with the
        // new state.
        layoutBinding.errorMessage.setText(info.message);
        LayoutBinding layoutBinding2 = webCamsFragment.binding;
        if (layoutBinding2 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View errorView = layoutBinding2.errorMessage;
        RuntimeChecks.checkNotNullValue(errorView, "errorMessage");
        errorView.setVisibility(0);
        LayoutBinding layoutBinding3 = webCamsFragment.binding;
        if (layoutBinding3 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        layoutBinding3.animationView.d();
        LayoutBinding layoutBinding4 = webCamsFragment.binding;
        if (layoutBinding4 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View animationView = layoutBinding4.animationView;
        RuntimeChecks.checkNotNullValue(animationView, "animationView");
        animationView.setVisibility(8);
        LayoutBinding layoutBinding5 = webCamsFragment.binding;
        if (layoutBinding5 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View adsContainer = layoutBinding5.bottomAdsContainer;
        RuntimeChecks.checkNotNullValue(adsContainer, "bottomAdsContainer");
        // GONE, so ads stay hidden while an error is shown.
        adsContainer.setVisibility(8);
        return EmptyValue.INSTANCE;
    }
}
