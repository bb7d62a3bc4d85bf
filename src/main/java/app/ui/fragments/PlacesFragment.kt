/*
 * Shows place categories as a three-column grid and loads ads each time the fragment starts.
 * onStart asks the AdConfigProvider singleton to load banner and native ads with a MultiTask(8,
 * this) callback. onViewCreated pairs localized labels with Constants.categories and
 * Constants.categoryIcons by position, wraps each triple in a FilterCamModel tagged "place", and
 * submits the list to the injected adapter.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import adconfig.AdConfigProvider
import adunits.AdUnitIds
import app.favorites.FilterAdapter
import models.FilterCamModel
import app.task.MultiTask
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.databinding.FragmentPlacesBinding
import com.sellerel.android.webcamapplication.preferences.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlacesFragment : GeneratedComponentBaseFragment() {

    @Inject
    lateinit var adapter: FilterAdapter

    private lateinit var binding: FragmentPlacesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating without the container leaves the root view with no parent, so layout params
        // set on the root in XML are not applied by a parent.
        binding = FragmentPlacesBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again on every return to the foreground, so a fresh ad load is requested
        // each time, not once per view.
        val admanager = AdConfigProvider.getInstance()

        admanager.loadAd(
            requireContext(),
            AdUnitIds.bannerAdUnitId,
            AdUnitIds.nativeAdUnitId,
            MultiTask(8, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = mutableListOf<FilterCamModel>()

        // The label order here must match Constants.categories and Constants.categoryIcons,
        // because the loop below joins all three lists by index.
        val categories = with(requireContext()) {
            listOf(
                getString(R.string.airport),
                getString(R.string.area),
                getString(R.string.bay),
                getString(R.string.beach),
                getString(R.string.building),
                getString(R.string.camping),
                getString(R.string.city),
                getString(R.string.coast),
                getString(R.string.forest),
                getString(R.string.golf_course),
                getString(R.string.harbor),
                getString(R.string.resort),
                getString(R.string.island),
                getString(R.string.lake),
                getString(R.string.market_place),
                getString(R.string.mountain),
                getString(R.string.other),
                getString(R.string.outdoor),
                getString(R.string.park),
                getString(R.string.pool),
                getString(R.string.indoor),
                getString(R.string.sky),
                getString(R.string.sports),
                getString(R.string.square),
                getString(R.string.street),
                getString(R.string.under_water),
                getString(R.string.water)
            )
        }

        // Indices come from Constants.categories, so all 27 labels and each icon must exist for
        // each index or the lookup throws IndexOutOfBoundsException. For example, index 0 pairs
        // the airport label with categoryIcons[0] and categories[0].
        for (i in Constants.categories.indices) {
            val imgId = Constants.categoryIcons[i]
            val category = categories[i]
            val type = Constants.categories[i]
            list += FilterCamModel(category, imgId, type, "place")
        }

        // With 3 columns, 27 categories fill nine rows.
        binding.categoriesRV.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(requireContext(), 3)
        binding.categoriesRV.adapter = adapter
        adapter.submitList(list)

        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        adapter.activity = requireActivity()
    }
}
