package app.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import values.EmptyValue;

import lists.CollectionUtils;

import bindings.LayoutBinding;

import continuations.ContinuationHandle;

import suspension.SuspendState;

import suspending.SuspendingBlock;

import scopes.LaunchScope;

import functions.ContinuationSuspender;

import checks.RuntimeChecks;

import java.util.ArrayList;

/**
 * Coroutine block that attaches a new layout manager and the adapter to the camera list, submits
 * the cameras, hides the loading and error views, and clears shouldReload.
 */
public final class CameraListUpdater extends SuspendingBlock implements ContinuationSuspender {
    public final WebCamsFragment owner;
    public final ArrayList list;

    public CameraListUpdater(WebCamsFragment webCamsFragment, ArrayList list, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = webCamsFragment;
        this.list = list;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Builds a fresh block over the same fragment and list for each launch.
        return new CameraListUpdater(this.owner, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CameraListUpdater copy = (CameraListUpdater) create((LaunchScope) obj, (ContinuationHandle) obj2);
        EmptyValue emptyValue = EmptyValue.INSTANCE;
        copy.invokeSuspend(emptyValue);
        return emptyValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.V(obj);
        WebCamsFragment webCamsFragment = this.owner;
        webCamsFragment.requireContext();
        // The new manager is stored on the fragment as well as attached, so the fragment's field
        // and the list always hold the same instance.
        LinearLayoutManager manager = (LinearLayoutManager) (webCamsFragment.layoutManager = new LinearLayoutManager(1));
        LayoutBinding layoutBinding = webCamsFragment.binding;
        if (layoutBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        layoutBinding.recyclerView.setLayoutManager(manager);
        LayoutBinding layoutBinding2 = webCamsFragment.binding;
        if (layoutBinding2 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        layoutBinding2.recyclerView.setAdapter(webCamsFragment.getAdapter());
        // The filter model is set before submitList, so rows built from this list already see the
        // fragment.
        webCamsFragment.getAdapter().filterModel = webCamsFragment;
        webCamsFragment.getAdapter().submitList(CollectionUtils.toList(this.list));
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
        View errorView = layoutBinding5.errorMessage;
        RuntimeChecks.checkNotNullValue(errorView, "errorMessage");
        errorView.setVisibility(8);
        // Cleared last. If any binding check above throws, shouldReload keeps its old value.
        webCamsFragment.shouldReload = false;
        return EmptyValue.INSTANCE;
    }
}
