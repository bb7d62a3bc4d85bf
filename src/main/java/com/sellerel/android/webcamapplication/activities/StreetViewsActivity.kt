/*
 * Shows a satellite map in a MapView and wires its buttons. onCreate initializes Maps and gives
 * the MapView the saved state, and onStart launches StreetViewMapInitTask on the main thread at
 * every start. When the map is ready, onMapReady keeps it, moves the camera to a fixed point at
 * zoom 16 and attaches MapCameraListener. Both buttons use StreetViewClickListener, told apart by
 * the integer passed with the activity.
 */
package com.sellerel.android.webcamapplication.activities

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.sellerel.android.webcamapplication.databinding.ActivityStreetViewsBinding
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import listeners.MapCameraListener
import locale.LocaleHelper.applyLocale
import app.ui.StreetViewClickListener
import app.ui.StreetViewMapInitTask
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StreetViewsActivity : AppCompatActivity(), OnMapReadyCallback {
    lateinit var binding: ActivityStreetViewsBinding
    var googleMap: GoogleMap? = null
    var selectedLocation: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreetViewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MapsInitializer.initialize(this)
        // The MapView must receive onCreate with the saved state before the map is used.
        binding.mapView.onCreate(savedInstanceState)
        binding.back.setOnClickListener(StreetViewClickListener(this, 0))
    }
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }
    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }
    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        lifecycleScope.launch(Dispatchers.Main) {
            StreetViewMapInitTask(this@StreetViewsActivity)()
        }
    }
    override fun attachBaseContext(newBase: Context) {
        val languageCode = AppPreferences.languageCode
        super.attachBaseContext(applyLocale(newBase, languageCode))

    }
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.mapType = GoogleMap.MAP_TYPE_SATELLITE
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-33.865143, 151.209900), 16f))
        googleMap?.setOnCameraIdleListener(MapCameraListener(
            20,
            this
        )
        )
        // Set only here, so the street-view button does nothing until googleMap has been assigned.
        binding.showStreetView.setOnClickListener(StreetViewClickListener(this, 1))
    }

}
