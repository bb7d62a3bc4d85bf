package app.ui

import adconfig.AdConfigProvider
import adunits.AdUnitIds
import com.sellerel.android.webcamapplication.activities.MainActivity
import kotlinx.coroutines.delay

/**
 * Closes the drawer, then shows an interstitial ad before handling menu entry 3.
 */
class FamousPlacesMenuTask(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        activity.binding.drawerLayout.closeDrawers()
        // pendingScreen is set to 3, the same index that MainMenuNavigationAction receives below.
        activity.pendingScreen = 3
        // This entry waits 150 ms, shorter than the 200 ms for entries 0 to 2.
        delay(150)
        AdConfigProvider.getAdManager().showInterstitialAd(activity, AdUnitIds.interstitialAdUnit,
            MainMenuNavigationAction(activity, 3)
        )
    }
}
