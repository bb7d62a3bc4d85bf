/*
 * Puts a FavoritesFragment into its error state and empties its list. It shows the error view
 * without setting any text, hides the animation and the bottom ads container, and stops the
 * animation. If the recycler view has no adapter yet, it attaches a vertical LinearLayoutManager
 * and the fav adapter and links the adapter back to the fragment. It then submits an empty list,
 * so the list ends with zero rows whether or not the adapter was just attached.
 */
package app.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;



import com.sellerel.android.webcamapplication.databinding.FragmentFavoritesBinding;

public final class ErrorStateUpdater {
    public final FavoritesFragment owner;

    public ErrorStateUpdater(FavoritesFragment favoritesFragment) {
        this.owner = favoritesFragment;
    }

    public final Object invoke() {
        FavoritesFragment favoritesFragment = this.owner;
        FragmentFavoritesBinding layoutBinding = favoritesFragment.binding;
        if (layoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View errorView = layoutBinding.errorMessage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorView, "errorMessage");
        // Only visibility changes here; the error view keeps whatever text it held before.
        errorView.setVisibility(View.VISIBLE);
        FragmentFavoritesBinding layoutBinding2 = favoritesFragment.binding;
        if (layoutBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View animationView = layoutBinding2.animationView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animationView, "animationView");
        animationView.setVisibility(View.GONE);
        FragmentFavoritesBinding layoutBinding3 = favoritesFragment.binding;
        if (layoutBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // favoritesLoaded is not reset. Since BannerAdLoader shows this container only when that
        // flag is false, after an ad has loaded once a later BannerAdLoader run leaves the
        // container GONE.
        layoutBinding3.bottomAdsContainer.setVisibility(View.GONE);
        FragmentFavoritesBinding layoutBinding4 = favoritesFragment.binding;
        if (layoutBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutBinding4.animationView.cancelAnimation();
        // The list is wired up only when no adapter has been created yet
        if (favoritesFragment.binding.recyclerView.getAdapter() == null) {
            FragmentFavoritesBinding layoutBinding5 = favoritesFragment.binding;
            if (layoutBinding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            favoritesFragment.requireContext();
            layoutBinding5.recyclerView.setLayoutManager(new LinearLayoutManager(favoritesFragment.requireContext(), LinearLayoutManager.VERTICAL, false));
            FragmentFavoritesBinding layoutBinding6 = favoritesFragment.binding;
            if (layoutBinding6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutBinding6.recyclerView.setAdapter(favoritesFragment.getFavAdapter());
            // The fragment link is set only when the adapter is first attached; if an adapter was
            // already present, the link from that earlier setup stays in place.
            favoritesFragment.getFavAdapter().fragment = favoritesFragment;
        }
        // Submitting an empty list clears any rows that BannerAdLoader put in earlier.
        favoritesFragment.getFavAdapter().submitList(kotlin.collections.CollectionsKt.emptyList());
        return kotlin.Unit.INSTANCE;
    }
}
