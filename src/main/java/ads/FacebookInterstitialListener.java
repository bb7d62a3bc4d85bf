/*
 * Audience Network interstitial listener that holds what AdManager needs for an AdMob fallback:
 * the context and fallback ad unit id, used when an error arrives, plus a callback for dismissal.
 * On dismissal it runs the callback and then clears AdManager's static interstitialShown flag.
 */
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
    public final AdManager adManager;
    public final Context context;
    public final String fallbackAdUnitId;

    public FacebookInterstitialListener(Function0<Unit> callback, AdManager adManager, Context context, String fallbackAdUnitId) {
        this.callback = callback;
        this.adManager = adManager;
        this.context = context;
        this.fallbackAdUnitId = fallbackAdUnitId;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Any load error at once requests the AdMob fallback interstitial with the same context.
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "error");
        super.onError(ad, adError);
        this.adManager.loadAdMobInterstitialAd(this.context, this.fallbackAdUnitId);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        super.onInterstitialDismissed(ad);
        // The callback runs before interstitialShown is cleared, so any code it triggers still
        // sees the flag's old value.
        this.callback.invoke();
        AdManager.interstitialShown = false;
    }
}
