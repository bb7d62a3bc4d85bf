package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * The shown AdMob interstitial's callback (AdManager.showAdMobInterstitialAd): once the ad is closed, or
 * could not be shown, the used ad is dropped from [adManager] and the screen goes on with
 * [afterAdDismissed].
 */
class InterstitialDismissCallback(
    private val afterAdDismissed: () -> Unit,
    private val adManager: AdManager
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        adManager.adMobInterstitialAd = null
        afterAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adManager.adMobInterstitialAd = null
        afterAdDismissed()
    }
}
