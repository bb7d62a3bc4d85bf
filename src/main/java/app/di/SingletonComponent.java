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
 * ya.a_2.a.
 */
public final class SingletonComponent implements ApplicationComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
        public final ApplicationContextModule appContainer;
        public final SingletonComponent self = this;
        public Provider listAdapterProvider, stateHolderProvider, viewStateProvider,
                favoriteStateProvider, listItemProvider, webcamRepositoryProvider,
                webcamsDatabaseProvider, webcamDaoProvider, okHttpClientProvider, webCamsApiProvider,
                moshiConverterFactoryProvider, liveWeatherApiProvider, diffCallbackProvider, pagingSourceProvider;

    public SingletonComponent(ApplicationContextModule applicationContextModule) {
                appContainer = applicationContextModule;

            // Field names do not always match what they return. stateHolderProvider is
            // ForecastDiffCallback (2), pagingSourceProvider is FilterDiffCallback (3),
            // viewStateProvider is WebcamDiffCallback (4), listItemProvider is FavoritesAdapter
            // (5), and webcamRepositoryProvider is WebcamLocalSource (7). Casts elsewhere rely on
            // this mapping.
            this.diffCallbackProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
            this.listAdapterProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
            this.stateHolderProvider = DoubleCheck.provider(new SingletonProvider(this,2));
            this.pagingSourceProvider = DoubleCheck.provider(new SingletonProvider(this,3));
            this.viewStateProvider = DoubleCheck.provider(new SingletonProvider(this,4));
            this.favoriteStateProvider = DoubleCheck.provider(new SingletonProvider(this,6));
            this.listItemProvider = DoubleCheck.provider(new SingletonProvider(this,5));
            this.webcamsDatabaseProvider = DoubleCheck.provider(new SingletonProvider(this,9));
            this.webcamDaoProvider = DoubleCheck.provider(new SingletonProvider(this,8));
            this.webcamRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this,7));
            this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider(this,11));
            this.moshiConverterFactoryProvider = DoubleCheck.provider(new SingletonProvider(this,12));
            this.webCamsApiProvider = DoubleCheck.provider(new SingletonProvider(this,10));
            this.liveWeatherApiProvider = DoubleCheck.provider(new SingletonProvider(this,13));
        }

        /**
         * The FilterDiffCallback comes from pagingSourceProvider (id 3). Every call builds a new
         * FilterAdapter.
         */
        public static FilterAdapter createListDiffer(SingletonComponent singletonComponent) {
        FilterDiffCallback diffCallback = (FilterDiffCallback) singletonComponent.pagingSourceProvider.get();
        Moshi moshi = MoshiHolder.moshi;
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        return new FilterAdapter(diffCallback);

        }


        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
                return new NetworkComponentBuilder(this);
        }
}
