package app.factory;

import androidx.lifecycle.SavedStateHandle;

import app.di.NetworkComponent;
import app.di.SingletonComponent;
import app.di.ViewModelFactories;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component for each view model the activity's factory creates. The view
 * models of this graph take neither the saved state handle nor the lifecycle.
 */
public final class SavedStateFactory implements ViewModelComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final NetworkComponent networkComponent;

    public SavedStateFactory(SingletonComponent singletonComponent, NetworkComponent networkComponent) {
        this.singletonComponent = singletonComponent;
        this.networkComponent = networkComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelFactories(singletonComponent, networkComponent);
    }
}
