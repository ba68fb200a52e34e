package app.advert;

import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import app.runtime.HideChannelChecker;

import app.locator.ApiLocator;

import javax.inject.Provider;

/**
 * Provider that builds a new LaunchInitializer on each get() and injects its seven fields. No
 * instance is reused.
 */
public final class LaunchInitializerFactory implements Provider<LaunchInitializer> {
  public final Provider<UpdateConfigRepository> settingsProvider;

  public final Provider<ChannelRepository> dependenciesProvider;

  public final Provider<DiySourceRepository> cacheStoreProvider;

  public final Provider<AppPrefs> deviceInfoProvider;

  public final Provider<SettingsPrefs> sourceRepositoryProvider;

  public final Provider<HideChannelChecker> initializerProvider;

  public final Provider<ApiLocator> apiLocatorProvider;

  public LaunchInitializerFactory(Provider<UpdateConfigRepository> settingsProvider,
      Provider<ChannelRepository> dependenciesProvider,
      Provider<DiySourceRepository> cacheStoreProvider, Provider<AppPrefs> deviceInfoProvider,
      Provider<SettingsPrefs> sourceRepositoryProvider,
      Provider<HideChannelChecker> initializerProvider,
      Provider<ApiLocator> apiLocatorProvider) {
    this.settingsProvider = settingsProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.initializerProvider = initializerProvider;
    this.apiLocatorProvider = apiLocatorProvider;
  }

  /**
   * Each provider is called once per get(), in field order. The initializer isn't usable until
   * every setter has run, because buildPipeline() reads these fields directly.
   */
  @Override
  public LaunchInitializer get() {
    LaunchInitializer instance = newLaunchInitializer();
    LaunchInitializerMembersInjector.setSettingsSource(instance, settingsProvider.get());
    LaunchInitializerMembersInjector.setDependencies(instance, dependenciesProvider.get());
    LaunchInitializerMembersInjector.setCacheStore(instance, cacheStoreProvider.get());
    LaunchInitializerMembersInjector.setDeviceInfo(instance, deviceInfoProvider.get());
    LaunchInitializerMembersInjector.setSourceRepository(instance, sourceRepositoryProvider.get());
    LaunchInitializerMembersInjector.setInitializer(instance, initializerProvider.get());
    LaunchInitializerMembersInjector.setApiLocator(instance, apiLocatorProvider.get());
    return instance;
  }

  /**
   * Static entry point whose arguments follow constructor order.
   */
  public static LaunchInitializerFactory create(
      Provider<UpdateConfigRepository> settingsProvider,
      Provider<ChannelRepository> dependenciesProvider,
      Provider<DiySourceRepository> cacheStoreProvider, Provider<AppPrefs> deviceInfoProvider,
      Provider<SettingsPrefs> sourceRepositoryProvider,
      Provider<HideChannelChecker> initializerProvider,
      Provider<ApiLocator> apiLocatorProvider) {
    return new LaunchInitializerFactory(settingsProvider, dependenciesProvider, cacheStoreProvider, deviceInfoProvider, sourceRepositoryProvider, initializerProvider, apiLocatorProvider);
  }

  /**
   * Uses the no-argument constructor; dependencies come only through field injection.
   */
  public static LaunchInitializer newLaunchInitializer() {
    return new LaunchInitializer();
  }
}
