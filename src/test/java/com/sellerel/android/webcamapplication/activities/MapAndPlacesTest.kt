/*
 * Exercises MapActivity and FamousPlacesActivity without a live Google map. One test feeds
 * geocoder answers straight into showAddresses and checks which screen opens or which toast
 * appears. Another swaps MapView for RecordingMapView to check the lifecycle calls forwarded to
 * it. The last one lays out the famous-places list, checks that it has one row per name in
 * Constants.famousPlacesNames, and taps the first image.
 */
package com.sellerel.android.webcamapplication.activities

import android.location.Address
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.Constants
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
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** P11 earth map (the marker tap's geocoder answer) and P13 famous places. */
@RunWith(RobolectricTestRunner::class)
class MapAndPlacesTest {

    @Test
    fun aGeocodedMarkerOpensItsCountrysWebcamsOrToasts() {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        // An address with country code "FR" must open WebcamsFilterActivity with type "country"
        // and that code. Pending main-thread work is run before the next started activity is read.
        activity.showAddresses(listOf(Address(Locale.FRANCE).apply { countryCode = "FR" }))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebcamsFilterActivity::class.java.name, intent.component!!.className)
        assertEquals("country", intent.getStringExtra("type"))
        assertEquals("FR", intent.getStringExtra("webcamFilterStr"))

        // An empty geocoder answer is the failure case: no activity is started, only the toast is
        // shown.
        activity.showAddresses(emptyList())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Unable to load webcams for this country", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [RecordingMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
    fun leavingTheEarthMapPausesStopsAndReleasesTheMap() {
        // setup drives the activity to resumed, which must forward start and resume to the map.
        // Pause, stop and destroy are then expected in exactly that order, with no other calls
        // recorded.
        val controller = Robolectric.buildActivity(MapActivity::class.java).setup()
        val mapView = Shadow.extract<RecordingMapView>(controller.get().binding.googleMapView)
        controller.pause().stop().destroy()
        assertEquals(listOf("start", "resume", "pause", "stop", "destroy"), mapView.calls)
    }

    @Test
    fun famousPlacesListsEveryPlaceAndATapOpensItsStreetView() {
        val activity = Robolectric.buildActivity(FamousPlacesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.famousPlacesRV)
        // The RecyclerView creates view holders only after it is measured and laid out. The 20000
        // px tall layout leaves room for rows, so position 0 has a holder to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        assertEquals(Constants.famousPlacesNames.size, list.adapter!!.itemCount)
        // With checkActivities(true), startActivity throws when an intent resolves to no declared
        // activity, so the BrowserActivity intent must resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.placeImage).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        // The first place's latitude is compared with zero tolerance, so it must match exactly.
        assertEquals(-33.856159, intent.getDoubleExtra("latitude", 0.0), 0.0)
        assertTrue(intent.getBooleanExtra("isStreetView", false))
    }
}
