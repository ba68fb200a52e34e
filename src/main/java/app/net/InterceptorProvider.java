package app.net;

import javax.inject.Provider;

/**
 * Each get() builds a new NetworkInterceptor. Only the InterceptorProvider itself is held as a
 * single shared instance.
 */
public final class InterceptorProvider implements Provider<NetworkInterceptor> {
    public abstract static class SingletonHolder {
        /**
         * The instance is created when SingletonHolder is first initialised, so it is built only
         * once getInstance() is first called.
         */
        public static final InterceptorProvider INSTANCE = new InterceptorProvider();

        public static InterceptorProvider getInstance() {
            return INSTANCE;
        }
    }

    public static InterceptorProvider getInstance() {
        return InterceptorProvider.SingletonHolder.getInstance();
    }

    public static NetworkInterceptor createInterceptor() {
        return new NetworkInterceptor();
    }

    @Override
    public NetworkInterceptor get() {
        return createInterceptor();
    }
}
