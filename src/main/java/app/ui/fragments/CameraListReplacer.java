package app.ui.fragments;

import android.view.View;

import values.EmptyValue;

import scopes.LaunchScope;

import lists.CollectionUtils;

import bindings.LayoutBinding;

import continuations.ContinuationHandle;

import suspension.SuspendState;

import suspending.SuspendingBlock;

import java.util.List;

import functions.ContinuationSuspender;

import checks.RuntimeChecks;

/**
 * Coroutine block that swaps new cameras into the existing adapter. It sets no layout manager or
 * adapter on the list, so it relies on those having been attached earlier.
 */
public final class CameraListReplacer extends SuspendingBlock implements ContinuationSuspender {
    public final WebCamsFragment owner;
    public final List list;

    public CameraListReplacer(WebCamsFragment webCamsFragment, List list, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = webCamsFragment;
        this.list = list;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Builds a fresh block over the same fragment and list for each launch.
        return new CameraListReplacer(this.owner, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CameraListReplacer copy = (CameraListReplacer) create((LaunchScope) obj, (ContinuationHandle) obj2);
        EmptyValue emptyValue = EmptyValue.INSTANCE;
        copy.invokeSuspend(emptyValue);
        return emptyValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.V(obj);
        WebCamsFragment webCamsFragment = this.owner;
        webCamsFragment.getAdapter().filterModel = webCamsFragment;
        // The filter model is set first, so the new rows already see the fragment.
        webCamsFragment.getAdapter().submitList(CollectionUtils.toList(this.list));
        LayoutBinding layoutBinding = webCamsFragment.binding;
        if (layoutBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        layoutBinding.animationView.d();
        LayoutBinding layoutBinding2 = webCamsFragment.binding;
        if (layoutBinding2 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View animationView = layoutBinding2.animationView;
        RuntimeChecks.checkNotNullValue(animationView, "animationView");
        animationView.setVisibility(8);
        LayoutBinding layoutBinding3 = webCamsFragment.binding;
        if (layoutBinding3 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View errorView = layoutBinding3.errorMessage;
        RuntimeChecks.checkNotNullValue(errorView, "errorMessage");
        errorView.setVisibility(8);
        // Set only after the list and the views are updated. A failed binding check above leaves
        // it unchanged.
        webCamsFragment.hasLoaded = false;
        return EmptyValue.INSTANCE;
    }
}
