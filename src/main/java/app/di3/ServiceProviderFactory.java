package app.di3;

import app.api.CardActivationApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides CardActivationApi through ApiServices.createApi.
 */
public final class ServiceProviderFactory implements Provider {
  public final ApiServices holder;

  public final Provider provider;

  public ServiceProviderFactory(ApiServices holder, Provider provider) {
    this.holder = holder;
    this.provider = provider;
  }

  @Override
  public CardActivationApi get() {
    // The provider must yield an ApiService2 or this cast throws ClassCastException; it is asked
    // again on every call.
    return proxyServiceProvider(holder, (Retrofit) provider.get());
  }

  public static ServiceProviderFactory create(ApiServices holder, Provider provider) {
    return new ServiceProviderFactory(holder, provider);
  }

  public static CardActivationApi proxyServiceProvider(ApiServices instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createApi(retrofit));
  }
}
