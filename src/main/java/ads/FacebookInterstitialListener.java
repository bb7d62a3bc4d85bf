package ads;

import android.content.Context;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import intrinsics.KotlinIntrinsics;

import lb.a_2;

public final class FacebookInterstitialListener extends AbstractAdListener {
    public final a_2 callback;
    public final AdManager adHolder;
    public final Context context;
    public final String placementId;

    public FacebookInterstitialListener(a_2 callback, AdManager adHolder, Context context, String str) {
        this.callback = callback;
        this.adHolder = adHolder;
        this.context = context;
        this.placementId = str;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Any load error immediately requests a new load with the same context and placement id.
        KotlinIntrinsics.checkNotNull(ad, "ad");
        KotlinIntrinsics.checkNotNull(adError, "error");
        super.onError(ad, adError);
        Context context = this.context;
        String str = this.placementId;
        this.adHolder.loadRewardedAd(context, str);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        KotlinIntrinsics.checkNotNull(ad, "ad");
        super.onInterstitialDismissed(ad);
        // The callback runs before the shared flag is cleared, so it still sees interstitialShown
        // as true.
        this.callback.e();
        AdManager.interstitialShown = false;
    }
}
