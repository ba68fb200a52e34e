package app.di3;

import app.api.ConfigApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides ConfigApi through createFourthApi, not createThirdApi. The base URL comes from the
 * provider's ApiService2.
 */
public final class ThirdApiFactory implements Provider {
  public final ApiServices holder;

  public final Provider provider;

  public ThirdApiFactory(ApiServices holder, Provider provider) {
    this.holder = holder;
    this.provider = provider;
  }

  @Override
  public ConfigApi get() {
    return proxyThirdApi(holder, (Retrofit) provider.get());
  }

  public static ThirdApiFactory create(ApiServices holder, Provider provider) {
    return new ThirdApiFactory(holder, provider);
  }

  public static ConfigApi proxyThirdApi(ApiServices instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createFourthApi(retrofit));
  }
}
