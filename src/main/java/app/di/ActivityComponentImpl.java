package app.di;

import app.factory.SavedStateFactory;
import app.ui.FavoritesInjector;
import app.ui.FilterInjector;
import app.ui.SettingsInjector;
import app.ui.WebCamDetailInjector;
import app.ui.WebCamsInjector;

import d8.s;

import j8.c_2;

import va.h_2;

/**
 * Activity-level component. It keeps the singleton and network components it was built from and
 * hands both on.
 */
public final class ActivityComponentImpl implements FavoritesInjector, FilterInjector,
        WebCamsInjector, WebCamDetailInjector, SettingsInjector, ua.a_2,
        h_2, xa.a_2 {

        public final ActivityComponentImpl self = this;
        public final SingletonComponent singletonCImpl;
        public final NetworkComponent serviceComponent;

        public ActivityComponentImpl(SingletonComponent singletonComponent, NetworkComponent serviceCImpl) {
                singletonCImpl = singletonComponent;
                serviceComponent = serviceCImpl;

        }

        /**
         * Each view model served through this factory is listed by its fully qualified class name.
         * A new view model needs its name added here.
         */
        public final c_2 viewModelFactory() {
                return new c_2(s.B(2,
                        "com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel",
                        "com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel"),
                        new SavedStateFactory(singletonCImpl, serviceComponent), 14);
        }

}
