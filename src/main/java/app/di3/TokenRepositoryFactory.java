package app.di3;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;
import app.runtime.JsonCompat;
import app.util.Preconditions;

/**
 * Supplies ApiService2 from AppModule.provideRetrofitForUrl, which also takes the String from
 * tokenProvider.
 */
public final class TokenRepositoryFactory implements Provider {
    public final AppModule module;
    public final Provider clientProvider;
    public final Provider serverConfigProvider;
    public final Provider tokenProvider;

    public TokenRepositoryFactory(AppModule module, Provider clientProvider, Provider serverConfigProvider, Provider tokenProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.serverConfigProvider = serverConfigProvider;
        this.tokenProvider = tokenProvider;
    }

    public static TokenRepositoryFactory create(AppModule module, Provider clientProvider, Provider serverConfigProvider, Provider tokenProvider) {
        return new TokenRepositoryFactory(module, clientProvider, serverConfigProvider, tokenProvider);
    }

    /**
     * A null String from its provider passes the cast without error and reaches
     * provideRetrofitForUrl unchanged.
     */
    public static Retrofit provideTokenRepository(AppModule module, OkHttpClient clientProvider, JsonCompat serverConfigProvider, String tokenProvider) {
        return (Retrofit) Preconditions.checkNotNull(module.provideRetrofitForUrl(clientProvider, serverConfigProvider, tokenProvider));
    }

    @Override
    public Retrofit get() {
        // Providers are queried in argument order: the client, the JsonCompat, then the String.
        return provideTokenRepository(this.module, (OkHttpClient) clientProvider.get(), (JsonCompat) serverConfigProvider.get(), (String) tokenProvider.get());
    }
}
