package app.di;

import android.app.Application;

import androidx.room.y_2;

import app.favorites.FamousPlacesAdapter;
import app.favorites.FavoritesAdapter;
import app.favorites.FavoritesDiffCallback;
import app.favorites.FilterDiffCallback;
import app.favorites.ForecastDiffCallback;
import app.favorites.PlaceDiffCallback;
import app.favorites.WebcamDiffCallback;
import app.module.MoshiHolder;
import app.repository.WebcamLocalSource;

import com.google.android.gms.internal.ads.r41;
import com.google.android.gms.internal.measurement.j4_2;
import com.sellerel.android.webcamapplication.database.WebcamDAO;
import com.sellerel.android.webcamapplication.database.WebcamsDatabase;
import com.sellerel.android.webcamapplication.retrofit.LiveWeatherAPI;
import com.sellerel.android.webcamapplication.retrofit.WebCamsAPI;

import app.core.v0_2;

import java.util.concurrent.TimeUnit;

import le.u_2;
import le.v_2;

import ma.a0_2;

import u8.h0_2;

/**
 * One provider class for every singleton binding. providerId selects the case, and
 * SingletonComponent ties each id to a named field.
 */
public final class SingletonProvider implements ab.a_2 {
    public final SingletonComponent singletonComponent;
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
                // diffCallbackProvider is wired to id 1, so this adapter gets a PlaceDiffCallback.
                PlaceDiffCallback diffCallback = (PlaceDiffCallback) this.singletonComponent.diffCallbackProvider.get();
                a0_2 moshi = MoshiHolder.moshi;
                h0_2.j(diffCallback, "diffCallback");
                return new FamousPlacesAdapter(diffCallback);
            }
            case 1: {
                a0_2 moshi = MoshiHolder.moshi;
                return new PlaceDiffCallback();
            }
            case 2: {
                a0_2 moshi = MoshiHolder.moshi;
                return new ForecastDiffCallback();
            }
            case 3: {
                a0_2 moshi = MoshiHolder.moshi;
                return new FilterDiffCallback();
            }
            case 4: {
                a0_2 moshi = MoshiHolder.moshi;
                return new WebcamDiffCallback();
            }
            case 5: {
                // favoriteStateProvider is wired to id 6, which yields the FavoritesDiffCallback
                // this cast expects.
                FavoritesDiffCallback diffCallback = (FavoritesDiffCallback) this.singletonComponent.favoriteStateProvider
                        .get();
                a0_2 moshi = MoshiHolder.moshi;
                h0_2.j(diffCallback, "diffCallback");
                return new FavoritesAdapter(diffCallback);
            }
            case 6: {
                a0_2 moshi = MoshiHolder.moshi;
                return new FavoritesDiffCallback();
            }
            case 7: {
                // webcamDaoProvider is id 8, and that needs the database from id 9, so a get() on
                // id 7 builds the chain 9, then 8, then 7.
                WebcamDAO webcamDAO = (WebcamDAO) this.singletonComponent.webcamDaoProvider.get();
                a0_2 moshi = MoshiHolder.moshi;
                h0_2.j(webcamDAO, "webcamDAO");
                return new WebcamLocalSource(webcamDAO);
            }
            case 8: {
                WebcamsDatabase webcamsDatabase = (WebcamsDatabase) this.singletonComponent.webcamsDatabaseProvider.get();
                a0_2 moshi = MoshiHolder.moshi;
                h0_2.j(webcamsDatabase, "webcamsDatabase");
                WebcamDAO webcamDao = webcamsDatabase.getWebcamDao();
                // A null DAO fails here, before WebcamLocalSource is built.
                if (webcamDao == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return webcamDao;
            }
            case 9: {
                // A null Application is rejected before any database is built.
                Application application = j4_2.q(this.singletonComponent.appContainer.B);
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                a0_2 moshi = MoshiHolder.moshi;
                // "webcams_db" names the database file. Renaming it points Room at a different
                // file, and data already stored under the old name is not read.
                y_2 databaseBuilder = r41.k(application, WebcamsDatabase.class, "webcams_db");
                databaseBuilder.l = false;
                databaseBuilder.m = true;
                return (WebcamsDatabase) databaseBuilder.b();
            }
            case 10: {
                // Ids 10 and 13 take the HTTP client from id 11 and the converter factory from id
                // 12. Only the base URL and the API interface differ between them.
                v_2 okHttpClient = (v_2) this.singletonComponent.okHttpClientProvider.get();
                ff.a_2 factory = (ff.a_2) this.singletonComponent.moshiConverterFactoryProvider.get();
                a0_2 moshi = MoshiHolder.moshi;
                h0_2.j(okHttpClient, "okHttpClient");
                h0_2.j(factory, "moshiConverterFactory");
                v0_2 retrofitBuilder = new v0_2();
                // Retrofit requires a base URL that has a path to end with "/".
                retrofitBuilder.a("https://api.windy.com/webcams/api/v3/");
                retrofitBuilder.a = okHttpClient;
                retrofitBuilder.c.add(factory);
                Object api = retrofitBuilder.b().d(WebCamsAPI.class);
                h0_2.i(api, "create(...)");
                return (WebCamsAPI) api;
            }
            case 11: {
                a0_2 moshi = MoshiHolder.moshi;
                u_2 clientBuilder = new u_2();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.t = me.b_2.b(unit);
                clientBuilder.s = me.b_2.b(unit);
                return new v_2(clientBuilder);
            }
            case 12: {
                a0_2 moshi = MoshiHolder.moshi;
                if (moshi == null) {
                    throw new NullPointerException("moshi == null");
                }
                return new ff.a_2(moshi);
            }
            case 13: {
                v_2 okHttpClient = (v_2) this.singletonComponent.okHttpClientProvider.get();
                ff.a_2 factory = (ff.a_2) this.singletonComponent.moshiConverterFactoryProvider.get();
                a0_2 moshi = MoshiHolder.moshi;
                h0_2.j(okHttpClient, "okHttpClient");
                h0_2.j(factory, "moshiConverterFactory");
                v0_2 retrofitBuilder = new v0_2();
                retrofitBuilder.a("https://api.openweathermap.org/data/2.5/");
                retrofitBuilder.a = okHttpClient;
                retrofitBuilder.c.add(factory);
                Object api = retrofitBuilder.b().d(LiveWeatherAPI.class);
                h0_2.i(api, "create(...)");
                return (LiveWeatherAPI) api;
            }
            default:
                // Any id not wired in SingletonComponent fails here on its first get().
                throw new AssertionError(this.providerId);
        }
    }

}
