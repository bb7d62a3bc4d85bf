/*
 * Application-wide root component that owns fourteen lazily evaluated, cached providers and the
 * application context module they read from. SingletonProvider resolves dependencies by reading
 * this component's provider fields at get time, so the bindings form a graph. For example, the
 * local source pulls the DAO, and the DAO pulls the database. It also creates builders for
 * retained components and offers a static helper that builds filter adapters.
 */
package app.di;

import app.favorites.FilterAdapter;
import app.favorites.FilterDiffCallback;
import app.module.MoshiHolder;

import com.squareup.moshi.Moshi;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Root component. It holds one provider per binding, each a SingletonProvider id wrapped by
 * dagger.internal.DoubleCheck.
 */
public final class SingletonComponent implements ApplicationComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
        /**
         * Source of the application context. SingletonProvider id 9 and ViewModelFactoryProvider
         * derive the Application from it and throw NullPointerException when none is found.
         */
        public final ApplicationContextModule appContainer;
        public final SingletonComponent self = this;
        public Provider famousPlacesAdapterProvider, forecastDiffCallbackProvider, webcamDiffCallbackProvider,
                favoritesDiffCallbackProvider, favoritesAdapterProvider, webcamLocalSourceProvider,
                webcamsDatabaseProvider, webcamDaoProvider, okHttpClientProvider, webCamsApiProvider,
                moshiConverterFactoryProvider, liveWeatherApiProvider, placeDiffCallbackProvider, filterDiffCallbackProvider;

    public SingletonComponent(ApplicationContextModule applicationContextModule) {
                appContainer = applicationContextModule;

            // Each provider field is named after what it returns: forecastDiffCallbackProvider is
            // ForecastDiffCallback (2), filterDiffCallbackProvider is FilterDiffCallback (3),
            // webcamDiffCallbackProvider is WebcamDiffCallback (4), favoritesAdapterProvider is FavoritesAdapter
            // (5), and webcamLocalSourceProvider is WebcamLocalSource (7). Casts elsewhere rely on
            // this mapping.
            this.placeDiffCallbackProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
            // Assignment order does not matter. DoubleCheck does not call the wrapped provider
            // here, and each SingletonProvider reads sibling fields only inside get, after all
            // fields are set.
            this.famousPlacesAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
            this.forecastDiffCallbackProvider = DoubleCheck.provider(new SingletonProvider(this,2));
            this.filterDiffCallbackProvider = DoubleCheck.provider(new SingletonProvider(this,3));
            this.webcamDiffCallbackProvider = DoubleCheck.provider(new SingletonProvider(this,4));
            this.favoritesDiffCallbackProvider = DoubleCheck.provider(new SingletonProvider(this,6));
            this.favoritesAdapterProvider = DoubleCheck.provider(new SingletonProvider(this,5));
            // Database (9), DAO (8) and local source (7) form a chain. The first get on the local
            // source builds all three, and later calls reuse the cached database and DAO.
            this.webcamsDatabaseProvider = DoubleCheck.provider(new SingletonProvider(this,9));
            this.webcamDaoProvider = DoubleCheck.provider(new SingletonProvider(this,8));
            this.webcamLocalSourceProvider = DoubleCheck.provider(new SingletonProvider(this,7));
            // Both Retrofit API providers (10 and 13) read these two bindings, so they share one
            // OkHttpClient and one converter factory.
            this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider(this,11));
            this.moshiConverterFactoryProvider = DoubleCheck.provider(new SingletonProvider(this,12));
            this.webCamsApiProvider = DoubleCheck.provider(new SingletonProvider(this,10));
            this.liveWeatherApiProvider = DoubleCheck.provider(new SingletonProvider(this,13));
        }

        /**
         * The FilterDiffCallback comes from filterDiffCallbackProvider (id 3). Every call builds a new
         * FilterAdapter.
         */
        public static FilterAdapter createFilterAdapter(SingletonComponent singletonComponent) {
        FilterDiffCallback diffCallback = (FilterDiffCallback) singletonComponent.filterDiffCallbackProvider.get();
        // Reading this non-constant static field loads and initialises MoshiHolder before the
        // adapter is built.
        Moshi moshi = MoshiHolder.moshi;
        // The Kotlin intrinsic throws NullPointerException naming diffCallback if the provider
        // returned null.
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        return new FilterAdapter(diffCallback);

        }


        /**
         * Each call returns a new builder bound to this root component.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
                return new NetworkComponentBuilder(this);
        }
}
