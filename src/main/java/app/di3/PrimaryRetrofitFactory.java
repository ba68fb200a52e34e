/*
 * Assembles a Retrofit by handing an OkHttpClient, a JsonCompat and a String, each from its own
 * provider, to the module's providePrimaryRetrofit. get() fetches all three fresh on every call
 * and delegates to the static providePrimaryRetrofit, which also serves callers that already hold
 * the values, and no result is kept between calls.
 */
package app.di3;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;
import app.runtime.JsonCompat;
import app.util.Preconditions;

/**
 * Supplies the Retrofit from AppModule.providePrimaryRetrofit, which also takes the String from
 * baseUrlProvider.
 */
public final class PrimaryRetrofitFactory implements Provider {
    public final AppModule module;
    public final Provider clientProvider;
    public final Provider jsonCompatProvider;
    /**
     * This is a raw Provider, and the cast in get() turns its value into the String passed as
     * baseUrl, so a value that is not a String throws ClassCastException there.
     */
    public final Provider baseUrlProvider;

    public PrimaryRetrofitFactory(AppModule module, Provider clientProvider, Provider jsonCompatProvider, Provider baseUrlProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.jsonCompatProvider = jsonCompatProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    /**
     * Has the same effect as the constructor, and none of the four arguments is checked.
     */
    public static PrimaryRetrofitFactory create(AppModule module, Provider clientProvider, Provider jsonCompatProvider, Provider baseUrlProvider) {
        return new PrimaryRetrofitFactory(module, clientProvider, jsonCompatProvider, baseUrlProvider);
    }

    /**
     * A null String from its provider passes the cast without error and reaches
     * providePrimaryRetrofit unchanged.
     */
    public static Retrofit providePrimaryRetrofit(AppModule module, OkHttpClient okHttpClient, JsonCompat jsonCompat, String baseUrl) {
        // The module's result passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(module.providePrimaryRetrofit(okHttpClient, jsonCompat, baseUrl));
    }

    @Override
    public Retrofit get() {
        // Providers are queried in argument order: the client, the JsonCompat, then the String.
        return providePrimaryRetrofit(this.module, (OkHttpClient) clientProvider.get(), (JsonCompat) jsonCompatProvider.get(), (String) baseUrlProvider.get());
    }
}
