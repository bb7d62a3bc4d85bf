// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (play-services-ads, served
// by no registry).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
