/*
 * Waits out a 3 second splash and starts loading an app open ad. After a further 15 seconds it
 * moves on to the next screen, unless the activity is gone or AdManager.initialized is set by
 * then.
 */
package app.ui

import adconfig.AdConfigProvider
import ads.AdManager
import adunits.AdUnitIds
import app.task.MultiTask
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import ads.AppOpenLoadCallback
import com.sellerel.android.webcamapplication.activities.StartupActivity
import kotlinx.coroutines.delay

/**
 * Loads the app open ad after the splash delay and moves on if no ad took over in time.
 */
class StartupSplashTask(
    private val activity: StartupActivity
) {
    suspend operator fun invoke() {
        delay(3000)
        val adManager = AdConfigProvider.getAdManager()
        val adUnitId = AdUnitIds.appOpenAdUnit
        val onAdFinished = MultiTask(5, activity)
        val requestBuilder = AdRequest.Builder()
        AppOpenAd.load(activity, adUnitId, requestBuilder.build(), AppOpenLoadCallback(adManager, activity, onAdFinished))

        delay(15000)
        // Checking isDestroyed keeps navigation from running on an activity that has already
        // finished.
        if (!activity.isDestroyed && !AdManager.initialized) {
            StartupActivity.navigateNext(activity)
        }
    }
}
