/*
 * Builds a new TestUrlInterceptor on each get call and fills it from four injected providers. The
 * instance is created empty and then populated through TestUrlInterceptorBinder, so the store and
 * all three URL filters are set before it is returned. Every provider is queried again on each
 * call, so whether values are shared depends on those providers.
 */
package app.net;

import app.storage.BootEnvStore;
import javax.inject.Provider;

public final class TestUrlInterceptorProvider implements Provider<TestUrlInterceptor> {
    public final Provider<BootEnvStore> storeProvider;
    public final Provider<String> firstUrlFilterProvider;
    public final Provider<String> secondUrlFilterProvider;
    public final Provider<String> thirdUrlFilterProvider;

    public TestUrlInterceptorProvider(Provider<BootEnvStore> storeProvider,
                                      Provider<String> firstUrlFilterProvider,
                                      Provider<String> secondUrlFilterProvider,
                                      Provider<String> thirdUrlFilterProvider) {
        this.storeProvider = storeProvider;
        this.firstUrlFilterProvider = firstUrlFilterProvider;
        this.secondUrlFilterProvider = secondUrlFilterProvider;
        this.thirdUrlFilterProvider = thirdUrlFilterProvider;
    }

    /**
     * Static factory equivalent to the constructor; it only stores the providers and queries none
     * of them.
     */
    public static TestUrlInterceptorProvider of(Provider<BootEnvStore> storeProvider,
                                                Provider<String> firstUrlFilterProvider,
                                                Provider<String> secondUrlFilterProvider,
                                                Provider<String> thirdUrlFilterProvider) {
        return new TestUrlInterceptorProvider(storeProvider, firstUrlFilterProvider, secondUrlFilterProvider, thirdUrlFilterProvider);
    }

    public static TestUrlInterceptor createUrlInterceptor() {
        return new TestUrlInterceptor();
    }

    @Override
    public TestUrlInterceptor get() {
        // The fields are filled in right after construction, because intercept reads every one of
        // them on its first call.
        TestUrlInterceptor instance = createUrlInterceptor();
        TestUrlInterceptorBinder.setStore(instance, storeProvider.get());
        TestUrlInterceptorBinder.setFirstUrlFilter(instance, firstUrlFilterProvider.get());
        TestUrlInterceptorBinder.setSecondUrlFilter(instance, secondUrlFilterProvider.get());
        TestUrlInterceptorBinder.setThirdUrlFilter(instance, thirdUrlFilterProvider.get());
        return instance;
    }
}
