/*
 * AdMob interstitial load callback that writes each result into AdManager.adMobInterstitialAd, so
 * a successful load replaces any ad already held there; both outcomes are logged under the "Ad"
 * tag.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;

    public InterstitialLoadCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves the AdManager's slot empty, even if an earlier ad was stored there.
        this.adManager.adMobInterstitialAd = null;
        // loadAdError is appended through its toString, so the log carries its whole description.
        Log.v("Ad", "AdMob Interstitial Ad Failed to Load! " + loadAdError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.adManager.adMobInterstitialAd = interstitialAd;
        Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
    }
}
