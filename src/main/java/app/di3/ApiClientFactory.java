package app.di3;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;
import app.runtime.JsonCompat;
import app.util.Preconditions;

/**
 * Supplies ApiService2 from AppModule.provideRetrofit. No instance is held, so each get() goes to
 * the module again.
 */
public final class ApiClientFactory implements Provider {
    public final AppModule module;
    public final Provider clientProvider;
    public final Provider serverConfigProvider;

    public ApiClientFactory(AppModule module, Provider clientProvider, Provider serverConfigProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.serverConfigProvider = serverConfigProvider;
    }

    public static ApiClientFactory create(AppModule module, Provider clientProvider, Provider serverConfigProvider) {
        return new ApiClientFactory(module, clientProvider, serverConfigProvider);
    }

    public static Retrofit provideApiClient(AppModule module, OkHttpClient clientProvider, JsonCompat serverConfigProvider) {
        return (Retrofit) Preconditions.checkNotNull(module.provideRetrofit(clientProvider, serverConfigProvider));
    }

    @Override
    public Retrofit get() {
        // serverConfigProvider is cast to JsonCompat. Both providers are queried on every call,
        // the client first.
        return provideApiClient(this.module, (OkHttpClient) clientProvider.get(), (JsonCompat) serverConfigProvider.get());
    }
}
