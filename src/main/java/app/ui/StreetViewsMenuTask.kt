package app.ui

import adconfig.AdConfigProvider
import adunits.AdUnitIds
import com.sellerel.android.webcamapplication.activities.MainActivity
import kotlinx.coroutines.delay

/**
 * Closes the drawer, then shows an interstitial ad before handling menu entry 2.
 */
class StreetViewsMenuTask(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        activity.binding.drawerLayout.closeDrawers()
        // pendingScreen is set to 2, the same index that MainMenuNavigationAction receives below.
        activity.pendingScreen = 2
        // The interstitial is requested 200 ms after the drawer call.
        delay(200)
        AdConfigProvider.getAdManager().showInterstitialAd(activity, AdUnitIds.interstitialAdUnit,
            MainMenuNavigationAction(activity, 2)
        )
    }
}
