package app.advert;

import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import app.runtime.HideChannelChecker;

import app.locator.ApiLocator;

/**
 * Field setters for LaunchInitializer. Each writes the matching public field without a null check,
 * so a null provider result surfaces only later, inside the launch pipeline.
 */
public abstract class LaunchInitializerMembersInjector {
  public static void setSettingsSource(LaunchInitializer instance,
      UpdateConfigRepository settingsSource) {
    instance.settingsSource = settingsSource;
  }

  public static void setDependencies(LaunchInitializer instance, ChannelRepository dependencies) {
    instance.dependencies = dependencies;
  }

  public static void setCacheStore(LaunchInitializer instance, DiySourceRepository cacheStore) {
    instance.cacheStore = cacheStore;
  }

  public static void setDeviceInfo(LaunchInitializer instance, AppPrefs deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void setSourceRepository(LaunchInitializer instance,
      SettingsPrefs sourceRepository) {
    instance.sourceRepository = sourceRepository;
  }

  public static void setInitializer(LaunchInitializer instance, HideChannelChecker initializer) {
    instance.initializer = initializer;
  }

  public static void setApiLocator(LaunchInitializer instance, ApiLocator apiLocator) {
    instance.apiLocator = apiLocator;
  }
}
