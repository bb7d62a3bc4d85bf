/*
 * Passes the root and activity-retained components down to each ActivityComponentImpl it builds.
 * The activity given to activity() is not stored, so the built component gets only those two
 * parents.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds an ActivityComponentImpl for one activity under its NetworkComponent.
 */
public final class ActivityComponentImplBuilder implements ActivityComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final NetworkComponent networkComponent;

    public ActivityComponentImplBuilder(SingletonComponent singletonComponent, NetworkComponent networkComponent) {
        this.singletonComponent = singletonComponent;
        this.networkComponent = networkComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    /**
     * Each build() call creates a new ActivityComponentImpl from the same two parents.
     */
    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(singletonComponent, networkComponent);
    }
}
