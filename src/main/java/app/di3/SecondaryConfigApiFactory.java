/*
 * Produces the ConfigApi that createSecondaryConfigApi builds from a Retrofit supplied by
 * retrofitProvider. The static proxySecondaryConfigApi does the building for get() and for direct
 * callers.
 */
package app.di3;

import app.api.ConfigApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides ConfigApi through ApiServices.createSecondaryConfigApi. The base URL comes from
 * whichever Retrofit the provider supplies.
 */
public final class SecondaryConfigApiFactory implements Provider {
  public final ApiServices holder;

  public final Provider retrofitProvider;

  public SecondaryConfigApiFactory(ApiServices holder, Provider retrofitProvider) {
    this.holder = holder;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    // The cast throws ClassCastException if retrofitProvider yields anything but a Retrofit, and
    // the provider is asked again on every call.
    return proxySecondaryConfigApi(holder, (Retrofit) retrofitProvider.get());
  }

  public static SecondaryConfigApiFactory create(ApiServices holder, Provider retrofitProvider) {
    return new SecondaryConfigApiFactory(holder, retrofitProvider);
  }

  public static ConfigApi proxySecondaryConfigApi(ApiServices instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createSecondaryConfigApi(retrofit));
  }
}
