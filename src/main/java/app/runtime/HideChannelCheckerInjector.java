/*
 * Assigns the AppPrefs field of a constructed HideChannelChecker.
 */
package app.runtime;

import app.storage.AppPrefs;

public abstract class HideChannelCheckerInjector {
  public static void injectAppPrefs(HideChannelChecker instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
