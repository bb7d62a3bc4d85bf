package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The splash's app-open ad load callback (StartupSplashTask): a loaded ad is shown over
 * [activity] and [onAdFinished] runs when it is closed or cannot be shown; a failed load runs
 * [onAdFinished] at once. Either answer sets AdManager.initialized, so the splash's own timeout
 * does not navigate a second time. [adManager] is the shared AdManager the splash works with.
 */
class AppOpenLoadCallback(
    private val adManager: AdManager,
    private val activity: Activity,
    private val onAdFinished: () -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        AdManager.initialized = true
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdManager.interstitialShown = false
                onAdFinished()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdManager.interstitialShown = false
                onAdFinished()
            }

            override fun onAdShowedFullScreenContent() {
                AdManager.interstitialShown = true
            }
        })
        ad.show(activity)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.v("Ad", "AdMob App Open Ad Failed to Load! $loadAdError")
        AdManager.initialized = true
        onAdFinished()
    }
}
