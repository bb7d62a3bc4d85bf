package adconfig

import ads.AdManager
import android.content.Context
import com.sellerel.android.webcamapplication.utils.NetworkAvailability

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

    @JvmStatic
    fun getAdsManager(): AdManager = getAdManager()

    /** Creates the AdManager before a screen uses its companion's calls. */
    @JvmStatic
    fun prepare() {
        getAdManager()
    }

    /** Preloads the interstitial: the Audience Network placement, then the AdMob unit on error. */
    fun loadAd(context: Context, placementId: String, fallbackAdUnitId: String, onDismissed: () -> Unit) {
        getAdManager().loadInterstitialAd(context, placementId, fallbackAdUnitId, onDismissed)
    }

    fun loadAds(context: Context, placementId: String, fallbackAdUnitId: String, onDismissed: () -> Unit) {
        loadAd(context, placementId, fallbackAdUnitId, onDismissed)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkAvailability.isNetworkAvailable(context)
}
