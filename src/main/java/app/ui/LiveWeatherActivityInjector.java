package app.ui;

/**
 * The activity component's injector for LiveWeatherActivity (GeneratedComponentBaseActivity fills its fields).
 */
public interface LiveWeatherActivityInjector {
}
