/*
 * Produces a UserApi from the holder's createUserApi, using a Retrofit that retrofitProvider
 * supplies on each get(). proxyUserApi does the building and can also be called directly.
 */
package app.di3;

import app.api.UserApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides UserApi through ApiServices.createUserApi.
 */
public final class UserApiFactory implements Provider {
  public final ApiServices holder;

  public final Provider retrofitProvider;

  public UserApiFactory(ApiServices holder, Provider retrofitProvider) {
    this.holder = holder;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // The cast throws ClassCastException if the provider yields anything but a Retrofit.
    return proxyUserApi(holder, (Retrofit) retrofitProvider.get());
  }

  public static UserApiFactory create(ApiServices holder, Provider retrofitProvider) {
    return new UserApiFactory(holder, retrofitProvider);
  }

  /**
   * Returns the holder's result after Preconditions.checkNotNull, and a null instance throws
   * NullPointerException before createUserApi runs.
   */
  public static UserApi proxyUserApi(ApiServices instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createUserApi(retrofit));
  }
}
