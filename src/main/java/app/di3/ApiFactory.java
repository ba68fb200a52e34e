package app.di3;

import app.api.UserApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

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
    return proxyApi(holder, (Retrofit) provider.get());
  }

  public static ApiFactory create(ApiServices holder, Provider provider) {
    return new ApiFactory(holder, provider);
  }

  public static UserApi proxyApi(ApiServices instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createAltApi(retrofit));
  }
}
