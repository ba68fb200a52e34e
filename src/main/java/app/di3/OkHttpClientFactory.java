package app.di3;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import javax.inject.Provider;
import app.net.NetworkInterceptor;
import app.net.LoggingInterceptor;
import app.net.TestUrlInterceptor;
import app.util.Preconditions;

/**
 * Builds the OkHttpClient through AppModule. No instance is held here, so each get() calls the
 * module again.
 */
public final class OkHttpClientFactory implements Provider {
    public final AppModule module;
    public final Provider cache;
    public final Provider httpConfig;
    public final Provider connectionConfig;
    public final Provider dispatcherConfig;

    public OkHttpClientFactory(AppModule module, Provider cache, Provider httpConfig, Provider connectionConfig, Provider dispatcherConfig) {
        this.module = module;
        this.cache = cache;
        this.httpConfig = httpConfig;
        this.connectionConfig = connectionConfig;
        this.dispatcherConfig = dispatcherConfig;
    }

    public static OkHttpClientFactory create(AppModule module, Provider cache, Provider httpConfig, Provider connectionConfig, Provider dispatcherConfig) {
        return new OkHttpClientFactory(module, cache, httpConfig, connectionConfig, dispatcherConfig);
    }

    /**
     * httpConfig carries the LoggingInterceptor and connectionConfig the TestUrlInterceptor. Keep
     * that pairing when rewiring.
     */
    public static OkHttpClient provideOkHttpClient(AppModule module, Cache cache, LoggingInterceptor httpConfig, TestUrlInterceptor connectionConfig, NetworkInterceptor dispatcherConfig) {
        return (OkHttpClient) Preconditions.checkNotNull(module.provideOkHttpClient(cache, httpConfig, connectionConfig, dispatcherConfig));
    }

    @Override
    public OkHttpClient get() {
        // Providers are queried left to right. A wrongly typed value fails its cast with
        // ClassCastException.
        return provideOkHttpClient(this.module, (Cache) cache.get(), (LoggingInterceptor) httpConfig.get(), (TestUrlInterceptor) connectionConfig.get(), (NetworkInterceptor) dispatcherConfig.get());
    }
}
