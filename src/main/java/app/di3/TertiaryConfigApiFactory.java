/*
 * Produces the ConfigApi that createTertiaryConfigApi builds from a Retrofit supplied by
 * retrofitProvider. The static proxyTertiaryConfigApi does the building for get() and for direct
 * callers.
 */
package app.di3;

import app.api.ConfigApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides ConfigApi through ApiServices.createTertiaryConfigApi. The base URL comes from the
 * provider's Retrofit.
 */
public final class TertiaryConfigApiFactory implements Provider {
  public final ApiServices holder;

  public final Provider retrofitProvider;

  public TertiaryConfigApiFactory(ApiServices holder, Provider retrofitProvider) {
    this.holder = holder;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    // The cast throws ClassCastException if retrofitProvider yields anything but a Retrofit, and
    // the provider is asked again on every call.
    return proxyTertiaryConfigApi(holder, (Retrofit) retrofitProvider.get());
  }

  public static TertiaryConfigApiFactory create(ApiServices holder, Provider retrofitProvider) {
    return new TertiaryConfigApiFactory(holder, retrofitProvider);
  }

  public static ConfigApi proxyTertiaryConfigApi(ApiServices instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createTertiaryConfigApi(retrofit));
  }
}
