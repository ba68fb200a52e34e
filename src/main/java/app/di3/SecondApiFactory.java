package app.di3;

import app.api.ConfigApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides ConfigApi through ApiServices.createSecondApi. The base URL depends on the ApiService2
 * the provider supplies.
 */
public final class SecondApiFactory implements Provider {
  public final ApiServices holder;

  public final Provider provider;

  public SecondApiFactory(ApiServices holder, Provider provider) {
    this.holder = holder;
    this.provider = provider;
  }

  @Override
  public ConfigApi get() {
    // The cast throws ClassCastException if the provider yields anything but an ApiService2.
    return proxySecondApi(holder, (Retrofit) provider.get());
  }

  public static SecondApiFactory create(ApiServices holder, Provider provider) {
    return new SecondApiFactory(holder, provider);
  }

  public static ConfigApi proxySecondApi(ApiServices instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createSecondApi(retrofit));
  }
}
