/*
 * Builds one webcam's detail screen from the intent extras of the row that opened it. Each missing
 * extra falls back to a default. The live stream and live weather buttons first record which
 * screen is wanted in pendingScreen, then show an interstitial whose dismissal action carries the
 * same index. The location button and the menu button each get their own listener.
 */
package com.sellerel.android.webcamapplication.activities

import adconfig.AdConfigProvider
import adunits.AdUnitIds
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.LocationClickListener
import app.ui.WebcamNavigationAction
import clicks.ActivityClickListener
import com.bumptech.glide.Glide
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.databinding.ActivityWebcamViewBinding

/**
 * One webcam, from the extras its list row sends: its picture, title, place and views, with the
 * live stream and the live weather (behind the interstitial gate) and its location on the map.
 */
class WebcamViewActivity : AppCompatActivity() {

    /**
     * The binding is set at the start of onCreate, and every view lookup below depends on it.
     */
    lateinit var binding: ActivityWebcamViewBinding

    /**
     * These are public Java fields, so other classes can read the extras as parsed here.
     */
    @JvmField var webcamId: Int = DEFAULT_VALUE
    @JvmField var url: String = ""
    @JvmField var isLive: Boolean = false
    @JvmField var city: String = ""
    @JvmField var location: String = ""
    /** The screen to open once an interstitial shown on the way is dismissed (0 stream, 1 weather). */
    @JvmField var pendingScreen: Int = DEFAULT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebcamViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing id falls back to 0, strings fall back to "", and the live flag falls back to
        // false.
        webcamId = intent.getIntExtra("id", DEFAULT_VALUE)
        url = intent.getStringExtra("url") ?: ""
        isLive = intent.getBooleanExtra("isLive", false)
        city = intent.getStringExtra("city") ?: ""
        location = intent.getStringExtra("location") ?: ""
        // Missing coordinates default to 0.0, so the map button then points at latitude 0 and
        // longitude 0.
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        val longitude = intent.getDoubleExtra("longitude", 0.0)

        // A missing title extra is null, which leaves the title view empty.
        binding.title.text = intent.getStringExtra("title")
        binding.location.text = location
        // The view count fills the format argument of the views string, and a missing count shows
        // as 0.
        binding.views.text = getString(R.string.webcam_view_views, intent.getIntExtra("views", 0))
        Glide.with(this).load(intent.getStringExtra("thumbnail")).into(binding.thumbnail)

        binding.liveStream.setOnClickListener {
            // pendingScreen is set before the ad is shown, so it already holds 0 when the ad's
            // dismissal runs WebcamNavigationAction with index 0.
            pendingScreen = 0
            AdConfigProvider.getAdManager().showInterstitialAd(this, AdUnitIds.interstitialAdUnit, WebcamNavigationAction(this, 0))
        }
        binding.liveWeather.setOnClickListener {
            // The same order applies here, with index 1 for the live weather screen.
            pendingScreen = 1
            AdConfigProvider.getAdManager().showInterstitialAd(this, AdUnitIds.interstitialAdUnit, WebcamNavigationAction(this, 1))
        }
        binding.showLocation.setOnClickListener(LocationClickListener(this, latitude, longitude))
        // ActivityClickListener finishes its activity whatever the kind, so the menu button closes
        // this screen.
        binding.menu.setOnClickListener(ActivityClickListener(11, this))
    }

    companion object {
        /**
         * This value, 0, is the default for both a missing id and an unset pendingScreen.
         */
        @JvmField val DEFAULT_VALUE = 0
    }
}
