/*
 * Supplies the five pages of the tab pager. FragmentStateAdapter asks getItemCount for the page
 * count and calls createFragment when a position first needs a fragment, keeping its saved state
 * by position.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.fragments.ContinentsFragment;
import app.ui.fragments.CountriesFragment;
import app.ui.fragments.FavoritesFragment;
import app.ui.fragments.PlacesFragment;
import app.ui.fragments.WebCamsFragment;

public final class TabsPagerAdapter extends FragmentStateAdapter {

    public TabsPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Positions run from 0 to 4, which is why SelectTabAction's fallback page 4 is still a
        // valid item.
        return 5;
    }

    // The pages in the order of EarthCameraActivity's cards: webcams, places, countries,
    // regions (continents), favourites.
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new WebCamsFragment();
            case 1:
                return new PlacesFragment();
            case 2:
                return new CountriesFragment();
            case 3:
                return new ContinentsFragment();
            // Position 4 gives FavoritesFragment, and so does any other value outside 0 to 3.
            default:
                return new FavoritesFragment();
        }
    }
}
