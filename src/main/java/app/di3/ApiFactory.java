package app.di3;

import app.api.UserApi;

import app.http.ApiService2;

import app.inject.Provider;

import app.util.Preconditions;

/**
 * Provides UserApi through ApiServices.createAltApi.
 */
public final class ApiFactory implements Provider {
  public final ApiServices holder;

  public final Provider provider;

  public ApiFactory(ApiServices holder, Provider provider) {
    this.holder = holder;
    this.provider = provider;
  }

  @Override
  public UserApi get() {
    // The cast throws ClassCastException if the provider yields anything but an ApiService2.
    return proxyApi(holder, (ApiService2) provider.get());
  }

  public static ApiFactory create(ApiServices holder, Provider provider) {
    return new ApiFactory(holder, provider);
  }

  public static UserApi proxyApi(ApiServices instance, ApiService2 retrofit) {
    return Preconditions.checkNotNull(instance.createAltApi(retrofit));
  }
}
