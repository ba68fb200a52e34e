/*
 * Builds an OkHttpClient through AppModule.provideOkHttpClient from a cache and three
 * interceptors, each taken from its own raw Provider. Each get() resolves all four providers and
 * casts each result to its expected type. It then hands them to the static provideOkHttpClient,
 * which runs the module's result through Preconditions.checkNotNull.
 */
package app.di3;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import javax.inject.Provider;
import app.net.NetworkInterceptor;
import app.net.LoggingInterceptor;
import app.net.TestUrlInterceptor;
import app.util.Preconditions;

public final class OkHttpClientFactory implements Provider {
    public final AppModule module;
    public final Provider cache;
    public final Provider loggingInterceptor;
    public final Provider testUrlInterceptor;
    public final Provider networkInterceptor;

    public OkHttpClientFactory(AppModule module, Provider cache, Provider loggingInterceptor, Provider testUrlInterceptor, Provider networkInterceptor) {
        this.module = module;
        this.cache = cache;
        this.loggingInterceptor = loggingInterceptor;
        this.testUrlInterceptor = testUrlInterceptor;
        this.networkInterceptor = networkInterceptor;
    }

    public static OkHttpClientFactory create(AppModule module, Provider cache, Provider loggingInterceptor, Provider testUrlInterceptor, Provider networkInterceptor) {
        return new OkHttpClientFactory(module, cache, loggingInterceptor, testUrlInterceptor, networkInterceptor);
    }

    public static OkHttpClient provideOkHttpClient(AppModule module, Cache cache, LoggingInterceptor loggingInterceptor, TestUrlInterceptor testUrlInterceptor, NetworkInterceptor networkInterceptor) {
        return Preconditions.checkNotNull(module.provideOkHttpClient(cache, loggingInterceptor, testUrlInterceptor, networkInterceptor));
    }

    @Override
    public OkHttpClient get() {
        // The providers are raw, so these casts go unchecked at compile time. A provider returning
        // another type fails here with ClassCastException, while a null passes the cast and
        // reaches the module.
        return provideOkHttpClient(this.module, (Cache) cache.get(), (LoggingInterceptor) loggingInterceptor.get(), (TestUrlInterceptor) testUrlInterceptor.get(), (NetworkInterceptor) networkInterceptor.get());
    }
}
