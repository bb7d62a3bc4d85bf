package app.di;

import app.ui.fragments.FavoritesFragmentInjector;
import app.ui.fragments.FilterFragmentInjector;
import app.ui.fragments.MapFragmentInjector;
import app.ui.fragments.SettingsFragmentInjector;
import app.ui.fragments.WebCamsFragmentInjector;

/**
 * Fragment-level component. It only keeps the singleton and activity components it was created
 * with and builds nothing itself.
 */
public final class FragmentComponent implements FavoritesFragmentInjector, FilterFragmentInjector,
        WebCamsFragmentInjector, SettingsFragmentInjector,
        MapFragmentInjector, ua.b_2, xa.a_2 {

        public final SingletonComponent singletonComponent;
        public final ActivityComponentImpl activityComponent;

    public FragmentComponent(SingletonComponent singletonCImpl, ActivityComponentImpl activityCImpl) {
                singletonComponent = singletonCImpl;
                activityComponent = activityCImpl;
        }

}
