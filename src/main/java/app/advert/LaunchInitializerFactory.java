/*
 * Supplies LaunchInitializer instances to a javax.inject provider graph. It holds one Provider per
 * dependency. On each get() it creates a bare instance with the no-argument constructor, then
 * fills the seven public fields through LaunchInitializerMembersInjector. Instances are not cached
 * here: every call builds a new one and asks each provider again.
 */
package app.advert;

import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import app.runtime.HideChannelChecker;

import app.locator.ApiLocator;

import javax.inject.Provider;

public final class LaunchInitializerFactory implements Provider<LaunchInitializer> {
  /**
   * Supplies the UpdateConfigRepository written into the settingsSource field; the provider's name
   * differs from the field it fills.
   */
  public final Provider<UpdateConfigRepository> settingsProvider;

  public final Provider<ChannelRepository> channelRepositoryProvider;

  public final Provider<DiySourceRepository> diySourceRepositoryProvider;

  public final Provider<AppPrefs> appPrefsProvider;

  public final Provider<SettingsPrefs> settingsPrefsProvider;

  public final Provider<HideChannelChecker> hideChannelCheckerProvider;

  public final Provider<ApiLocator> apiLocatorProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get() is called.
   */
  public LaunchInitializerFactory(Provider<UpdateConfigRepository> settingsProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<DiySourceRepository> diySourceRepositoryProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<SettingsPrefs> settingsPrefsProvider,
      Provider<HideChannelChecker> hideChannelCheckerProvider,
      Provider<ApiLocator> apiLocatorProvider) {
    this.settingsProvider = settingsProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.diySourceRepositoryProvider = diySourceRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
    this.hideChannelCheckerProvider = hideChannelCheckerProvider;
    this.apiLocatorProvider = apiLocatorProvider;
  }

  @Override
  public LaunchInitializer get() {
    // The instance is returned only after all seven setters have run, so callers never see the
    // null fields the constructor leaves.
    LaunchInitializer instance = newLaunchInitializer();
    LaunchInitializerMembersInjector.setSettingsSource(instance, settingsProvider.get());
    LaunchInitializerMembersInjector.setChannelRepository(instance, channelRepositoryProvider.get());
    LaunchInitializerMembersInjector.setDiySourceRepository(instance, diySourceRepositoryProvider.get());
    LaunchInitializerMembersInjector.setAppPrefs(instance, appPrefsProvider.get());
    LaunchInitializerMembersInjector.setSettingsPrefs(instance, settingsPrefsProvider.get());
    LaunchInitializerMembersInjector.setHideChannelChecker(instance, hideChannelCheckerProvider.get());
    LaunchInitializerMembersInjector.setApiLocator(instance, apiLocatorProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor that takes the same arguments in the same order.
   */
  public static LaunchInitializerFactory create(
      Provider<UpdateConfigRepository> settingsProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<DiySourceRepository> diySourceRepositoryProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<SettingsPrefs> settingsPrefsProvider,
      Provider<HideChannelChecker> hideChannelCheckerProvider,
      Provider<ApiLocator> apiLocatorProvider) {
    return new LaunchInitializerFactory(settingsProvider, channelRepositoryProvider, diySourceRepositoryProvider, appPrefsProvider, settingsPrefsProvider, hideChannelCheckerProvider, apiLocatorProvider);
  }

  /**
   * Returns an instance with every field null. It is usable only after the members injector sets
   * the fields, as get() does.
   */
  public static LaunchInitializer newLaunchInitializer() {
    return new LaunchInitializer();
  }
}
