/*
 * Handles a loaded AdMob native ad. It fills the given NativeAdView through the ad manager's
 * populate method, then makes the outer layout and the media frame visible. The constructor only
 * stores the views, the owning manager and a type code for this callback to use.
 */
package callbacks;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdManager;

/**
 * The AdMob native fallback's load listener (FacebookNativeListener): fills the NativeAdView with
 * the loaded ad and shows it in its containers.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    /**
     * The handler keeps the containers it was built with, so it shows the ad in those views even
     * if the screen has replaced them since the request.
     */
    public final LinearLayout container;
    public final AdManager owner;
    public final NativeAdView adView;
    public final FrameLayout mediaContainer;
    public final int type;

    public NativeAdLoadedHandler(LinearLayout container, AdManager owner, NativeAdView adView, FrameLayout mediaContainer, int type) {
        this.container = container;
        this.owner = owner;
        this.adView = adView;
        this.mediaContainer = mediaContainer;
        this.type = type;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.v("NativeAd", "AdMob Native Advanced Loaded!");
        // The view is filled before the containers are made visible, so an empty ad view is never
        // shown.
        AdManager.populateGmsNativeAd(nativeAd, this.adView);
        this.container.setVisibility(View.VISIBLE);
        this.mediaContainer.setVisibility(View.VISIBLE);
    }
}
