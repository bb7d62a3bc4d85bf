package app.di;

/**
 * The application's injector: the root component implements it. App has no fields to inject.
 */
public interface ApplicationComponent {
}
