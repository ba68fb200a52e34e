/*
 * Produces the ConfigApi that createPrimaryConfigApi builds from a Retrofit, which
 * retrofitProvider supplies again on each get(). proxyPrimaryConfigApi does the building and can
 * also be called directly with a Retrofit in hand.
 */
package app.di3;

import app.api.ConfigApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides ConfigApi through ApiServices.createPrimaryConfigApi. The base URL depends on the
 * Retrofit the provider supplies.
 */
public final class PrimaryConfigApiFactory implements Provider {
  public final ApiServices holder;

  public final Provider retrofitProvider;

  public PrimaryConfigApiFactory(ApiServices holder, Provider retrofitProvider) {
    this.holder = holder;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    // The cast throws ClassCastException if the provider yields anything but a Retrofit.
    return proxyPrimaryConfigApi(holder, (Retrofit) retrofitProvider.get());
  }

  public static PrimaryConfigApiFactory create(ApiServices holder, Provider retrofitProvider) {
    return new PrimaryConfigApiFactory(holder, retrofitProvider);
  }

  /**
   * Returns the holder's result after Preconditions.checkNotNull, and a null instance throws
   * NullPointerException before createPrimaryConfigApi runs.
   */
  public static ConfigApi proxyPrimaryConfigApi(ApiServices instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createPrimaryConfigApi(retrofit));
  }
}
