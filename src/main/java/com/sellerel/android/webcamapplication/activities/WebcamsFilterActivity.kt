/*
 * Shows a list of webcams filtered by values passed in the launching intent. onCreate inflates the
 * layout, checks that every required child view exists, and then binds it. It reads the
 * "webcamFilterStr" and "type" extras to pick which view model load call to make, and registers an
 * observer on the view model's webcams. With no network it shows an error text and hides the ads
 * container and animation instead of loading. A scroll listener and a menu click listener are
 * attached in both cases.
 */
package com.sellerel.android.webcamapplication.activities

import app.favorites.WebcamsAdapter
import com.sellerel.android.webcamapplication.utils.NetworkAvailability
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.task.ActivityLambda
import app.ui.FunctionObserver
import app.ui.GeneratedComponentBaseActivity
import app.ui.PagingScrollListener
import com.airbnb.lottie.LottieAnimationView
import com.facebook.ads.NativeAdLayout
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel
import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel
import com.sellerel.android.webcamapplication.databinding.ActivityWebcamsFilterBinding
import clicks.ActivityClickListener
import locale.LocaleHelper

class WebcamsFilterActivity : GeneratedComponentBaseActivity(4) {
    lateinit var binding: ActivityWebcamsFilterBinding

    lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Sent to the load call as a string, so the first request uses page "0".
     */
    var page: Int = 0
    var loaded: Boolean = false
    /**
     * lateinit: reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: WebcamsAdapter
    /**
     * viewModels() creates these lazily on first access and scopes them to this activity.
     */
    val webCamsViewModel: WebCamsViewModel by viewModels()
    val favWebcamViewModel: FavWebcamViewModel by viewModels()

    /**
     * Used when the intent has no "type" extra.
     */
    var type: String = "place"
    var webcamFilter: String = ""
    var filterEnabled: Boolean = true

    /**
     * Runs before onCreate, so views inflated later resolve resources in the language from
     * AppPreferences.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, AppPreferences.languageCode))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root stays detached until setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_webcams_filter, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var id = R.id.adaptive_banner_ad_container
        // The lookups are nested so the first missing view falls through to the throw below. At
        // that point id still holds that view's id. For example, if the menu view is absent, the
        // error message names R.id.menu.
        val adaptiveBannerAdContainer = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
        if (adaptiveBannerAdContainer != null) {
            id = R.id.animationView
            val animationView = ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView?
            if (animationView != null) {
                id = R.id.bottom_ads_container
                val bottomAdsContainer = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
                if (bottomAdsContainer != null) {
                    id = R.id.errorMessage
                    val errorMessage = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (errorMessage != null) {
                        id = R.id.header
                        val header = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                        if (header != null) {
                            id = R.id.loadingAdTxt
                            val loadingAdTxt = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (loadingAdTxt != null) {
                                id = R.id.menu
                                val menu = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                if (menu != null) {
                                    id = R.id.native_banner_ad_layout
                                    val nativeBannerAdLayout = ViewBindings.findChildViewById<View>(view, id) as NativeAdLayout?
                                    if (nativeBannerAdLayout != null) {
                                        id = R.id.webcams
                                        val webcams = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                                        if (webcams != null) {
                                            // A layout whose root is not a ConstraintLayout fails
                                            // here with a ClassCastException.
                                            val root = view as ConstraintLayout
                                            // Binding happens only after all nine views were
                                            // found, so every binding field used below is present.
                                            binding = ActivityWebcamsFilterBinding.bind(root)

                                            setContentView(root)
                                            // A missing extra gives an empty filter string rather
                                            // than null.
                                            webcamFilter = intent.getStringExtra("webcamFilterStr") ?: ""
                                            type = intent.getStringExtra("type") ?: "place"
                                            if (NetworkAvailability.isNetworkAvailable(this)) {
                                                // There is no else branch, so a type other than
                                                // these three starts no load but still registers the
                                                // observer. Example: type "continent" at page 0
                                                // calls loadWebcamsByContinent("0", webcamFilter).
                                                when (type) {
                                                    "country" -> webCamsViewModel.loadWebcamsByCountry(page.toString(), webcamFilter)
                                                    "place" -> webCamsViewModel.loadWebcamsByCategory(page.toString(), webcamFilter)
                                                    "continent" -> webCamsViewModel.loadWebcamsByContinent(page.toString(), webcamFilter)
                                                }
                                                // The observer is tied to this activity as lifecycle
                                                // owner. It is registered only in the online branch.
                                                webCamsViewModel.webcams.observe(
                                                    this,
                                                    FunctionObserver(1, ActivityLambda(3, this))
                                                )
                                            } else {
                                                // Offline, this onCreate starts no load and
                                                // registers no observer, so only the error text is
                                                // shown.
                                                binding.errorMessage.setText("No internet connection. Please check your network settings and try again.")
                                                binding.errorMessage.visibility = View.VISIBLE
                                                binding.bottomAdsContainer.visibility = View.GONE
                                                // The animation is stopped before being hidden, so
                                                // it does not keep running while out of view.
                                                binding.animationView.cancelAnimation()
                                                binding.animationView.visibility = View.GONE
                                            }
                                            // Added in both the online and offline cases.
                                            binding.webcams.addOnScrollListener(PagingScrollListener(1, this))
                                            binding.menu.setOnClickListener(ActivityClickListener(10, this))
                                            // Returning here skips the throw, which is reached
                                            // only when a lookup returned null.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
