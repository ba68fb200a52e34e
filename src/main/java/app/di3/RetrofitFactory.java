/*
 * Supplies a Retrofit made by the module's provideRetrofit from only an OkHttpClient and a
 * JsonCompat, with no third String provider as in the primary, secondary and tertiary factories.
 * get() pulls both values from their providers and routes them through the static provideRetrofit,
 * which callers holding the values can use directly.
 */
package app.di3;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;
import app.runtime.JsonCompat;
import app.util.Preconditions;

/**
 * Supplies the Retrofit from AppModule.provideRetrofit. No instance is held, so each get() goes to
 * the module again.
 */
public final class RetrofitFactory implements Provider {
    public final AppModule module;
    public final Provider clientProvider;
    public final Provider jsonCompatProvider;

    public RetrofitFactory(AppModule module, Provider clientProvider, Provider jsonCompatProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.jsonCompatProvider = jsonCompatProvider;
    }

    public static RetrofitFactory create(AppModule module, Provider clientProvider, Provider jsonCompatProvider) {
        return new RetrofitFactory(module, clientProvider, jsonCompatProvider);
    }

    /**
     * The module's result passes through Preconditions.checkNotNull before it is returned.
     */
    public static Retrofit provideRetrofit(AppModule module, OkHttpClient okHttpClient, JsonCompat jsonCompat) {
        return Preconditions.checkNotNull(module.provideRetrofit(okHttpClient, jsonCompat));
    }

    @Override
    public Retrofit get() {
        // jsonCompatProvider is cast to JsonCompat. Both providers are queried on every call,
        // the client first.
        return provideRetrofit(this.module, (OkHttpClient) clientProvider.get(), (JsonCompat) jsonCompatProvider.get());
    }
}
