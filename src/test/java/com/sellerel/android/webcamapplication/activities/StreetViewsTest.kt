/*
 * Tests StreetViewsActivity without Google Play services. The first test sets the selected
 * location directly and invokes the app's StreetViewClickListener. It checks the street-view
 * browser intent, then checks that the back button finishes the activity. The second test shadows
 * MapView with RecordingMapView to confirm that the activity forwards its lifecycle calls to the
 * map in order.
 */
package com.sellerel.android.webcamapplication.activities

import app.ui.StreetViewClickListener
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class StreetViewsTest {

    /** The map itself needs Google Play services; the street-view button's handler is the app's own. */
    @Test
    fun showStreetViewOpensTheMapCentreInTheBrowserWithoutAMapsApp() {
        val activity = Robolectric.buildActivity(StreetViewsActivity::class.java).setup().get()
        // startActivity now throws unless the intent resolves to a declared activity, so the
        // BrowserActivity intent checked below has to resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.selectedLocation = LatLng(-33.8568, 151.2153)
        // The listener's second argument picks the action. With 1 it opens the selected location
        // as a street view; with 0, below, it finishes the activity.
        StreetViewClickListener(activity, 1).onClick(activity.binding.showStreetView)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(-33.8568, intent.getDoubleExtra("latitude", 0.0), 0.0)
        assertEquals(151.2153, intent.getDoubleExtra("longitude", 0.0), 0.0)
        assertTrue(intent.getBooleanExtra("isStreetView", false))

        StreetViewClickListener(activity, 0).onClick(activity.binding.back)
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(shadows = [RecordingMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
    fun leavingTheScreenPausesStopsAndReleasesTheMap() {
        val controller = Robolectric.buildActivity(StreetViewsActivity::class.java).setup()
        val mapView = Shadow.extract<RecordingMapView>(controller.get().binding.mapView)
        // The lifecycle calls must reach the map in the same order the activity receives them.
        controller.pause().stop().destroy()
        assertEquals(listOf("start", "resume", "pause", "stop", "destroy"), mapView.calls)
    }
}
