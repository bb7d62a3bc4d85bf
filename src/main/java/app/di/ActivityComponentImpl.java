/*
 * Activity-level dependency component that holds the application-wide SingletonComponent and the
 * activity-retained NetworkComponent and passes both onward. It serves two paths. On the
 * view-model factory path, each request builds a factory keyed by two view model class names and
 * backed by a SavedStateFactory. On the fragment path, it returns a builder that hands this
 * instance to every fragment component. It keeps no other state after construction.
 */
package app.di;

import app.factory.SavedStateFactory;
import app.ui.EarthCameraActivityInjector;
import app.ui.FamousPlacesActivityInjector;
import app.ui.LiveWeatherActivityInjector;
import app.ui.MainActivityInjector;
import app.ui.WebcamsFilterActivityInjector;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.LazyClassKeyMap;

public final class ActivityComponentImpl implements EarthCameraActivityInjector, FamousPlacesActivityInjector,
        LiveWeatherActivityInjector, MainActivityInjector, WebcamsFilterActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {

        public final ActivityComponentImpl self = this;
        /**
         * Shared with every fragment component built from this activity; it supplies the
         * application-wide bindings.
         */
        public final SingletonComponent singletonCImpl;
        /**
         * The retained component this activity was built under; it is passed to SavedStateFactory
         * so view models can reach its repository binding.
         */
        public final NetworkComponent networkComponent;

        public ActivityComponentImpl(SingletonComponent singletonComponent, NetworkComponent retainedComponent) {
                singletonCImpl = singletonComponent;
                networkComponent = retainedComponent;

        }

        /**
         * Builds a new factory on each call. The two class-name keys mapped to true mark which
         * view model classes the factory handles, and LazyClassKeyMap turns the string keys into
         * class keys only when they are looked up.
         */
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(ImmutableMap.of(
                        "com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel", true,
                        "com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel", true)),
                        new SavedStateFactory(singletonCImpl, networkComponent));
        }

        /**
         * Passes this instance, so every fragment component created here shares this activity's
         * bindings and view-model factory.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilderImpl(singletonCImpl, this);
        }

}
