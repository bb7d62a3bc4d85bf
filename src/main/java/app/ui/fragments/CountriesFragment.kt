/*
 * Shows a three-column grid of country filters and requests an interstitial ad whenever the
 * fragment starts. onCreateView inflates the layout, verifies its required children and stores the
 * binding. onViewCreated runs after it in the lifecycle; it builds FilterCamModel items and passes
 * them to the injected adapter. Reading binding before onCreateView returns would throw because it
 * is lateinit.
 */
package app.ui.fragments

import app.favorites.FilterAdapter
import adconfig.AdConfigProvider
import adunits.AdUnitIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.Constants
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewbinding.ViewBindings
import com.sellerel.android.webcamapplication.databinding.FragmentCountriesBinding
import javax.inject.Inject
import models.FilterCamModel
import app.task.MultiTask

@AndroidEntryPoint
class CountriesFragment : GeneratedComponentBaseFragment() {

    @Inject
    lateinit var adapter: FilterAdapter

    private lateinit var binding: FragmentCountriesBinding

    override fun onStart() {
        super.onStart()

        // Called on each start, so coming back to this screen requests another ad load; this
        // fragment is handed to the MultiTask.
        AdConfigProvider.getInstance().loadAd(
            requireContext(),
            AdUnitIds.interstitialPlacementId,
            AdUnitIds.interstitialFallbackUnitId,
            MultiTask(7, this)
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Builds one item per index of Constants.countries, taking the name and icon from the
        // parallel countryNames and countryIcons arrays and tagging it with filterBy "country". A
        // shorter parallel array throws IndexOutOfBoundsException, and no countries means an empty
        // list.
        val dtoList = mutableListOf<FilterCamModel>(
        ).apply {
            for (i in Constants.countries.indices) {
                add(
                    FilterCamModel(
                        name = Constants.countryNames[i],
                        icon = Constants.countryIcons[i],
                        code = Constants.countries[i],
                        filterBy = "country"
                    )
                )
            }
        }

        // Three columns: seven countries fill rows of 3, 3 and 1.
        binding.countriesRV.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.countriesRV.adapter = adapter

        adapter.submitList(dtoList)
        // requireActivity throws if the fragment is detached, so this step relies on being called
        // while the fragment is attached.
        adapter.activity = requireActivity()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // No parent is given, so the root's layout_ attributes are not applied here.
        val view = inflater.inflate(R.layout.fragment_countries, null, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.adaptive_banner_ad_container
        val adaptiveBannerAdContainer: FrameLayout? =
            ViewBindings.findChildViewById(view, R.id.adaptive_banner_ad_container)
        if (adaptiveBannerAdContainer != null) {
            missingId = R.id.bottom_ads_container
            val bottomAdsContainer: FrameLayout? =
                ViewBindings.findChildViewById(view, R.id.bottom_ads_container)
            if (bottomAdsContainer != null) {
                missingId = R.id.countriesRV
                val countriesRV: RecyclerView? =
                    ViewBindings.findChildViewById(view, R.id.countriesRV)
                if (countriesRV != null) {
                    missingId = R.id.loadingAdTxt
                    val loadingAdTxt: TextView? =
                        ViewBindings.findChildViewById(view, R.id.loadingAdTxt)
                    if (loadingAdTxt != null) {
                        val root = view as ConstraintLayout
                        binding = FragmentCountriesBinding.bind(root)
                        return root
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if countriesRV is absent, missingId still
        // equals its id and loadingAdTxt was never checked.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}
