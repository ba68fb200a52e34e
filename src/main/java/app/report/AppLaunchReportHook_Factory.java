/*
 * Builds AppLaunchReportHook instances for the dependency graph. get() calls the no-argument
 * constructor and then injects the context and API locator taken from the two providers. Each
 * get() returns a fresh instance, so the once-only reported flag holds per instance.
 */
package app.report;

import android.content.Context;

import app.locator.ApiLocator;
import javax.inject.Provider;

public final class AppLaunchReportHook_Factory implements Provider {
  public final Provider contextProvider;
  public final Provider apiLocatorProvider;

  public AppLaunchReportHook_Factory(Provider contextProvider, Provider apiLocatorProvider) {
    this.contextProvider = contextProvider;
    this.apiLocatorProvider = apiLocatorProvider;
  }

  public static AppLaunchReportHook_Factory create(Provider contextProvider,
      Provider apiLocatorProvider) {
    return new AppLaunchReportHook_Factory(contextProvider, apiLocatorProvider);
  }

  public static AppLaunchReportHook newInstance() {
    return new AppLaunchReportHook();
  }

  @Override
  public AppLaunchReportHook get() {
    // The providers are raw, so their results are cast; a provider that yields the wrong type
    // fails here with ClassCastException.
    AppLaunchReportHook instance = newInstance();
    AppLaunchReportHook_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    AppLaunchReportHook_MembersInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
    return instance;
  }
}
