/*
 * Activity-retained component that owns two lazily built, cached objects: a retained lifecycle and
 * a WebCamRepository. NetworkProvider creates both on the first get, and they are reused for the
 * life of this instance. It also creates builders for activity components, passing itself and the
 * singleton component down.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NetworkComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityRetainedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

        public final SingletonComponent singletonComponent;
        public final NetworkComponent self = this;
        public Provider retainedLifecycleProvider, repositoryProvider;

        public NetworkComponent(SingletonComponent singletonCImpl) {
                singletonComponent = singletonCImpl;
                // DoubleCheck caches the first result, so id 0 yields one lifecycle per
                // NetworkComponent. Neither provider is called in the constructor, so nothing is
                // built here.
                retainedLifecycleProvider = DoubleCheck.provider(new NetworkProvider(this, 0));
                // The id 1 repository is built once and then shared by every caller that reads
                // repositoryProvider from this component.
                repositoryProvider = DoubleCheck.provider(new NetworkProvider(this, 1));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
                return new ActivityComponentImplBuilder(singletonComponent, this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
                return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
        }
}
