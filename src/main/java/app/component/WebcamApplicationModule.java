/*
 * Creates the application's root dependency graph: get() builds a SingletonComponent over an
 * ApplicationContextModule that wraps the stored Application.
 */
package app.component;

import android.app.Application;

import app.di.SingletonComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application's root component to its ApplicationComponentManager.
 */
public final class WebcamApplicationModule implements ComponentSupplier {
    public final Application application;

    public WebcamApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Each call constructs a new component; nothing here caches it.
     */
    @Override
    public Object get() {
        return new SingletonComponent(new ApplicationContextModule(application));
    }
}
