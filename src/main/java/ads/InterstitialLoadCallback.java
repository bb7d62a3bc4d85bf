package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager holder;

    public InterstitialLoadCallback(AdManager holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves the holder's slot empty, even if an earlier ad was stored there.
        this.holder.rewardedAd = null;
        Log.v("Ad", "AdMob Interstitial Ad Failed to Load! " + loadAdError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd ad = interstitialAd;
        this.holder.rewardedAd = ad;
        Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
    }
}
