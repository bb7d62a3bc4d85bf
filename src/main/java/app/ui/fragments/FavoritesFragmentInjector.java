package app.ui.fragments;

/**
 * The fragment component's injector for FavoritesFragment.
 */
public interface FavoritesFragmentInjector {
    void injectFavoritesFragment(FavoritesFragment fragment);
}
