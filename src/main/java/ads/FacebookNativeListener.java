package ads;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.databinding.NativeAdViewBinding;

import callbacks.NativeAdLoadedHandler;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        NativeAd nativeAd = this.nativeAd;
        // Callbacks for any other ad instance are ignored.
        if (nativeAd != ad) {
            return;
        }
        // A RuntimeException while populating the views is printed and swallowed, so the load
        // callback never throws.
        try {
            this.owner.populateNativeAd(this.context, nativeAd, this.adLayout);
            Log.v("NativeAd", "FB Native Ad Loaded!");
        } catch (RuntimeException e10) {
            e10.printStackTrace();
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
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
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, str2);
        NativeAdLoadedHandler builder = new NativeAdLoadedHandler(this.container, this.owner, adView, this.mediaContainer, 3);

        loaderBuilder.forNativeAd(builder);

        final FrameLayout frameLayout = this.mediaContainer;
        // Type 0 hides the media container with GONE on failure and tolerates a null container.
        NativeLoadFailureCallback nativeAdLoadFailureCallback = new NativeLoadFailureCallback(frameLayout, 0);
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
