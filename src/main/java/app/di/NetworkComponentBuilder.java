/*
 * Builds the activity-retained NetworkComponent from the root component alone. The saved-state
 * holder passed in is not kept, so the component never sees it.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained NetworkComponent under the root component.
 */
public final class NetworkComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponent singletonComponent;

    public NetworkComponentBuilder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    /**
     * Each call makes a new NetworkComponent. ActivityComponentImplBuilder and SavedStateFactory
     * both take one as their parent.
     */
    @Override
    public ActivityRetainedComponent build() {
        return new NetworkComponent(singletonComponent);
    }
}
