/*
 * Provider that builds one of the two NetworkComponent bindings, chosen by the integer id fixed at
 * construction. It does no caching itself; NetworkComponent wraps each instance in DoubleCheck, so
 * get runs at most once per id per component.
 */
package app.di;

import javax.inject.Provider;

import app.repository.WebCamRepository;

import com.sellerel.android.webcamapplication.retrofit.LiveWeatherAPI;
import com.sellerel.android.webcamapplication.retrofit.WebCamsAPI;
import com.sellerel.android.webcamapplication.retrofit.WebcamRemoteSource;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class NetworkProvider implements Provider {
        public final NetworkComponent parentComponent;
        public final int providerId;

        public NetworkProvider(NetworkComponent networkComponent, int id) {
                parentComponent = networkComponent;
                providerId = id;
        }

        @Override
        public final Object get() {
                // Id 0 returns a fresh retained lifecycle. Id 1 assembles a repository over a
                // remote source built from the two singleton API clients. Any other id is a wiring
                // error and throws AssertionError carrying the id.
                return switch (providerId) {
                        case 0 -> new RetainedLifecycleImpl();
                        case 1 -> {
                                SingletonComponent singletonComponent = parentComponent.singletonComponent;
                                // The API providers are singleton-cached, so repositories in
                                // different retained components still share the same Retrofit
                                // clients.
                                yield new WebCamRepository(new WebcamRemoteSource(
                                        (WebCamsAPI) singletonComponent.webCamsApiProvider.get(),
                                        (LiveWeatherAPI) singletonComponent.liveWeatherApiProvider.get()));
                        }
                        default -> throw new AssertionError(providerId);
                };
        }
}
