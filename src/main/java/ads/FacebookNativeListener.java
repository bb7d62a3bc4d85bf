/*
 * Listens to one Audience Network native ad and either renders it or falls back to an AdMob native
 * ad in the same views. onAdLoaded acts only for the NativeAd it was built with, handing it to
 * AdManager.populateNativeAd with the stored layout. onError wires the binding's asset views onto
 * the AdMob NativeAdView. It then builds an AdLoader on the fallback ad unit: success goes to a
 * NativeAdLoadedHandler, and failure goes to a NativeLoadFailureCallback of type 0 on the media
 * container. The click, impression and media callbacks only check their argument.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.databinding.NativeAdViewBinding;

import callbacks.NativeAdLoadedHandler;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookNativeListener implements NativeAdListener {
    public final AdManager owner;
    public final Context context;
    public final NativeAdView adView;
    public final LinearLayout container;
    public final FrameLayout mediaContainer;
    public final NativeAdViewBinding binding;
    public final String fallbackAdUnitId;
    public final NativeAd nativeAd;
    public final NativeAdLayout adLayout;

    public FacebookNativeListener(AdManager owner, MainActivity activity, NativeAdView adView, LinearLayout container, FrameLayout mediaContainer, NativeAdViewBinding binding, String fallbackAdUnitId, NativeAd nativeAd, NativeAdLayout adLayout) {
        this.owner = owner;
        // The activity is kept only as a Context, which serves both the Audience Network populate
        // call and the AdMob loader.
        this.context = activity;
        this.adView = adView;
        this.container = container;
        this.mediaContainer = mediaContainer;
        this.binding = binding;
        this.fallbackAdUnitId = fallbackAdUnitId;
        this.nativeAd = nativeAd;
        this.adLayout = adLayout;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        NativeAd nativeAd = this.nativeAd;
        // This is an identity comparison, not equals: an event carrying any other Ad object is
        // ignored and nothing is rendered.
        if (nativeAd != ad) {
            return;
        }
        try {
            this.owner.populateNativeAd(this.context, nativeAd, this.adLayout);
            Log.v("NativeAd", "FB Native Ad Loaded!");
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.v("GDPR", "FB Native Ad Failed to load! " + adError.getErrorMessage() + ", " + adError.getErrorCode());

        // Fall back to an AdMob native ad in the same views.
        // Asset views are registered on the AdMob view before the request, so the fallback ad has
        // its targets.
        adView.setMediaView(binding.mediaView);
        adView.setHeadlineView(binding.headlineView);
        adView.setBodyView(binding.bodyView);
        adView.setCallToActionView(binding.callToActionView);
        adView.setIconView(binding.iconView);
        adView.setPriceView(binding.priceView);
        adView.setStarRatingView(binding.starRatingView);
        adView.setStoreView(binding.storeView);
        adView.setAdvertiserView(binding.advertiserView);

        AdLoader.Builder loaderBuilder = new AdLoader.Builder(this.context, this.fallbackAdUnitId);
        NativeAdLoadedHandler loadedHandler = new NativeAdLoadedHandler(this.container, this.owner, adView, this.mediaContainer, 3);

        loaderBuilder.forNativeAd(loadedHandler);

        // Type 0 logs the error code and message and hides the media container, skipping the hide
        // when the container is null.
        NativeLoadFailureCallback nativeAdLoadFailureCallback = new NativeLoadFailureCallback(this.mediaContainer, 0);
        loaderBuilder.withAdListener(nativeAdLoadFailureCallback);

        AdLoader adLoader = loaderBuilder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
