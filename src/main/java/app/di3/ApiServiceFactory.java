package app.di3;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;
import app.runtime.JsonCompat;
import app.util.Preconditions;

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

    public static Retrofit provideApiService(AppModule module, OkHttpClient clientProvider, JsonCompat serverConfigProvider) {
        return (Retrofit) Preconditions.checkNotNull(module.provideBackupRetrofit(clientProvider, serverConfigProvider));
    }

    @Override
    public Retrofit get() {
        // Both providers are queried on every call, the client before JsonCompat. Nothing is
        // cached here.
        return provideApiService(this.module, (OkHttpClient) clientProvider.get(), (JsonCompat) serverConfigProvider.get());
    }
}
