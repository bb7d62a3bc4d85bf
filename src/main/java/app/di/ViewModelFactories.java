package app.di;

public final class ViewModelFactories implements ua.e_2, xa.a_2 {

    public ViewModelFactoryProvider favWebcamViewModelProvider;
    public ViewModelFactoryProvider webCamsViewModelProvider;

    /**
     * Id 0 is the favorites view model and id 1 the webcams view model, matching the switch in
     * ViewModelFactoryProvider.
     */
    public ViewModelFactories(SingletonComponent singletonCImpl,
                              NetworkComponent serviceCImpl) {
        favWebcamViewModelProvider = new ViewModelFactoryProvider(singletonCImpl, serviceCImpl, 0);
        webCamsViewModelProvider = new ViewModelFactoryProvider(singletonCImpl, serviceCImpl, 1);
    }

}
