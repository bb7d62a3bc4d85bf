package app.di;

public final class NetworkComponent implements ra.a_2, va.a_2,
        va.f_2, xa.a_2 {

        public final SingletonComponent singletonComponent;
        public final NetworkComponent self = this;
        public ab.a_2 networkProvider, repositoryProvider;

        /**
         * singletonComponent is assigned first because the providers read it back through this
         * component.
         */
        public NetworkComponent(SingletonComponent singletonCImpl) {
                singletonComponent = singletonCImpl;
                networkProvider = ya.a_2.a(new NetworkProvider(this, 0));
                repositoryProvider = ya.a_2.a(new NetworkProvider(this, 1));
        }

}
