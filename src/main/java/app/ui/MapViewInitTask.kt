package app.ui

import com.sellerel.android.webcamapplication.activities.MapActivity
import kotlinx.coroutines.delay

/**
 * Requests the Google map for the activity after a short delay.
 */
class MapViewInitTask(
    private val activity: MapActivity
) {
    suspend operator fun invoke() {
        // After 100 ms, the activity itself receives the ready map as the callback.
        delay(100)
        activity.binding.googleMapView.getMapAsync(activity)
    }
}
