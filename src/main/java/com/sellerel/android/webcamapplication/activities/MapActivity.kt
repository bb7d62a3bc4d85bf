/*
 * Shows each webcam location from a bundled CSV file as a marker on a MapView, and turns a tap on
 * a marker into a country filter. onCreate parses the rows into markerPositions, and onMapReady
 * turns them into markers once the map arrives. A tap reverse geocodes the marker's position. On
 * API 33 and up this goes through an async listener; below that it runs in an IO coroutine that
 * passes its result to showAddresses. showAddresses then opens WebcamsFilterActivity or shows an
 * error toast. The activity forwards its lifecycle events to the MapView.
 */
package com.sellerel.android.webcamapplication.activities

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import app.ui.AddressGeocodeListener
import app.ui.MapViewInitTask
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.databinding.ActivityMapBinding
import com.sellerel.android.webcamapplication.utils.CSVReader
import com.sellerel.android.webcamapplication.utils.showToast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class MapActivity : AppCompatActivity(),OnMapReadyCallback {

    lateinit var binding: ActivityMapBinding
    private var googleMap: GoogleMap? = null
    private val markerPositions = ArrayList<LatLng>()
    private var webcamCoordinates: ArrayList<Array<String>> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Initializes the Maps SDK here, because onMapReady later calls BitmapDescriptorFactory,
        // which needs it.
        MapsInitializer.initialize(this)
        binding.googleMapView.onCreate(savedInstanceState)

        val csvReader = CSVReader(this, "webcam_coordinates.csv")
        try {
            // If reading fails, the list stays empty, so the map shows no markers and nothing else
            // reports the failure.
            webcamCoordinates = ArrayList(csvReader.readCSV())
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Each row must hold the latitude in column 0 and the longitude in column 1 as decimal
        // text, e.g. ["48.2", "16.3"] becomes LatLng(48.2, 16.3). A short row or a non-numeric
        // value throws out of onCreate.
        for(index in 0 until webcamCoordinates.size){
            val lat = webcamCoordinates[index][0]
            val long = webcamCoordinates[index][1]
            markerPositions.add(LatLng(lat.toDouble(),long.toDouble()))
        }
        binding.back.setOnClickListener{
            finish()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            MapViewInitTask(this@MapActivity)()
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap?.uiSettings?.isZoomControlsEnabled = true
        val center = LatLng(51.1657, 10.4515)

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(center,6f)

        googleMap?.animateCamera(cameraUpdate)
        for(markerPosition in markerPositions){
            val webcamIconBitmap = BitmapDescriptorFactory.fromResource(R.drawable.webcam)
            val webcamMarker = MarkerOptions()
                .position(markerPosition)
                .anchor(1.1f,1.1f)
                .icon(webcamIconBitmap)
            googleMap?.addMarker(webcamMarker)
        }
        // Returning true consumes the tap, so the map skips its default marker handling. The
        // camera instead zooms in one step.
        googleMap?.setOnMarkerClickListener {
            googleMap?.animateCamera(CameraUpdateFactory.zoomIn())

            val geocoder = Geocoder(this)

            try {
                // Reverse geocode the coordinates to get address information
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the lookup is asynchronous, and its result goes to the listener,
                    // which is given this activity.
                    geocoder.getFromLocation(it.position.latitude, it.position.longitude, 1, AddressGeocodeListener(Ref.ObjectRef<Any?>(), this))
                } else {
                // The lookup blocks on the network, so it runs off the main thread; the marker's
                // position is read before, on the main thread.
                val position = it.position
                lifecycleScope.launch(Dispatchers.IO) {
                try {
                // At most one address is requested. A null result shows nothing, while a network
                // failure is passed on as an empty list so the user still gets the error toast.
                val addresses = geocoder.getFromLocation(position.latitude,position.longitude,1)
                if (addresses != null) {
                    showAddresses(addresses)
                }
                } catch (e: IOException) {
                    e.printStackTrace()
                    showAddresses(emptyList())
                }
                }
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }
            true
        }
    }
    fun showWebcamsForCountry(list: MutableList<Address>?) {
        // Start the activity with webcams for the given country
        if(!list.isNullOrEmpty()){
            try {
                val address = list[0]
                val webcamFilterStr = address.countryCode
                val webcamIntent = Intent(this@MapActivity, WebcamsFilterActivity::class.java)
                webcamIntent.putExtra("webcamFilterStr", webcamFilterStr)
                webcamIntent.putExtra("type", "country")
                startActivity(webcamIntent)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }else{
            showToast("Unable to load webcams for this country","error")
        }
    }

    /** The geocoder's answer for a tapped marker, delivered on its own thread. */
    fun showAddresses(list: List<Address>) {
        // This is called from the IO coroutine, but starting an activity and showing a toast are
        // done on the main thread.
        runOnUiThread { showWebcamsForCountry(list.toMutableList()) }
    }

    override fun onResume() {
        super.onResume()
        val mapView = binding.googleMapView
        mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.googleMapView.onStart()
    }

    override fun onPause() {
        // Teardown events reach the MapView before the superclass call, the reverse of the order
        // used in onStart and onResume.
        binding.googleMapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.googleMapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.googleMapView.onDestroy()
        super.onDestroy()
    }
}
