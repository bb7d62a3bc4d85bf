package adconfig

import ads.AdManager
import android.content.Context

/** The screens' way to the one process-wide [AdManager] (its companion's instance). */
object AdConfigProvider {
    @JvmStatic
    fun getInstance(): AdConfigProvider = this

    @JvmStatic
    fun getAdManager(): AdManager {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager()
        }
        return AdManager.instance!!
    }

    /** Creates the AdManager before a screen uses its companion's calls. */
    @JvmStatic
    fun prepare() {
        getAdManager()
    }

    /** Preloads the interstitial: the Audience Network placement, then the AdMob unit on error. */
    fun loadAd(context: Context, placementId: String, fallbackAdUnitId: String, onDismissed: () -> Unit) {
        getAdManager().loadInterstitialAd(context, placementId, fallbackAdUnitId, onDismissed)
    }
}
