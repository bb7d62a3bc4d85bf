/*
 * Builds one of two view models, chosen by the id fixed at construction. Id 0 builds a favourites
 * model over the local database source, and id 1 builds a webcam model over the repository cached
 * in the retained NetworkComponent. Both also receive the Application taken from the singleton
 * component's context module. Each get builds a new view model; only the dependencies it fetches
 * are cached, by their own providers.
 */
package app.di;

import android.app.Application;

import app.repository.WebCamRepository;
import app.repository.WebcamLocalSource;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel;
import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel;

public final class ViewModelFactoryProvider implements javax.inject.Provider {
    public final SingletonComponent singletonComponent;

    /**
     * Supplies repositoryProvider for id 1; id 0 does not use it.
     */
    public final NetworkComponent networkComponent;

    /**
     * Must be 0 or 1; any other value throws AssertionError in get.
     */
    public final int providerId;

    public ViewModelFactoryProvider(SingletonComponent singletonComponent, NetworkComponent networkComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.networkComponent = networkComponent;
        this.providerId = id;
    }

    @Override
    public final Object get() {
        return switch (this.providerId) {
            case 0 -> {

                // webcamLocalSourceProvider is wired to SingletonProvider id 7, which returns a
                // WebcamLocalSource, hence this cast.
                WebcamLocalSource webcamLocalSource = (WebcamLocalSource) this.singletonComponent.webcamLocalSourceProvider.get();
                // Same Application lookup as the database binding. A context with no Application
                // fails with NullPointerException before the view model is created.
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContainer));
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                yield new FavWebcamViewModel(webcamLocalSource, application);
            }
            case 1 ->{

                // Cached per NetworkComponent, so view models built against the same retained
                // component share one repository and its remote source.
                WebCamRepository webCamRepository = (WebCamRepository) this.networkComponent.repositoryProvider.get();
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContainer));
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                yield new WebCamsViewModel(webCamRepository, application);
            }
            // Any other id means ViewModelFactories wired a wrong value.
            default ->
                    throw new AssertionError(providerId);
        };
    }
}
