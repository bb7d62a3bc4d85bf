package app.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import values.EmptyValue;

import lists.EmptyItemList;

import bindings.LayoutBinding;

import continuations.ContinuationHandle;

import suspension.SuspendState;

import suspending.SuspendingBlock;

import functions.ContinuationSuspender;

import checks.RuntimeChecks;

/**
 * Coroutine block that switches the favorites screen to its error state: message shown, loading
 * animation and ads hidden, list emptied.
 */
public final class ErrorStateUpdater extends SuspendingBlock implements ContinuationSuspender {
    public final FavoritesFragment owner;

    public ErrorStateUpdater(FavoritesFragment favoritesFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = favoritesFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ErrorStateUpdater(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy straight away and returns EmptyValue, since the body never suspends.
        ErrorStateUpdater copy = (ErrorStateUpdater) create(obj, (ContinuationHandle) obj2);
        EmptyValue emptyValue = EmptyValue.INSTANCE;
        copy.invokeSuspend(emptyValue);
        return emptyValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.V(obj);
        FavoritesFragment favoritesFragment = this.owner;
        LayoutBinding layoutBinding = favoritesFragment.binding;
        if (layoutBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View errorView = layoutBinding.errorMessage;
        RuntimeChecks.checkNotNullValue(errorView, "errorMessage");
        // VISIBLE, while the animation view and ad container below are set GONE.
        errorView.setVisibility(0);
        LayoutBinding layoutBinding2 = favoritesFragment.binding;
        if (layoutBinding2 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View animationView = layoutBinding2.animationView;
        RuntimeChecks.checkNotNullValue(animationView, "animationView");
        animationView.setVisibility(8);
        LayoutBinding layoutBinding3 = favoritesFragment.binding;
        if (layoutBinding3 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        // Hiding the ads keeps them from showing under an error with no content.
        layoutBinding3.bottomAdsContainer.setVisibility(8);
        LayoutBinding layoutBinding4 = favoritesFragment.binding;
        if (layoutBinding4 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        layoutBinding4.animationView.d();
        // The list is wired up only when no adapter has been created yet
        if (favoritesFragment.favAdapter == null) {
            LayoutBinding layoutBinding5 = favoritesFragment.binding;
            if (layoutBinding5 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            favoritesFragment.requireContext();
            layoutBinding5.recyclerView.setLayoutManager(new LinearLayoutManager(1));
            LayoutBinding layoutBinding6 = favoritesFragment.binding;
            if (layoutBinding6 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            layoutBinding6.recyclerView.setAdapter(favoritesFragment.getFavAdapter());
            favoritesFragment.getFavAdapter().favoritesModel = favoritesFragment;
        }
        // Runs on both branches, so any rows left from an earlier load are cleared each time the
        // error state is shown.
        favoritesFragment.getFavAdapter().submitList(EmptyItemList.INSTANCE);
        return EmptyValue.INSTANCE;
    }
}
