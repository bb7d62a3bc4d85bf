package app.ui.fragments;

/**
 * The fragment component's injector for the three filter-tile fragments.
 */
public interface FilterFragmentInjector {
    void injectContinentsFragment(ContinentsFragment fragment);

    void injectCountriesFragment(CountriesFragment fragment);

    void injectPlacesFragment(PlacesFragment fragment);
}
