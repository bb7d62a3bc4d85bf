/*
 * Gives each fragment in this package its dependencies and view model factory from the dependency
 * graph. The graph's component is created lazily on first use, and the fragment's fields are
 * filled once when it is first attached. The component is cast to the injector interface that
 * matches the fragment's concrete class. Because of that cast, the component must implement every
 * injector interface used in inject().
 */
package app.ui.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Shared base of the five fragments of app/ui/fragments, as GeneratedComponentBaseActivity is of
 * the activities: on attach it fills the fragment's injected fields from its FragmentComponent,
 * and its view models come from the graph's factory.
 */
public abstract class GeneratedComponentBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * The field is volatile so that a thread reading it without the lock sees a fully built
     * manager. The lock object guards only its first creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Once true, this stays true for the fragment's lifetime, so detaching and reattaching the
     * fragment does not inject it again.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs right after super.onAttach, so injected fields are ready before onCreate
        // and any view model lookup.
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models whose constructors the graph provides can be
        // created here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the fields of each fragment, only once.
    public final void inject() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so if injection throws, later calls do not retry.
        injected = true;
        Object component = generatedComponent();
        // The chain checks concrete classes in order. A fragment that matches none of them is left
        // uninjected without any error.
        if (this instanceof WebCamsFragment) {
            ((WebCamsFragmentInjector) component).injectWebCamsFragment((WebCamsFragment) this);
        } else if (this instanceof FavoritesFragment) {
            ((FavoritesFragmentInjector) component).injectFavoritesFragment((FavoritesFragment) this);
        } else if (this instanceof ContinentsFragment) {
            ((FilterFragmentInjector) component).injectContinentsFragment((ContinentsFragment) this);
        } else if (this instanceof CountriesFragment) {
            ((FilterFragmentInjector) component).injectCountriesFragment((CountriesFragment) this);
        } else if (this instanceof PlacesFragment) {
            ((FilterFragmentInjector) component).injectPlacesFragment((PlacesFragment) this);
        }
    }
}
