/*
 * Static setters that write a MemberRepository's public dependency fields after construction.
 * MemberRepositoryFactory calls all five before returning the instance, and the repository's
 * network methods read these fields, so each must be set before those methods run.
 */
package app.advert;

import android.content.Context;

import app.api.CardActivationApi;
import app.api.UserApi;
import app.locator.ApiLocator;

import okhttp3.OkHttpClient;

public abstract class MemberRepositoryInjector {
  public static void setContext(MemberRepository instance, Context context) {
    instance.context = context;
  }

  public static void setOrderApi(MemberRepository instance, CardActivationApi orderApi) {
    instance.orderApi = orderApi;
  }

  public static void setMemberApi(MemberRepository instance, UserApi memberApi) {
    instance.memberApi = memberApi;
  }

  public static void setHttpClient(MemberRepository instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void setComponentManager(MemberRepository instance,
      ApiLocator componentManager) {
    instance.componentManager = componentManager;
  }
}
