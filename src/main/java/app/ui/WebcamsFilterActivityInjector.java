package app.ui;

/**
 * The activity component's injector for WebcamsFilterActivity (GeneratedComponentBaseActivity fills its fields).
 */
public interface WebcamsFilterActivityInjector {
}
