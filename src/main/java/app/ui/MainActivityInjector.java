package app.ui;

/**
 * The activity component's injector for MainActivity (GeneratedComponentBaseActivity fills its fields).
 */
public interface MainActivityInjector {
}
