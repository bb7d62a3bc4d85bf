package app.ui;

/**
 * The activity component's injector for EarthCameraActivity (GeneratedComponentBaseActivity fills its fields).
 */
public interface EarthCameraActivityInjector {
}
