package app.ui

import com.sellerel.android.webcamapplication.activities.StreetViewsActivity
import kotlinx.coroutines.delay

/**
 * Requests the Google map for StreetViewsActivity after a short delay.
 */
class StreetViewMapInitTask(
    private val activity: StreetViewsActivity
) {
    suspend operator fun invoke() {
        // After 100 ms, StreetViewsActivity itself receives the ready map as the callback.
        delay(100)
        activity.binding.mapView.getMapAsync(activity)
    }
}
