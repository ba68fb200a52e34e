/*
 * Assigns each dependency of a LaunchInitializer directly to its matching public field, with one
 * static setter per field, and is called by LaunchInitializerFactory.get() after construction. The
 * setters do no checks, so a null argument leaves that field null, and a later call overwrites the
 * earlier value.
 */
package app.advert;

import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import app.runtime.HideChannelChecker;

import app.locator.ApiLocator;

public abstract class LaunchInitializerMembersInjector {
  /**
   * Fills settingsSource, which buildPipeline reads first.
   */
  public static void setSettingsSource(LaunchInitializer instance,
      UpdateConfigRepository settingsSource) {
    instance.settingsSource = settingsSource;
  }

  public static void setChannelRepository(LaunchInitializer instance, ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  public static void setDiySourceRepository(LaunchInitializer instance, DiySourceRepository diySourceRepository) {
    instance.diySourceRepository = diySourceRepository;
  }

  public static void setAppPrefs(LaunchInitializer instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void setSettingsPrefs(LaunchInitializer instance,
      SettingsPrefs settingsPrefs) {
    instance.settingsPrefs = settingsPrefs;
  }

  public static void setHideChannelChecker(LaunchInitializer instance, HideChannelChecker hideChannelChecker) {
    instance.hideChannelChecker = hideChannelChecker;
  }

  public static void setApiLocator(LaunchInitializer instance, ApiLocator apiLocator) {
    instance.apiLocator = apiLocator;
  }
}
