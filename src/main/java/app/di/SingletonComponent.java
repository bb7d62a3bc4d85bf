package app.di;

import app.favorites.FilterAdapter;
import app.favorites.FilterDiffCallback;
import app.module.MoshiHolder;

import c1.q_2;

import ma.a0_2;

import u8.h0_2;

/**
 * Root component. It holds one provider per binding, each a SingletonProvider id wrapped by
 * ya.a_2.a.
 */
public final class SingletonComponent implements ApplicationComponent, sa.a_2, va.d_2,
        xa.a_2 {
        public final q_2 appContainer;
        public final SingletonComponent self = this;
        public ab.a_2 listAdapterProvider, stateHolderProvider, viewStateProvider,
                favoriteStateProvider, listItemProvider, webcamRepositoryProvider,
                webcamsDatabaseProvider, webcamDaoProvider, okHttpClientProvider, webCamsApiProvider,
                moshiConverterFactoryProvider, liveWeatherApiProvider, diffCallbackProvider, pagingSourceProvider;

    public SingletonComponent(q_2 applicationContextModule) {
                appContainer = applicationContextModule;

            // Field names do not always match what they return. stateHolderProvider is
            // ForecastDiffCallback (2), pagingSourceProvider is FilterDiffCallback (3),
            // viewStateProvider is WebcamDiffCallback (4), listItemProvider is FavoritesAdapter
            // (5), and webcamRepositoryProvider is WebcamLocalSource (7). Casts elsewhere rely on
            // this mapping.
            this.diffCallbackProvider = ya.a_2.a(new SingletonProvider(this, 1));
            this.listAdapterProvider = ya.a_2.a(new SingletonProvider(this, 0));
            this.stateHolderProvider = ya.a_2.a(new SingletonProvider(this,2));
            this.pagingSourceProvider = ya.a_2.a(new SingletonProvider(this,3));
            this.viewStateProvider = ya.a_2.a(new SingletonProvider(this,4));
            this.favoriteStateProvider = ya.a_2.a(new SingletonProvider(this,6));
            this.listItemProvider = ya.a_2.a(new SingletonProvider(this,5));
            this.webcamsDatabaseProvider = ya.a_2.a(new SingletonProvider(this,9));
            this.webcamDaoProvider = ya.a_2.a(new SingletonProvider(this,8));
            this.webcamRepositoryProvider = ya.a_2.a(new SingletonProvider(this,7));
            this.okHttpClientProvider = ya.a_2.a(new SingletonProvider(this,11));
            this.moshiConverterFactoryProvider = ya.a_2.a(new SingletonProvider(this,12));
            this.webCamsApiProvider = ya.a_2.a(new SingletonProvider(this,10));
            this.liveWeatherApiProvider = ya.a_2.a(new SingletonProvider(this,13));
        }

        /**
         * The FilterDiffCallback comes from pagingSourceProvider (id 3). Every call builds a new
         * FilterAdapter.
         */
        public static FilterAdapter createListDiffer(SingletonComponent singletonComponent) {
        FilterDiffCallback diffCallback = (FilterDiffCallback) singletonComponent.pagingSourceProvider.get();
        a0_2 moshi = MoshiHolder.moshi;
        h0_2.j(diffCallback, "diffCallback");
        return new FilterAdapter(diffCallback);

        }


}
