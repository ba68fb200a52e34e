package app.di3;

import okhttp3.OkHttpClient;

import app.api.ApiService2;
import app.inject.Provider;
import app.runtime.JsonCompat;
import app.util.Checks;

/**
 * Wired like ApiClientFactory, except that the service comes from AppModule.provideBackupRetrofit.
 */
public final class ApiServiceFactory implements Provider {
    public final AppModule module;
    public final Provider clientProvider;
    public final Provider serverConfigProvider;

    public ApiServiceFactory(AppModule module, Provider clientProvider, Provider serverConfigProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.serverConfigProvider = serverConfigProvider;
    }

    public static ApiServiceFactory create(AppModule module, Provider clientProvider, Provider serverConfigProvider) {
        return new ApiServiceFactory(module, clientProvider, serverConfigProvider);
    }

    public static ApiService2 provideApiService(AppModule module, OkHttpClient clientProvider, JsonCompat serverConfigProvider) {
        return (ApiService2) Checks.requireNonNull(module.provideBackupRetrofit(clientProvider, serverConfigProvider));
    }

    @Override
    public ApiService2 get() {
        // Both providers are queried on every call, the client before JsonCompat. Nothing is
        // cached here.
        return provideApiService(this.module, (OkHttpClient) clientProvider.get(), (JsonCompat) serverConfigProvider.get());
    }
}
