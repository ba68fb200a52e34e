/*
 * Builds a Retrofit for injection by handing an OkHttpClient and a JsonCompat, each taken from its
 * own provider, to the module's provideBackupRetrofit. get() is the instance path, and the static
 * provideBackupRetrofit also serves callers that already hold all three values.
 */
package app.di3;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;
import app.runtime.JsonCompat;
import app.util.Preconditions;

/**
 * Wired like RetrofitFactory, except that the service comes from AppModule.provideBackupRetrofit.
 */
public final class BackupRetrofitFactory implements Provider {
    public final AppModule module;
    /**
     * This is a raw Provider, so its get() returns Object and the value must be cast to
     * OkHttpClient before use.
     */
    public final Provider clientProvider;
    public final Provider jsonCompatProvider;

    public BackupRetrofitFactory(AppModule module, Provider clientProvider, Provider jsonCompatProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.jsonCompatProvider = jsonCompatProvider;
    }

    public static BackupRetrofitFactory create(AppModule module, Provider clientProvider, Provider jsonCompatProvider) {
        return new BackupRetrofitFactory(module, clientProvider, jsonCompatProvider);
    }

    /**
     * Both get() and direct callers end here, so the module's result always passes through
     * Preconditions.checkNotNull before it is returned.
     */
    public static Retrofit provideBackupRetrofit(AppModule module, OkHttpClient okHttpClient, JsonCompat jsonCompat) {
        return Preconditions.checkNotNull(module.provideBackupRetrofit(okHttpClient, jsonCompat));
    }

    @Override
    public Retrofit get() {
        // Both providers are queried on every call, the client before JsonCompat. Nothing is
        // cached here.
        return provideBackupRetrofit(this.module, (OkHttpClient) clientProvider.get(), (JsonCompat) jsonCompatProvider.get());
    }
}
