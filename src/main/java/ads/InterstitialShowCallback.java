/*
 * Load callback that, on success, hands the loaded ad to a DialogHolder together with the
 * wall-clock load time in milliseconds; a failed load leaves the holder untouched.
 */
package ads;

import com.google.android.gms.internal.ads.vd_2;

import java.util.Date;

import adapi.LoadFailure;

import adload.LoadCallback;

public final class InterstitialShowCallback extends LoadCallback {
    public final DialogHolder holder;

    public InterstitialShowCallback(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure loadAdError) {
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        vd_2 ad = (vd_2) interstitialAd;
        DialogHolder holder = this.holder;
        holder.loadedAd = ad;
        holder.loadTime = new Date().getTime();
    }
}
