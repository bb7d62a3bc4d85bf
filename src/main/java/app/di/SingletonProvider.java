/*
 * Builds every application-wide binding, picked by the integer id fixed at construction. These are
 * adapters and their diff callbacks, the Room database, its DAO and a local source over it, an
 * OkHttp client, a Moshi converter factory and two Retrofit API clients. Dependencies are fetched
 * through the owning SingletonComponent's cached providers, so a call for one id can trigger
 * builds of others; for example, id 7 pulls id 8, which pulls id 9. Ids 0, 5, 7, 8, 10 and 13 also
 * null-check their inputs with Kotlin intrinsics before use.
 */
package app.di;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.favorites.FamousPlacesAdapter;
import app.favorites.FavoritesAdapter;
import app.favorites.FavoritesDiffCallback;
import app.favorites.FilterDiffCallback;
import app.favorites.ForecastDiffCallback;
import app.favorites.PlaceDiffCallback;
import app.favorites.WebcamDiffCallback;
import app.module.MoshiHolder;
import app.repository.WebcamLocalSource;

import com.squareup.moshi.Moshi;
import com.sellerel.android.webcamapplication.database.WebcamDAO;
import com.sellerel.android.webcamapplication.database.WebcamsDatabase;
import com.sellerel.android.webcamapplication.retrofit.LiveWeatherAPI;
import com.sellerel.android.webcamapplication.retrofit.WebCamsAPI;

import dagger.hilt.android.internal.Contexts;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class SingletonProvider implements javax.inject.Provider {
    /**
     * Owner whose provider fields supply this provider's dependencies. Going through those cached
     * fields keeps shared objects single.
     */
    public final SingletonComponent singletonComponent;
        /**
         * Selects the branch in get. Valid values are 0 to 13; anything else throws
         * AssertionError.
         */
        public final int providerId;

        public SingletonProvider(SingletonComponent singletonComponent, int id) {
                this.singletonComponent = singletonComponent;
                providerId = id;
        }

    @Override
    public final Object get() {
        // Each provider touches MoshiHolder, which initializes the module class
        switch (this.providerId) {
            case 0: {
                // placeDiffCallbackProvider is wired to id 1, so this adapter gets a PlaceDiffCallback.
                PlaceDiffCallback diffCallback = (PlaceDiffCallback) this.singletonComponent.placeDiffCallbackProvider.get();
                Moshi moshi = MoshiHolder.moshi;
                Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
                // The adapter gets the cached callback, so it shares that callback with any other
                // user of id 1.
                return new FamousPlacesAdapter(diffCallback);
            }
            // Ids 1 to 4 and 6 build diff callbacks with no dependencies. Caching in
            // SingletonComponent makes each one a single shared instance.
            case 1: {
                Moshi moshi = MoshiHolder.moshi;
                return new PlaceDiffCallback();
            }
            case 2: {
                Moshi moshi = MoshiHolder.moshi;
                return new ForecastDiffCallback();
            }
            case 3: {
                Moshi moshi = MoshiHolder.moshi;
                return new FilterDiffCallback();
            }
            case 4: {
                Moshi moshi = MoshiHolder.moshi;
                return new WebcamDiffCallback();
            }
            case 5: {
                // favoritesDiffCallbackProvider is wired to id 6, which yields the FavoritesDiffCallback
                // this cast expects.
                FavoritesDiffCallback diffCallback = (FavoritesDiffCallback) this.singletonComponent.favoritesDiffCallbackProvider
                        .get();
                Moshi moshi = MoshiHolder.moshi;
                Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
                // Cached by favoritesAdapterProvider, so this one adapter instance serves every
                // FavoritesFragment.
                return new FavoritesAdapter(diffCallback);
            }
            case 6: {
                Moshi moshi = MoshiHolder.moshi;
                return new FavoritesDiffCallback();
            }
            case 7: {
                // Pulls the DAO from id 8, which may in turn build the database from id 9 on first
                // use.
                WebcamDAO webcamDAO = (WebcamDAO) this.singletonComponent.webcamDaoProvider.get();
                Moshi moshi = MoshiHolder.moshi;
                Intrinsics.checkNotNullParameter(webcamDAO, "webcamDAO");
                return new WebcamLocalSource(webcamDAO);
            }
            case 8: {
                WebcamsDatabase webcamsDatabase = (WebcamsDatabase) this.singletonComponent.webcamsDatabaseProvider.get();
                Moshi moshi = MoshiHolder.moshi;
                Intrinsics.checkNotNullParameter(webcamsDatabase, "webcamsDatabase");
                WebcamDAO webcamDao = webcamsDatabase.getWebcamDao();
                // A null DAO fails here with NullPointerException rather than reaching
                // WebcamLocalSource.
                if (webcamDao == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return webcamDao;
            }
            case 9: {
                // The Application is unwrapped from the context module's context. If that context
                // yields no Application, the NullPointerException below stops database creation.
                Application application = Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.appContainer));
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                Moshi moshi = MoshiHolder.moshi;
                // The database is named webcams_db and is built on the application context, not on
                // an activity.
                RoomDatabase.Builder<WebcamsDatabase> databaseBuilder = Room.databaseBuilder(application, WebcamsDatabase.class, "webcams_db");
                // When the stored schema version has no migration path, Room drops and recreates
                // the tables and discards stored data instead of failing.
                databaseBuilder.fallbackToDestructiveMigration();
                return (WebcamsDatabase) databaseBuilder.build();
            }
            case 10: {
                OkHttpClient okHttpClient = (OkHttpClient) this.singletonComponent.okHttpClientProvider.get();
                MoshiConverterFactory factory = (MoshiConverterFactory) this.singletonComponent.moshiConverterFactoryProvider.get();
                Moshi moshi = MoshiHolder.moshi;
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(factory, "moshiConverterFactory");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // The webcams.v3.url system property can override the base URL; otherwise the
                // built-in default is used. Retrofit rejects a base URL that does not end in a
                // slash.
                retrofitBuilder.baseUrl(System.getProperty("webcams.v3.url", "https://api.windy.com/webcams/api/v3/"));
                // Uses the single OkHttpClient from id 11, so both APIs share its 30-second
                // timeouts and connection pool.
                retrofitBuilder.client(okHttpClient);
                retrofitBuilder.addConverterFactory(factory);
                // Retrofit creates a dynamic proxy that implements WebCamsAPI; the intrinsic check
                // below enforces a non-null result.
                Object api = retrofitBuilder.build().create(WebCamsAPI.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (WebCamsAPI) api;
            }
            case 11: {
                Moshi moshi = MoshiHolder.moshi;
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // Read and connect timeouts are both 30 seconds; write and call timeouts keep
                // OkHttp's defaults.
                clientBuilder.readTimeout(30, unit);
                clientBuilder.connectTimeout(30, unit);
                return clientBuilder.build();
            }
            case 12: {
                Moshi moshi = MoshiHolder.moshi;
                // Unlike the other branches, this one uses the Moshi instance itself, so a null
                // holder value fails here with NullPointerException.
                if (moshi == null) {
                    throw new NullPointerException("moshi == null");
                }
                return MoshiConverterFactory.create(moshi);
            }
            case 13: {
                OkHttpClient okHttpClient = (OkHttpClient) this.singletonComponent.okHttpClientProvider.get();
                MoshiConverterFactory factory = (MoshiConverterFactory) this.singletonComponent.moshiConverterFactoryProvider.get();
                Moshi moshi = MoshiHolder.moshi;
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(factory, "moshiConverterFactory");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // Same setup as id 10, but the base URL comes from the openweathermap.url system
                // property, with a built-in default, and the proxy implements LiveWeatherAPI.
                retrofitBuilder.baseUrl(System.getProperty("openweathermap.url", "https://api.openweathermap.org/data/2.5/"));
                retrofitBuilder.client(okHttpClient);
                retrofitBuilder.addConverterFactory(factory);
                Object api = retrofitBuilder.build().create(LiveWeatherAPI.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (LiveWeatherAPI) api;
            }
            default:
                // Reached only for an id outside 0 to 13, which means SingletonComponent was wired
                // with a wrong value.
                throw new AssertionError(this.providerId);
        }
    }

}
