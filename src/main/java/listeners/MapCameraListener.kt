package listeners

import com.google.android.gms.maps.GoogleMap
import com.sellerel.android.webcamapplication.activities.StreetViewsActivity

/** Keeps the street-view screen's selected location at the map's centre whenever the camera stops. */
class MapCameraListener(private val kind: Int, private val activity: StreetViewsActivity) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        activity.googleMap?.let { activity.selectedLocation = it.cameraPosition.target }
    }
}
