package app.task

import android.view.View
import app.favorites.FilterAdapter
import app.ui.fragments.ContinentsFragment
import app.ui.fragments.CountriesFragment
import app.ui.fragments.PlacesFragment
import com.sellerel.android.webcamapplication.activities.StartupActivity
import com.sellerel.android.webcamapplication.databinding.ActivitySelectLanguageBinding
import kotlin.jvm.internal.Lambda

/**
 * Each kind expects a particular payload type, and a mismatched payload fails with
 * ClassCastException at the cast. Kind 4 reveals the language screen's continue button, kind 5
 * leaves the splash, kinds 6 to 8 open the filter screen of the fragments' tiles (after their
 * interstitial). The library kinds stay in MultiTaskLibrary.kt, out of the build.
 */
class MultiTask(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Lambda<Unit>(0), Function0<Unit> {

    fun runAction() {
        when (kind) {
            4 -> {
                val binding = payload as ActivitySelectLanguageBinding
                binding.loading.visibility = View.GONE
                binding.selectLang.visibility = View.VISIBLE
                binding.selectLang.isEnabled = true
                binding.selectLang.isClickable = true
            }

            5 -> StartupActivity.navigateNext(payload as StartupActivity)

            6 -> {
                val continentsFragment = payload as ContinentsFragment
                // fails while the adapter is not initialized yet
                continentsFragment.adapter
                FilterAdapter.openFilter(continentsFragment.requireContext())
            }

            7 -> {
                val countriesFragment = payload as CountriesFragment
                // The adapter is read first, as in kind 6.
                countriesFragment.adapter
                FilterAdapter.openFilter(countriesFragment.requireContext())
            }

            8 -> {
                val placesFragment = payload as PlacesFragment
                placesFragment.adapter
                FilterAdapter.openFilter(placesFragment.requireContext())
            }
        }
    }

    override fun invoke() {
        runAction()
    }
}
