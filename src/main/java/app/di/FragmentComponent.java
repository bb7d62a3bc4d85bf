/*
 * Fragment-level component that fills the adapter fields of five fragment types and defers
 * view-model factory lookups to its parent activity component. All adapters come from the
 * SingletonComponent. Webcam and filter adapters are built fresh on each injection around shared
 * diff callbacks, while the favorites adapter is one shared instance. It holds only the two parent
 * components, and neither changes after construction.
 */
package app.di;

import app.favorites.FavoritesAdapter;
import app.favorites.WebcamDiffCallback;
import app.favorites.WebcamsAdapter;
import app.ui.fragments.ContinentsFragment;
import app.ui.fragments.CountriesFragment;
import app.ui.fragments.FavoritesFragment;
import app.ui.fragments.FavoritesFragmentInjector;
import app.ui.fragments.FilterFragmentInjector;
import app.ui.fragments.PlacesFragment;
import app.ui.fragments.WebCamsFragment;
import app.ui.fragments.WebCamsFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponent implements FavoritesFragmentInjector, FilterFragmentInjector,
        WebCamsFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {

        public final SingletonComponent singletonComponent;
        /**
         * Parent component and source of the view-model factory, so fragments and their activity
         * use the same view model keys.
         */
        public final ActivityComponentImpl activityComponent;

    public FragmentComponent(SingletonComponent singletonCImpl, ActivityComponentImpl activityCImpl) {
                singletonComponent = singletonCImpl;
                activityComponent = activityCImpl;
        }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectWebCamsFragment(WebCamsFragment fragment) {
        // Builds a new WebcamsAdapter for each fragment, but its WebcamDiffCallback is the single
        // instance cached by the provider wired to id 4.
        fragment.adapter = new WebcamsAdapter((WebcamDiffCallback) singletonComponent.webcamDiffCallbackProvider.get());
    }

    @Override
    public void injectFavoritesFragment(FavoritesFragment fragment) {
        // The provider is DoubleCheck-wrapped, so every FavoritesFragment receives the same
        // FavoritesAdapter object.
        fragment.favAdapter = (FavoritesAdapter) singletonComponent.favoritesAdapterProvider.get();
    }

    @Override
    public void injectContinentsFragment(ContinentsFragment fragment) {
        // Each call builds a separate FilterAdapter; the three filter fragments share only its
        // FilterDiffCallback.
        fragment.adapter = SingletonComponent.createFilterAdapter(singletonComponent);
    }

    @Override
    public void injectCountriesFragment(CountriesFragment fragment) {
        fragment.adapter = SingletonComponent.createFilterAdapter(singletonComponent);
    }

    @Override
    public void injectPlacesFragment(PlacesFragment fragment) {
        fragment.adapter = SingletonComponent.createFilterAdapter(singletonComponent);
    }
}
