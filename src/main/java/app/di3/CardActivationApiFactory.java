/*
 * Turns a Retrofit from retrofitProvider into a CardActivationApi through the holder's
 * createCardActivationApi. The static proxyCardActivationApi does the work both for get() and for
 * callers that already have a Retrofit.
 */
package app.di3;

import app.api.CardActivationApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides CardActivationApi through ApiServices.createCardActivationApi.
 */
public final class CardActivationApiFactory implements Provider {
  public final ApiServices holder;

  public final Provider retrofitProvider;

  public CardActivationApiFactory(ApiServices holder, Provider retrofitProvider) {
    this.holder = holder;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardActivationApi get() {
    // The provider must yield a Retrofit or this cast throws ClassCastException; it is asked
    // again on every call.
    return proxyCardActivationApi(holder, (Retrofit) retrofitProvider.get());
  }

  /**
   * Only stores the two arguments and checks neither for null, so a null holder fails later with
   * NullPointerException inside proxyCardActivationApi, at the first get().
   */
  public static CardActivationApiFactory create(ApiServices holder, Provider retrofitProvider) {
    return new CardActivationApiFactory(holder, retrofitProvider);
  }

  public static CardActivationApi proxyCardActivationApi(ApiServices instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createCardActivationApi(retrofit));
  }
}
