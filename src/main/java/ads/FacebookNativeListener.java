package ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.e4_2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.gl;
import com.sellerel.android.webcamapplication.activities.MainActivity;

import adapi.AdLoaderHandle;

import binding.NativeAdViewBinding;

import callbacks.NativeAdLoadedHandler;

import client.AdListenerWrapper;
import client.ClientProvider;
import client.FallbackAdLoader;
import client.LoaderBuilderClient;
import client.LoaderBuilderTask;
import client.NoOpLoader;
import client.RequestData;
import client.RequestDataBuilder;

import intrinsics.KotlinIntrinsics;

import logs.AdUnitIds;

import app.core.TypeContextImpl;

/**
 * Shows a Facebook native ad. If it fails, it falls back to an AdMob native ad rendered into the
 * same views.
 */
public final class FacebookNativeListener implements NativeAdListener {
    public final AdManager owner;
    public final Context context;
    public final NativeAdView adView;
    public final LinearLayout container;
    public final FrameLayout mediaContainer;
    public final NativeAdViewBinding viewHolder;
    public final String placementId;
    public final NativeAd nativeAd;
    public final NativeAdLayout adLayout;

    public FacebookNativeListener(AdManager owner, MainActivity activity, NativeAdView adView, LinearLayout linearLayout, FrameLayout frameLayout, NativeAdViewBinding adLayout, String str, NativeAd nativeAd, NativeAdLayout adLayout2) {
        this.owner = owner;
        this.context = activity;
        this.adView = adView;
        this.container = linearLayout;
        this.mediaContainer = frameLayout;
        this.viewHolder = adLayout;
        this.placementId = str;
        this.nativeAd = nativeAd;
        this.adLayout = adLayout2;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        KotlinIntrinsics.checkNotNull(ad, "ad");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        KotlinIntrinsics.checkNotNull(ad, "ad");
        NativeAd nativeAd = this.nativeAd;
        // Callbacks for any other ad instance are ignored.
        if (nativeAd != ad) {
            return;
        }
        // A RuntimeException while populating the views is printed and swallowed, so the load
        // callback never throws.
        try {
            AdManager.populateNativeAd(this.owner, this.context, nativeAd, this.adLayout);
            Log.v("NativeAd", "FB Native Ad Loaded!");
        } catch (RuntimeException e10) {
            e10.printStackTrace();
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        KotlinIntrinsics.checkNotNull(ad, "ad");
        KotlinIntrinsics.checkNotNull(adError, "adError");
        Log.v("GDPR", "FB Native Ad Failed to load! " + adError.getErrorMessage() + ", " + adError.getErrorCode());

        // Fall back to an AdMob native ad in the same views.
        NativeAdViewBinding binding = this.viewHolder;
        NativeAdView adView = this.adView;
        // Asset views are registered on the AdMob view before the request, so the fallback ad has
        // its targets.
        adView.setMediaView((MediaView) binding.mediaView);
        adView.setHeadlineView((TextView) binding.headlineView);
        adView.setBodyView((TextView) binding.bodyView);
        adView.setCallToActionView((Button) binding.callToActionView);
        adView.setIconView((ImageView) binding.iconView);
        adView.setPriceView((TextView) binding.priceView);
        adView.setStarRatingView((RatingBar) binding.starRatingView);
        adView.setStoreView((TextView) binding.storeView);
        adView.setAdvertiserView((TextView) binding.advertiserView);

        // The same placement id is used as the AdMob ad unit for the fallback.
        final String str2 = this.placementId;
        Context context = this.context;
        com.bumptech.glide.d_2.n(context, "context cannot be null");
        e4_2 factory = ClientProvider.shared.builderFactory;
        co coInstance = new co();
        factory.getClass();
        LoaderBuilderClient loaderBuilder = (LoaderBuilderClient) new LoaderBuilderTask(factory, context, str2, coInstance).execute(context, false);
        NativeAdLoadedHandler builder = new NativeAdLoadedHandler(this.container, this.owner, adView, this.mediaContainer, 3);

        try {
            // A registration failure is only logged. Loading continues without the native
            // listener.
            loaderBuilder.addNativeListener(new gl(1, builder));
        } catch (RemoteException e) {
            AdUnitIds.logWarning("Failed to add google native ad listener", e);
        }

        final FrameLayout frameLayout = this.mediaContainer;
        // Type 0 hides the media container with GONE on failure and tolerates a null container.
        NativeLoadFailureCallback nativeAdLoadFailureCallback = new NativeLoadFailureCallback(frameLayout, 0);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(nativeAdLoadFailureCallback));
        } catch (RemoteException e10) {
            AdUnitIds.logWarning("Failed to set AdListener.", e10);
        }

        AdLoaderHandle adLoader;
        try {
            // If build fails, a loader wrapping a NoOpLoader is used, so the loadAds call below
            // still has a target.
            adLoader = new AdLoaderHandle(context, loaderBuilder.build());
        } catch (RemoteException e11) {
            AdUnitIds.logError("Failed to build AdLoader.", e11);
            NoOpLoader noOpLoader = new NoOpLoader();
            adLoader = new AdLoaderHandle(context, new FallbackAdLoader(noOpLoader));
        }
        RequestDataBuilder requestBuilder = new RequestDataBuilder();
        requestBuilder.addTestDeviceId("YOUR_TEST_DEVICE_ID");
        RequestData request = new RequestData(requestBuilder);
        // A RemoteException here is logged, not rethrown.
        try {
            adLoader.loader.loadAds(TypeContextImpl.buildAdResponse(adLoader.context, request), 1);
        } catch (RemoteException e12) {
            AdUnitIds.logError("Failed to load ads.", e12);
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        KotlinIntrinsics.checkNotNull(ad, "ad");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        KotlinIntrinsics.checkNotNull(ad, "ad");
    }
}
