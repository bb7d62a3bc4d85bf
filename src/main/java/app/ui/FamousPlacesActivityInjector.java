package app.ui;

/**
 * The activity component's injector for FamousPlacesActivity (GeneratedComponentBaseActivity fills its fields).
 */
public interface FamousPlacesActivityInjector {
}
