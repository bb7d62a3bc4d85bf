package app.ui

import com.sellerel.android.webcamapplication.activities.MainActivity
import kotlinx.coroutines.delay

/**
 * Restarts the main activity after a short delay.
 */
class MainDelayedRefreshTask(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // restartActivity runs 250 ms after invoke is called.
        delay(250L)
        activity.restartActivity()
    }
}
