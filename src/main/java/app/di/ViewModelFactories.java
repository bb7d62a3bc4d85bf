/*
 * View-model-scope component that maps two view model class names to providers that build them.
 * Each provider is a plain ViewModelFactoryProvider and is not cached, so each lookup builds a new
 * view model from the singleton and retained components given at construction. No assisted
 * factories exist, so the assisted map is empty.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactories implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.internal.GeneratedComponent {

    public ViewModelFactoryProvider favWebcamViewModelProvider;
    public ViewModelFactoryProvider webCamsViewModelProvider;

    /**
     * The network component passed here decides which cached WebCamRepository the webcam view
     * model receives.
     */
    public ViewModelFactories(SingletonComponent singletonCImpl,
                              NetworkComponent networkComponent) {
        favWebcamViewModelProvider = new ViewModelFactoryProvider(singletonCImpl, networkComponent, 0);
        webCamsViewModelProvider = new ViewModelFactoryProvider(singletonCImpl, networkComponent, 1);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Builds a new map on each call. LazyClassKeyMap resolves the string keys to classes only
        // on lookup, not when the map is built.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // The raw cast is needed because ViewModelFactoryProvider is an untyped Provider; the map
        // relies on get returning a ViewModel for each key.
        map.put("com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel", (Provider) favWebcamViewModelProvider);
        map.put("com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel", (Provider) webCamsViewModelProvider);
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
