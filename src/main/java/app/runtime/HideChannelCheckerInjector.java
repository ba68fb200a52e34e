package app.runtime;

import app.storage.AppPrefs;

public abstract class HideChannelCheckerInjector {
  public static void injectClock(HideChannelChecker instance, AppPrefs clock) {
    instance.clock = clock;
  }
}
