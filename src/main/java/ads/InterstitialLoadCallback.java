package ads;

import android.util.Log;

import adapi.LoadFailure;

import adload.LoadCallback;

import interstitial.LoadedInterstitial;

public final class InterstitialLoadCallback extends LoadCallback {
    public final AdManager holder;

    public InterstitialLoadCallback(AdManager holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure loadAdError) {
        // A failed load leaves the holder's slot empty, even if an earlier ad was stored there.
        this.holder.rewardedAd = null;
        Log.v("Ad", "AdMob Interstitial Ad Failed to Load! " + loadAdError);
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        // Throws ClassCastException if the loaded object is not a LoadedInterstitial.
        LoadedInterstitial ad = (LoadedInterstitial) interstitialAd;
        this.holder.rewardedAd = ad;
        Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
    }
}
