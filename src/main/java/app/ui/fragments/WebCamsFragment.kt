/*
 * Shows a list of webcams behind a loading animation and fetches data off the main thread only
 * when a network connection is present. onCreateView inflates the layout, verifies each required
 * child and stores the binding. onViewCreated then starts the animation, either shows an offline
 * error or launches the fetch, and attaches a PagingScrollListener. The offset, hasLoaded,
 * shouldReload and layoutManager fields are mutable state kept on the fragment instance, and the
 * two view models are scoped to this fragment.
 */
package app.ui.fragments

import app.favorites.WebcamsAdapter
import com.sellerel.android.webcamapplication.utils.NetworkAvailability
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.ads.NativeAdLayout
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel
import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewbinding.ViewBindings
import app.ui.PagingScrollListener
import com.sellerel.android.webcamapplication.databinding.FragmentWebCamsBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebCamsFragment : GeneratedComponentBaseFragment() {

    @Inject
    lateinit var adapter: WebcamsAdapter  // Hilt injects this

    /**
     * Both view models are created lazily on first access and scoped to this fragment, so they
     * outlive configuration changes but not the fragment itself.
     */
    val webCamsViewModel: WebCamsViewModel by viewModels()
    val favWebCamsViewModel : FavWebcamViewModel by viewModels()

    lateinit var binding : FragmentWebCamsBinding
    /**
     * Starts at zero for every new fragment instance; nothing here saves or restores it.
     */
    var offset = 0
    @JvmField var hasLoaded = false

    @JvmField var shouldReload = true

    @JvmField var layoutManager: RecyclerView.LayoutManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Show progress indicator
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()

        // Whichever branch runs, including the offline and error paths, execution continues to the
        // scroll listener attached below, even when no data was requested.
        try {
            // Check if there's an internet connection
            if (!NetworkAvailability.isNetworkAvailable(requireContext())) {
                // If no internet connection, display an error message to the user
                binding.apply {
                    // Offline path: the error text replaces the animation and the bottom ad
                    // container is hidden, and this method schedules no retry.
                    errorMessage.text =
                        "No internet connection. Please check your network settings and try again."
                    errorMessage.visibility = View.VISIBLE
                    bottomAdsContainer.visibility = View.GONE
                    animationView.cancelAnimation()
                    animationView.visibility = View.GONE
                }
            } else {
                // If there's an internet connection, call the function WebCamsFetchOnCreated
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    webCamsFetchOnCreated()
                }
            }

        }catch (e: RuntimeException) {
            binding.apply {
                // Set error message to indicate data fetching issue
                errorMessage.text =
                    "An error occurred while fetching the web cameras. Please try again later."
                errorMessage.visibility = View.VISIBLE
                // Hide the ads container
                bottomAdsContainer.visibility = View.GONE
                // Hide the animation view
                animationView.cancelAnimation()
                animationView.visibility = View.GONE
            }
        }

        // Attach the listener to the webcams list
        binding.webcams.addOnScrollListener(PagingScrollListener(2, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Unlike the continent and country fragments, this one inflates against container with
        // attachToRoot false, so the root's layout parameters are resolved for that parent without
        // adding the view to it.
        val view = inflater.inflate(R.layout.fragment_web_cams, container, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.adaptive_banner_ad_container
        val adaptiveBannerAdContainer: FrameLayout? =
            ViewBindings.findChildViewById(view, R.id.adaptive_banner_ad_container)
        if (adaptiveBannerAdContainer != null) {
            missingId = R.id.animationView
            val animationView: LottieAnimationView? =
                ViewBindings.findChildViewById(view, R.id.animationView)
            if (animationView != null) {
                missingId = R.id.bottom_ads_container
                val bottomAdsContainer: FrameLayout? =
                    ViewBindings.findChildViewById(view, R.id.bottom_ads_container)
                if (bottomAdsContainer != null) {
                    missingId = R.id.errorMessage
                    val errorMessage: TextView? =
                        ViewBindings.findChildViewById(view, R.id.errorMessage)
                    if (errorMessage != null) {
                        missingId = R.id.loadingAdTxt
                        val loadingAdTxt: TextView? =
                            ViewBindings.findChildViewById(view, R.id.loadingAdTxt)
                        if (loadingAdTxt != null) {
                            missingId = R.id.native_banner_ad_layout
                            val nativeBannerAdLayout: NativeAdLayout? =
                                ViewBindings.findChildViewById(view, R.id.native_banner_ad_layout)
                            if (nativeBannerAdLayout != null) {
                                missingId = R.id.webcams
                                val webcams: RecyclerView? =
                                    ViewBindings.findChildViewById(view, R.id.webcams)
                                if (webcams != null) {
                                    // The cast assumes the layout root is a ConstraintLayout; any
                                    // other root type throws ClassCastException here.
                                    val root = view as ConstraintLayout
                                    binding = FragmentWebCamsBinding.bind(root)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first absent child in the lookup order. If only
        // native_banner_ad_layout were missing, the message would name it and webcams would never
        // be looked up.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
