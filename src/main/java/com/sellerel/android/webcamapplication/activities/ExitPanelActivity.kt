/*
 * Shows an exit screen with two different random places as cards, optional ads, and an exit button
 * held behind a countdown. onCreate inflates the layout, checks that every required child view
 * exists, builds the binding, fills both cards and sets the click handlers. The cards and the
 * primary button close only this screen, while the exit button closes the whole task via
 * finishAffinity. Each onStart cancels any old timer and starts a new one with the exit button
 * greyed and unclickable, and onStop cancels it and puts the button back to its default state. Ads
 * load only for non-premium users, through one shared, lazily created AdsManager.
 */
package com.sellerel.android.webcamapplication.activities

import adconfig.AdPlacement
import ads.AdsManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import com.sellerel.android.webcamapplication.preferences.Constants
import databinding.ExitPanelBinding
import ui.ExitCountDownTimer
import listeners.InsetsListener

class ExitPanelActivity : AppCompatActivity() {
    lateinit var binding: ExitPanelBinding
    /**
     * Holds the running timer so onStart and onStop can cancel it; it is null while no countdown
     * is active.
     */
    var exitCountDownTimer: CountDownTimer? = null
    var timerFinished = false
    /**
     * Length of each countdown: 5000 ms, or five seconds.
     */
    val countdownMillis: Long = 5000L

    /**
     * Stays empty until onCreate reads it from resources; onStop puts this text back on the exit
     * button.
     */
    var defaultButtonText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // The layout is inflated with no parent, so it gets its layout params when setContentView
        // attaches it.
        val view = layoutInflater.inflate(2131558430, null, false)

        // Fails the same way a generated view binding does when a required child view is absent
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Each lookup throws through missingView when its child is absent. Some results below are
        // discarded and serve only as that presence check.
        val bannerAdContainer = ViewBindings.findChildViewById<View>(view, 2131361879) as FrameLayout? ?: missingView(2131361879)
        val nativeAdContainer = ViewBindings.findChildViewById<View>(view, 2131361923) as FrameLayout? ?: missingView(2131361923)
        val primaryButton = ViewBindings.findChildViewById<View>(view, 2131361938) as AppCompatButton? ?: missingView(2131361938)
        val placeImage = ViewBindings.findChildViewById<View>(view, 2131361941) as ImageView? ?: missingView(2131361941)
        val exitButton = ViewBindings.findChildViewById<View>(view, 2131361945) as AppCompatButton? ?: missingView(2131361945)
        ViewBindings.findChildViewById<View>(view, 2131361960) as ImageView? ?: missingView(2131361960)
        ViewBindings.findChildViewById<View>(view, 2131361961) as ImageView? ?: missingView(2131361961)
        val firstCard = ViewBindings.findChildViewById<View>(view, 2131361966) as CardView? ?: missingView(2131361966)
        val secondCard = ViewBindings.findChildViewById<View>(view, 2131361967) as CardView? ?: missingView(2131361967)
        ViewBindings.findChildViewById<View>(view, 2131362201) as ConstraintLayout? ?: missingView(2131362201)
        ViewBindings.findChildViewById<View>(view, R.id.card_image) as ImageView? ?: missingView(R.id.card_image)
        ViewBindings.findChildViewById<View>(view, 2131362344) as TextView? ?: missingView(2131362344)
        // The inflated root itself is used as the binding root, so it must be a ConstraintLayout
        // or this cast throws.
        val rootLayout = view as ConstraintLayout
        val placeName = ViewBindings.findChildViewById<View>(view, 2131362676) as TextView? ?: missingView(2131362676)
        ViewBindings.findChildViewById<View>(view, R.id.card_text) as TextView? ?: missingView(R.id.card_text)

        binding = ExitPanelBinding(
            rootLayout, bannerAdContainer, nativeAdContainer, primaryButton,
            placeImage, exitButton, firstCard, secondCard, placeName
        )
        setContentView(rootLayout)

        val mainView = findViewById<View>(R.id.main)
        // The view with id main is looked up after setContentView, so it comes from the tree just
        // attached.
        ViewCompat.setOnApplyWindowInsetsListener(
            mainView,
            InsetsListener(2)
        )

        val currentWindow: Window = window
        // Light system bar appearance
        WindowInsetsControllerCompat(currentWindow, currentWindow.decorView).isAppearanceLightStatusBars = true

        defaultButtonText = getString(R.string.go_out)
        binding.exitButton.setBackgroundResource(R.drawable._ellipse_1)

        // Pick two different random places for the two cards
        val allPlaces = Constants.famousPlacesNames.indices.toMutableList()
        allPlaces.shuffle()

        val firstIndex = allPlaces[0]
        val secondIndex = allPlaces[1]

        binding.placeImage.setImageResource(Constants.placesDrawables[firstIndex])
        binding.placeName.text = Constants.famousPlacesNames[firstIndex]

        val secondCardLayout = binding.secondCard
        // Lookups scoped to the second card return that card's own image and text children.
        val secondCardImage = secondCardLayout.findViewById<ImageView>(R.id.card_image)
        val secondCardText = secondCardLayout.findViewById<TextView>(R.id.card_text)

        secondCardImage.setImageResource(Constants.placesDrawables[secondIndex])
        secondCardText.text = Constants.famousPlacesNames[secondIndex]

        if (!AppPreferences.isPremium) {
            // The shared AdsManager is created only on first need, and only for non-premium users.
            if (AdsManager.instance == null) {
                AdsManager.instance = AdsManager()
            }
            val adsManager = AdsManager.instance!!
            adsManager.loadAds(
                this, this,
                binding.bannerAdContainer, AdPlacement.EXIT_PANEL,
                binding.nativeAdContainer,
                true,
                false,
                false
            )
        } else {
            // Premium users lose only the native ad container; the banner container is left as it
            // is.
            binding.nativeAdContainer.visibility = View.GONE
        }

        binding.primaryButton.setOnClickListener {
            finish()
        }

        binding.exitButton.setOnClickListener {
            // Unlike the other handlers, this also finishes the activities below this one in the
            // task that share its affinity.
            finishAffinity()
        }

        binding.firstCard.setOnClickListener {
            finish()
        }

        secondCardLayout.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // Cancelling first means repeated starts never leave two countdowns running together.
        exitCountDownTimer?.cancel()
        exitCountDownTimer = null
        timerFinished = false

        binding.exitButton.setBackgroundResource(R.drawable._ellipse_1)
        binding.exitButton.setTextColor(
            getColor(android.R.color.darker_gray)
        )
        binding.exitButton.alpha = 1.0f
        // The button stays unclickable while counting down; onStop enables it again.
        binding.exitButton.isClickable = false
        binding.exitButton.rotation = 0f

        val startColor = getColor(android.R.color.darker_gray)
        val endColor = getColor(R.color.primary_color)

        // The timer gets this activity, grey and primary start and end colours, and the
        // five-second length. It starts at once and is stored so it can be cancelled.
        exitCountDownTimer = ExitCountDownTimer(
            this,
            startColor,
            endColor,
            countdownMillis
        ).start()

        if (!AppPreferences.isPremium) {
            if (AdsManager.instance == null) {
                AdsManager.instance = AdsManager()
            }
            val adsManager = AdsManager.instance!!
            // This placement loads on every start, so coming back to the screen requests it again.
            adsManager.loadAd(
                this,
                AdPlacement.EXIT_PANEL_START
            )
        }
    }

    override fun onStop() {
        super.onStop()
        exitCountDownTimer?.cancel()
        exitCountDownTimer = null

        // The check avoids UninitializedPropertyAccessException if binding was never assigned.
        if (::binding.isInitialized) {
            binding.exitButton.setBackgroundResource(R.drawable._ellipse_1)
            timerFinished = false

            binding.exitButton.text = defaultButtonText
            val primaryColor = getColor(R.color.primary_color)
            binding.exitButton.setTextColor(primaryColor)
            binding.exitButton.alpha = 1.0f
            // The button is left enabled with its default look, but the next onStart greys and
            // disables it again.
            binding.exitButton.isClickable = true
            binding.exitButton.rotation = 0f
        }
    }
}
