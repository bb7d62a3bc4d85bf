package app.di;

import android.app.Application;

import app.component.WebcamApplicationModule;

import com.sellerel.android.webcamapplication.App;

import va.g_2;

import xa.b_2;

public abstract class WebcamApplicationBase extends Application implements b_2 {
    public final g_2 componentManager = new g_2
                (new WebcamApplicationModule(this));
    public boolean isInjected = false;

    /**
     * Returns the component held by componentManager.
     */
    @Override
    public final Object b() {
        return  componentManager.b();
    }

    @Override
    public void onCreate() {
        // The flag limits the component lookup to once per instance, and the lookup happens before
        // super.onCreate().
        if (!isInjected) {
            isInjected = true;
            ApplicationComponent injector = (ApplicationComponent) b();
            App application = (App) this;
            // App has no members to inject; only the component is checked
            injector.getClass();
        }

        super.onCreate();
    }
}
