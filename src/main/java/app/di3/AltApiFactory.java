package app.di3;

import app.api.ConfigApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides ConfigApi through createThirdApi, not createAltApi. The base URL comes from whichever
 * ApiService2 the provider supplies.
 */
public final class AltApiFactory implements Provider {
  public final ApiServices holder;

  public final Provider provider;

  public AltApiFactory(ApiServices holder, Provider provider) {
    this.holder = holder;
    this.provider = provider;
  }

  @Override
  public ConfigApi get() {
    return proxyAltApi(holder, (Retrofit) provider.get());
  }

  public static AltApiFactory create(ApiServices holder, Provider provider) {
    return new AltApiFactory(holder, provider);
  }

  public static ConfigApi proxyAltApi(ApiServices instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createThirdApi(retrofit));
  }
}
