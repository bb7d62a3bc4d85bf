/*
 * Base for five activities that share one injection path, with the constructor's id choosing the
 * screen: 0 EarthCameraActivity, 1 FamousPlacesActivity, 2 LiveWeatherActivity, 3 MainActivity and
 * any other value WebcamsFilterActivity, as the casts in inject show. Construction registers a
 * ContextAvailableListener tagged with a value derived from the id. One ActivityComponentManager
 * per instance is created lazily under a lock and shared by generatedComponent and inject. inject
 * runs at most once, casting the component to the screen's injector and filling that screen's
 * adapter fields from the singleton component.
 */
package app.ui;


import androidx.lifecycle.ViewModelProvider;

import com.sellerel.android.webcamapplication.activities.EarthCameraActivity;
import com.sellerel.android.webcamapplication.activities.FamousPlacesActivity;
import com.sellerel.android.webcamapplication.activities.LiveWeatherActivity;
import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;

import androidx.appcompat.app.AppCompatActivity;
import compat.ContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di.ActivityComponentImpl;
import app.di.SingletonComponent;
import app.favorites.FamousPlacesAdapter;
import app.favorites.ForecastAdapter;
import app.favorites.ForecastDiffCallback;
import app.favorites.WebcamDiffCallback;
import app.favorites.WebcamsAdapter;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class GeneratedComponentBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Fixed at construction and must match the concrete subclass, because inject casts this to the
     * screen type the id selects; a mismatch throws ClassCastException.
     */
    public final int id;
    /**
     * volatile, so a manager published inside the lock is seen fully built by threads that read
     * the field without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    /**
     * Guards inject so the fields are filled at most once per activity instance.
     */
    public boolean injected;

    public GeneratedComponentBaseActivity(int id) {
        this.id = id;
        this.lock = new Object();
        this.injected = false;
        // Every branch, default included, calls registerInjector, so the listener is registered
        // during construction whatever the id.
        switch (id) {
            default:
                registerInjector();
                return;
            case 1:
                registerInjector();
                return;
            case 0:
                registerInjector();
                return;
            case 3:
                registerInjector();
                return;
            case 2:
                registerInjector();
                return;
        }
    }

    // Creates the component manager once, guarded by the lock.
    private final ActivityComponentManager initComponentManager() {
        // Double-checked creation: the unlocked null test avoids locking once the manager exists,
        // and the second test inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // All branches ask the same lazily created manager for its component, which creates the
        // manager on the first call.
        switch (id) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    public final void registerInjector() {
        switch (id) {
            // The listener's tag is id + 1, so id 0 passes 1 and id 3 passes 4, while any id
            // outside 0 to 3 passes 5.
            case 0:
                addOnContextAvailableListener(new ContextAvailableListener(this, 1));
                return;
            case 1:
                addOnContextAvailableListener(new ContextAvailableListener(this, 2));
                return;
            case 2:
                addOnContextAvailableListener(new ContextAvailableListener(this, 3));
                return;
            case 3:
                addOnContextAvailableListener(new ContextAvailableListener(this, 4));
                return;
            default:
                addOnContextAvailableListener(new ContextAvailableListener(this, 5));
                return;
        }
    }

    public final ActivityComponentManager componentManager() {
        // Cases 0 to 3 inline the same double-checked creation that initComponentManager performs
        // for the default case, so every id ends with one shared manager per instance.
        switch (id) {
            case 0:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 1:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 2:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 3:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            default:
                return initComponentManager();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the AppCompat default factory in Hilt's activity factory; the result is the same
        // for every id.
        switch (id) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Builds a new manager bound to this activity on every call; componentManager and
     * initComponentManager make sure it is stored only once.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (id) {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            case 3:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    // Injects the fields of each screen, only once.
    public final void inject() {
        // injected is set before the component is fetched or cast, so if a cast throws, the
        // activity stays marked as injected and later calls return at once.
        switch (id) {
            case 0:
                if (!injected) {
                    injected = true;
                    // EarthCameraActivity gets no fields; the injector and the activity are only
                    // cast, which still checks both types.
                    EarthCameraActivityInjector injector = (EarthCameraActivityInjector) generatedComponent();
                    EarthCameraActivity activity = (EarthCameraActivity) this;
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    FamousPlacesActivityInjector injector = (FamousPlacesActivityInjector) generatedComponent();
                    ((FamousPlacesActivity) this).famousPlacesAdapter =
                            (FamousPlacesAdapter) ((ActivityComponentImpl) injector).singletonCImpl.famousPlacesAdapterProvider.get();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    LiveWeatherActivityInjector injector = (LiveWeatherActivityInjector) generatedComponent();
                    LiveWeatherActivity activity = (LiveWeatherActivity) this;
                    SingletonComponent singletonComponent = ((ActivityComponentImpl) injector).singletonCImpl;
                    // The two forecast adapters each get their own provider.get() result, the
                    // first for the hourly adapter and the second for the daily one.
                    ForecastDiffCallback diffCallback = (ForecastDiffCallback) singletonComponent.forecastDiffCallbackProvider.get();
                    activity.hourlyForecastAdapter = new ForecastAdapter(diffCallback);
                    ForecastDiffCallback secondDiffCallback = (ForecastDiffCallback) singletonComponent.forecastDiffCallbackProvider.get();
                    activity.dailyForecastAdapter = new ForecastAdapter(secondDiffCallback);
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    MainActivityInjector injector = (MainActivityInjector) generatedComponent();
                    ((MainActivity) this).adapter =
                            SingletonComponent.createFilterAdapter(((ActivityComponentImpl) injector).singletonCImpl);
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    WebcamsFilterActivityInjector injector = (WebcamsFilterActivityInjector) generatedComponent();
                    WebcamsFilterActivity activity = (WebcamsFilterActivity) this;
                    // WebcamsFilterActivity gets a new WebcamsAdapter built around the provided
                    // diff callback.
                    WebcamDiffCallback diffCallback =
                            (WebcamDiffCallback) ((ActivityComponentImpl) injector).singletonCImpl.webcamDiffCallbackProvider.get();
                    activity.adapter = new WebcamsAdapter(diffCallback);
                }
                return;
        }
    }
}
