/*
 * Builds ClickEventReportHook instances. get() passes the first provider's context to the
 * constructor, which uses it only for ScreenPrefs, and then injects a context, the settings and
 * the API locator from the other three providers. The two context providers are separate, so the
 * constructor and the context field may receive different objects.
 */
package app.report;

import android.content.Context;

import app.locator.ApiLocator;
import javax.inject.Provider;
import app.storage.SettingsPrefs;

public final class ClickEventReportHook_Factory implements Provider {
  public final Provider contextProvider;

  public final Provider memberContextProvider;
 public final Provider settingsProvider;

 public final Provider apiLocatorProvider;

 public ClickEventReportHook_Factory(Provider contextProvider,
     Provider memberContextProvider, Provider settingsProvider,
     Provider apiLocatorProvider) {
  this.contextProvider = contextProvider;
  this.memberContextProvider = memberContextProvider;
  this.settingsProvider = settingsProvider;
  this.apiLocatorProvider = apiLocatorProvider;
 }

 public static ClickEventReportHook_Factory create(Provider contextProvider,
     Provider memberContextProvider, Provider settingsProvider,
     Provider apiLocatorProvider) {
  return new ClickEventReportHook_Factory(contextProvider, memberContextProvider, settingsProvider, apiLocatorProvider);
 }

 public static ClickEventReportHook newInstance(Context context) {
  return new ClickEventReportHook(context);
 }

 @Override
 public ClickEventReportHook get() {
  // Construction must come first because the injectors write into the new instance; the order of
  // the three injections does not matter, since each sets an independent field.
  ClickEventReportHook instance = newInstance((Context) contextProvider.get());
  ClickEventReportHook_MembersInjector.injectContext(instance, (Context) memberContextProvider.get());
  ClickEventReportHook_MembersInjector.injectSettings(instance, (SettingsPrefs) settingsProvider.get());
  ClickEventReportHook_MembersInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
  return instance;
 }
}
