/*
 * Provider that assembles a MemberRepository. get builds it from the first Context provider, which
 * opens its preferences, then sets the member API, card-activation API, HTTP client, API locator
 * and the second Context through MemberRepositoryInjector. Each get call makes a new repository.
 * The raw providers are cast to the expected types, so a provider of the wrong type fails with
 * ClassCastException.
 */
package app.advert;

import android.content.Context;

import app.api.CardActivationApi;
import app.api.UserApi;
import javax.inject.Provider;
import app.locator.ApiLocator;

import okhttp3.OkHttpClient;

public final class MemberRepositoryFactory implements Provider {
  public final Provider contextProvider;
  public final Provider memberApiProvider;
  public final Provider orderApiProvider;
  public final Provider httpClientProvider;
  public final Provider componentManagerProvider;
  /**
   * Supplies the Context kept in the repository's context field, which is used to read the
   * "oss_server" preferences; contextProvider only feeds the constructor.
   */
  public final Provider appContextProvider;

  public MemberRepositoryFactory(Provider contextProvider, Provider memberApiProvider,
      Provider orderApiProvider, Provider httpClientProvider, Provider componentManagerProvider,
      Provider appContextProvider) {
    this.contextProvider = contextProvider;
    this.memberApiProvider = memberApiProvider;
    this.orderApiProvider = orderApiProvider;
    this.httpClientProvider = httpClientProvider;
    this.componentManagerProvider = componentManagerProvider;
    this.appContextProvider = appContextProvider;
  }


  @Override
  public MemberRepository get() {
    // Construction comes first because the constructor needs a Context to open the member
    // preferences before the remaining fields are set.
    MemberRepository instance = newMemberRepository((Context) contextProvider.get());
    MemberRepositoryInjector.setMemberApi(instance, (UserApi) memberApiProvider.get());
    MemberRepositoryInjector.setOrderApi(instance, (CardActivationApi) orderApiProvider.get());
    MemberRepositoryInjector.setHttpClient(instance, (OkHttpClient) httpClientProvider.get());
    MemberRepositoryInjector.setComponentManager(instance, (ApiLocator) componentManagerProvider.get());
    MemberRepositoryInjector.setContext(instance, (Context) appContextProvider.get());
    return instance;
  }

  public static MemberRepositoryFactory create(Provider contextProvider,
      Provider memberApiProvider, Provider orderApiProvider, Provider httpClientProvider,
      Provider componentManagerProvider, Provider appContextProvider) {
    return new MemberRepositoryFactory(contextProvider, memberApiProvider, orderApiProvider, httpClientProvider, componentManagerProvider, appContextProvider);
  }

  public static MemberRepository newMemberRepository(Context context) {
    return new MemberRepository(context);
  }
}
