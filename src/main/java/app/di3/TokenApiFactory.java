package app.di3;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;
import app.runtime.JsonCompat;
import app.util.Preconditions;

/**
 * Supplies ApiService2 from AppModule.provideRetrofitForHost, which also takes the String from
 * tokenProvider.
 */
public final class TokenApiFactory implements Provider {
    public final AppModule module;
    public final Provider clientProvider;
    public final Provider serverConfigProvider;
    public final Provider tokenProvider;

    public TokenApiFactory(AppModule module, Provider clientProvider, Provider serverConfigProvider, Provider tokenProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.serverConfigProvider = serverConfigProvider;
        this.tokenProvider = tokenProvider;
    }

    public static TokenApiFactory create(AppModule module, Provider clientProvider, Provider serverConfigProvider, Provider tokenProvider) {
        return new TokenApiFactory(module, clientProvider, serverConfigProvider, tokenProvider);
    }

    /**
     * A null String from its provider passes the cast without error and reaches
     * provideRetrofitForHost unchanged.
     */
    public static Retrofit provideTokenApi(AppModule module, OkHttpClient clientProvider, JsonCompat serverConfigProvider, String tokenProvider) {
        return (Retrofit) Preconditions.checkNotNull(module.provideRetrofitForHost(clientProvider, serverConfigProvider, tokenProvider));
    }

    @Override
    public Retrofit get() {
        // Providers are queried in argument order: the client, the JsonCompat, then the String.
        return provideTokenApi(this.module, (OkHttpClient) clientProvider.get(), (JsonCompat) serverConfigProvider.get(), (String) tokenProvider.get());
    }
}
