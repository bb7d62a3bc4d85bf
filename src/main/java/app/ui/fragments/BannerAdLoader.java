/*
 * Fills a FavoritesFragment's list with the given cameras and, on the first run only, starts a
 * native banner ad load. invoke() hides the error text and the loading animation, attaches a new
 * vertical LinearLayoutManager and the fragment's fav adapter to the recycler view, then submits
 * the camera list. While the fragment's favoritesLoaded flag is still false, it shows the bottom
 * ads container, passes the ad and three ad views to the AdManager from AdConfigProvider, and sets
 * the flag so later runs skip the ad step. Every read of the binding throws
 * UninitializedPropertyAccessException if the fragment's binding is null.
 */
package app.ui.fragments;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdManager;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import com.sellerel.android.webcamapplication.databinding.FragmentFavoritesBinding;

import androidx.fragment.app.FragmentActivity;

import adunits.AdUnitIds;

import adconfig.AdConfigProvider;

import java.util.ArrayList;

public final class BannerAdLoader {
    public final FavoritesFragment owner;
    /**
     * The list goes to submitList as this same object and is not copied with toList, unlike the
     * WebCams list blocks, so the adapter receives the caller's ArrayList.
     */
    public final ArrayList cameras;
    /**
     * Ad object handed to AdManager.loadNativeBannerAd; it is used only on a run where
     * favoritesLoaded is still false.
     */
    public final NativeBannerAd ad;

    public BannerAdLoader(FavoritesFragment owner, ArrayList cameras, NativeBannerAd ad) {
        this.owner = owner;
        this.cameras = cameras;
        this.ad = ad;
    }

    /**
     * Returns kotlin.Unit.INSTANCE, so the caller gets no result and only the view changes matter.
     */
    public final Object invoke() {
        FavoritesFragment favoritesFragment = this.owner;
        FragmentFavoritesBinding layoutBinding = favoritesFragment.binding;
        // The binding is read again and checked before each use; a null binding stops the block
        // with UninitializedPropertyAccessException naming binding, and this first check happens
        // before any view changes.
        if (layoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View errorView = layoutBinding.errorMessage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorView, "errorMessage");
        errorView.setVisibility(View.GONE);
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
        layoutBinding3.animationView.cancelAnimation();
        FragmentFavoritesBinding layoutBinding4 = favoritesFragment.binding;
        if (layoutBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The result is discarded, but requireContext throws IllegalStateException when the
        // fragment has no context, so an unattached fragment fails here before the recycler view
        // changes.
        favoritesFragment.requireContext();
        // A new vertical, non-reversed manager replaces any earlier one on every run, so repeated
        // calls never share a manager.
        layoutBinding4.recyclerView.setLayoutManager(new LinearLayoutManager(favoritesFragment.requireContext(), LinearLayoutManager.VERTICAL, false));
        FragmentFavoritesBinding layoutBinding5 = favoritesFragment.binding;
        if (layoutBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutBinding5.recyclerView.setAdapter(favoritesFragment.getFavAdapter());
        // The adapter's fragment is set before submitList, so rows built from this list already see
        // the fragment.
        favoritesFragment.getFavAdapter().fragment = favoritesFragment;
        favoritesFragment.getFavAdapter().submitList(this.cameras);
        // The ad step is gated by favoritesLoaded. For example, the first call sees false, shows
        // the container, loads the ad and sets true; a second call sees true and only refreshes
        // the list, leaving the container's visibility as it was.
        if (!favoritesFragment.favoritesLoaded) {
            FragmentFavoritesBinding layoutBinding6 = favoritesFragment.binding;
            if (layoutBinding6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutBinding6.bottomAdsContainer.setVisibility(View.VISIBLE);
            AdManager adManager = AdConfigProvider.getAdManager();
            Context context = favoritesFragment.requireContext();
            FragmentActivity activity = favoritesFragment.requireActivity();
            NativeBannerAd nativeBannerAd = this.ad;
            FragmentFavoritesBinding layoutBinding7 = favoritesFragment.binding;
            if (layoutBinding7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            NativeAdLayout nativeBannerAdLayout = layoutBinding7.nativeBannerAdLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nativeBannerAdLayout, "nativeBannerAdLayout");
            FragmentFavoritesBinding layoutBinding8 = favoritesFragment.binding;
            if (layoutBinding8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = layoutBinding8.adaptiveBannerAdContainer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "adaptiveBannerAdContainer");
            FragmentFavoritesBinding layoutBinding9 = favoritesFragment.binding;
            if (layoutBinding9 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout bottomAdsContainer = layoutBinding9.bottomAdsContainer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomAdsContainer, "nativeAdContainerBottom");
            // Arguments in order are context, activity, ad, native banner layout, adaptive banner
            // frame, bottom container and the native banner unit id from AdUnitIds.
            adManager.loadNativeBannerAd(context, activity, nativeBannerAd, nativeBannerAdLayout, frameLayout, bottomAdsContainer, AdUnitIds.nativeBannerAdUnitId);
            // The flag is set only after loadNativeBannerAd returns, so if that call throws, the
            // flag stays false and the next run tries the ad step again.
            favoritesFragment.favoritesLoaded = true;
        }
        return kotlin.Unit.INSTANCE;
    }
}
