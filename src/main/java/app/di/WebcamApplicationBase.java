/*
 * Application base class that owns the root component manager and makes sure the application
 * component exists before normal startup. The manager is created with the instance and builds the
 * component on first demand. onCreate forces that build once, guarded by a flag, and only then
 * runs the platform startup.
 */
package app.di;

import android.app.Application;

import app.component.WebcamApplicationModule;

import com.sellerel.android.webcamapplication.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WebcamApplicationBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * Built during field initialisation, before onCreate, so generatedComponent can be called from
     * then on.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager
                (new WebcamApplicationModule(this));
    public boolean isInjected = false;

    @Override
    public final Object generatedComponent() {
        return  componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits the component check to one run, even if onCreate is entered again.
        if (!isInjected) {
            isInjected = true;
            ApplicationComponent injector = (ApplicationComponent) generatedComponent();
            // Throws ClassCastException if the concrete subclass is not App.
            App application = (App) this;
            // App has no members to inject; only the component is checked
            injector.getClass();
        }

        // Called only after the component exists.
        super.onCreate();
    }
}
