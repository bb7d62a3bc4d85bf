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
 * Coroutine block for the empty-result state: it shows a fixed message and hides the loading
 * animation and the bottom ads.
 */
public final class NoCamerasUpdater extends SuspendingBlock implements ContinuationSuspender {
    public final WebCamsFragment owner;

    public NoCamerasUpdater(WebCamsFragment webCamsFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = webCamsFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Builds a fresh block over the same fragment for each launch.
        return new NoCamerasUpdater(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoCamerasUpdater copy = (NoCamerasUpdater) create((LaunchScope) obj, (ContinuationHandle) obj2);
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
        // The text is set before the view is made VISIBLE, so older text never shows.
        layoutBinding.errorMessage.setText("No Cameras Available");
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
        // GONE, so ads do not appear on a screen with no cameras.
        adsContainer.setVisibility(8);
        return EmptyValue.INSTANCE;
    }
}
