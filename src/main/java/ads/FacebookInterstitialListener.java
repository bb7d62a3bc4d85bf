package ads;

import android.content.Context;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookInterstitialListener extends AbstractAdListener {
    public final Function0<Unit> callback;
    public final AdManager adHolder;
    public final Context context;
    public final String placementId;

    public FacebookInterstitialListener(Function0<Unit> callback, AdManager adHolder, Context context, String str) {
        this.callback = callback;
        this.adHolder = adHolder;
        this.context = context;
        this.placementId = str;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Any load error immediately requests a new load with the same context and placement id.
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "error");
        super.onError(ad, adError);
        Context context = this.context;
        String str = this.placementId;
        this.adHolder.loadRewardedAd(context, str);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        super.onInterstitialDismissed(ad);
        // The callback runs before the shared flag is cleared, so it still sees interstitialShown
        // as true.
        this.callback.invoke();
        AdManager.interstitialShown = false;
    }
}
