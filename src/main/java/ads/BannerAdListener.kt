package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The adaptive banner's listener (AdManager.loadAdaptiveBanner): a loaded banner shows
 * [adsContainer] and runs [onBannerAdLoaded]; a failed one hides the container, so the screen
 * keeps no empty ad space.
 */
class BannerAdListener(
    private val adsContainer: FrameLayout,
    private val onBannerAdLoaded: () -> Unit
) : AdListener() {

    override fun onAdLoaded() {
        adsContainer.visibility = View.VISIBLE
        onBannerAdLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.v("Ad", "AdMob Adaptive Banner Failed to Load! $loadAdError")
        adsContainer.visibility = View.GONE
    }
}
