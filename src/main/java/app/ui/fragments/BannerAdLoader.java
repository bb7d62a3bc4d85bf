package app.ui.fragments;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdManager;

import values.EmptyValue;

import scopes.LaunchScope;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import bindings.LayoutBinding;

import continuations.ContinuationHandle;

import suspension.SuspendState;

import suspending.SuspendingBlock;

import screens.ParentActivity;

import adunits.AdUnitIds;

import adconfig.AdConfigProvider;

import java.util.ArrayList;

import functions.ContinuationSuspender;

import checks.RuntimeChecks;

/**
 * Coroutine block that fills the favorites list with the given cameras and, on the first run only,
 * shows the bottom ad area and starts the native banner load. The body never suspends, so it
 * finishes in one pass.
 */
public final class BannerAdLoader extends SuspendingBlock implements ContinuationSuspender {
    public final FavoritesFragment owner;
    public final ArrayList cameras;
    public final NativeBannerAd ad;

    /**
     * The arity of 2 matches invoke, which takes a scope and a continuation.
     */
    public BannerAdLoader(FavoritesFragment owner, ArrayList list, NativeBannerAd adView, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = owner;
        this.cameras = list;
        this.ad = adView;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        ArrayList list = cameras;
        NativeBannerAd ad = this.ad;
        return new BannerAdLoader(owner, list, ad, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept; only the continuation reaches the new block.
        BannerAdLoader copy = (BannerAdLoader) create((LaunchScope) obj, (ContinuationHandle) obj2);
        EmptyValue emptyValue = EmptyValue.INSTANCE;
        copy.invokeSuspend(emptyValue);
        // Returns EmptyValue whatever invokeSuspend produced, since the block never suspends.
        return emptyValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.V(obj);
        FavoritesFragment favoritesFragment = this.owner;
        LayoutBinding layoutBinding = favoritesFragment.binding;
        // Binding is read fresh before each use; a null binding fails here with a named error
        // rather than a bare NullPointerException.
        if (layoutBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View errorView = layoutBinding.errorMessage;
        RuntimeChecks.checkNotNullValue(errorView, "errorMessage");
        // GONE; the error text is cleared before the list is shown.
        errorView.setVisibility(8);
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
        layoutBinding3.animationView.d();
        LayoutBinding layoutBinding4 = favoritesFragment.binding;
        if (layoutBinding4 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        favoritesFragment.requireContext();
        layoutBinding4.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        LayoutBinding layoutBinding5 = favoritesFragment.binding;
        if (layoutBinding5 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        layoutBinding5.recyclerView.setAdapter(favoritesFragment.getFavAdapter());
        // The adapter's model is set before submitList, so rows built from this list already see
        // the fragment.
        favoritesFragment.getFavAdapter().favoritesModel = favoritesFragment;
        favoritesFragment.getFavAdapter().submitList(this.cameras);
        // Guard makes the ad load run once per fragment instance. The flag is set only after the
        // load call returns, so an exception from it leaves the flag false and the load is tried
        // again on the next run.
        if (!favoritesFragment.favoritesLoaded) {
            LayoutBinding layoutBinding6 = favoritesFragment.binding;
            if (layoutBinding6 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            // The container is made VISIBLE before the load, so the ad views have a shown parent
            // to fill.
            layoutBinding6.bottomAdsContainer.setVisibility(0);
            AdManager adManager = AdConfigProvider.getAdManager();
            Context context2 = favoritesFragment.requireContext();
            ParentActivity activity3 = favoritesFragment.requireActivity();
            NativeBannerAd nativeAdView = this.ad;
            LayoutBinding layoutBinding7 = favoritesFragment.binding;
            if (layoutBinding7 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            NativeAdLayout nativeBannerAdLayout = layoutBinding7.nativeBannerAdLayout;
            RuntimeChecks.checkNotNullValue(nativeBannerAdLayout, "nativeBannerAdLayout");
            LayoutBinding layoutBinding8 = favoritesFragment.binding;
            if (layoutBinding8 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            FrameLayout frameLayout = layoutBinding8.adaptiveBannerAdContainer;
            RuntimeChecks.checkNotNullValue(frameLayout, "adaptiveBannerAdContainer");
            LayoutBinding layoutBinding9 = favoritesFragment.binding;
            if (layoutBinding9 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            FrameLayout bottomAdsContainer = layoutBinding9.bottomAdsContainer;
            RuntimeChecks.checkNotNullValue(bottomAdsContainer, "nativeAdContainerBottom");
            adManager.loadNativeBannerAd(context2, activity3, nativeAdView, nativeBannerAdLayout, frameLayout, bottomAdsContainer, AdUnitIds.nativeBannerAdUnitId);
            favoritesFragment.favoritesLoaded = true;
        }
        return EmptyValue.INSTANCE;
    }
}
