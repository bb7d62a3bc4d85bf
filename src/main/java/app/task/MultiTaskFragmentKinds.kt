package app.task

import app.favorites.FilterAdapter
import app.ui.fragments.ContinentsFragment
import app.ui.fragments.CountriesFragment
import app.ui.fragments.PlacesFragment
import app.widget.CustomView
import app.widget.CustomViewRunnable

/**
 * Kinds 6 to 8 of MultiTask.runAction (after the fragments' interstitial, open the filter screen),
 * moved out of MultiTask.kt while ContinentsFragment, CountriesFragment and PlacesFragment are not
 * in the build: whoever brings them in moves these branches back into MultiTask.runAction's when.
 * The else branch (kind 9, CustomView) has no caller and stays out.
 */
fun MultiTask.runFragmentAction() {
        when (kind) {
            6 -> {
                val continentsFragment = payload as ContinentsFragment
                // fails while the adapter is not initialized yet
                continentsFragment.adapter
                FilterAdapter.openFilter(continentsFragment.J())
            }

            7 -> {
                val countriesFragment = payload as CountriesFragment
                // The adapter is read first, as in kind 6.
                countriesFragment.adapter
                FilterAdapter.openFilter(countriesFragment.J())
            }

            8 -> {
                val placesFragment = payload as PlacesFragment
                placesFragment.adapter
                FilterAdapter.openFilter(placesFragment.J())
            }

            else -> {
                val view = payload as CustomView
                view.post(CustomViewRunnable(view, 3))
            }
        }
}
