package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.sellerel.android.webcamapplication.activities.BrowserActivity
import com.sellerel.android.webcamapplication.activities.StreetViewsActivity

/** The street-view screen's buttons: 0 goes back, 1 opens the street view of the map's centre. */
class StreetViewClickListener(private val activity: StreetViewsActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 0) {
            activity.finish()
            return
        }
        val location = activity.selectedLocation ?: activity.googleMap?.cameraPosition?.target ?: return
        // The maps app's street view, or the in-app browser's street view when it is not installed.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=${location.latitude},${location.longitude}"))
        intent.setPackage("com.google.android.apps.maps")
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(activity, BrowserActivity::class.java)
                    .putExtra("latitude", location.latitude)
                    .putExtra("longitude", location.longitude)
                    .putExtra("isStreetView", true)
            )
        }
    }
}
