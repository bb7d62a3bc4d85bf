/*
 * Shows a loading animation, builds a native banner ad, and streams the view model's favorites
 * into a FavoritesCollector. The binding is created in onCreateView and read in onViewCreated, so
 * that order is required. Each emitted value from viewModel.favorites goes to one collector built
 * from the fragment, the number 1 and the ad, while the fragment is at least STARTED.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import adunits.AdUnitIds
import app.favorites.FavoritesAdapter
import com.facebook.ads.NativeBannerAd
import com.sellerel.android.webcamapplication.databinding.FragmentFavoritesBinding
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel
import collectors.FavoritesCollector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavoritesFragment : GeneratedComponentBaseFragment() {

    @Inject
    lateinit var favAdapter: FavoritesAdapter
    lateinit var binding: FragmentFavoritesBinding
    val viewModel: FavWebcamViewModel by viewModels()
    @JvmField var favoritesLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Show loading animation
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()

        // Ad
        val adView = NativeBannerAd(requireContext(), AdUnitIds.nativeBannerAdUnitId)

        // The launch runs on the view lifecycle's scope, so it is cancelled when the view is
        // destroyed; the unqualified repeatOnLifecycle inside resolves to the fragment itself, so
        // collection stops below STARTED and restarts when the fragment starts again.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val favorites = viewModel.favorites

                val lifeCycleOwner = this@FavoritesFragment

                // Collection runs on the IO dispatcher, so the collector gets values off the main
                // thread unless it switches context itself.
                favorites.collect(FavoritesCollector(lifeCycleOwner, 1, adView))
            }
        }

    }

}
