/*
 * javax.inject Provider that builds a new HideChannelChecker on each get from the provided
 * Context, then sets its AppPrefs through HideChannelCheckerInjector, since the constructor does
 * not take one.
 */
package app.runtime;

import android.content.Context;
import app.storage.AppPrefs;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class HideChannelCheckerFactory implements Provider<HideChannelChecker> {
  public final Provider<Context> contextProvider;

  public final Provider<AppPrefs> appPrefsProvider;

  public HideChannelCheckerFactory(Provider<Context> contextProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.contextProvider = contextProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public HideChannelChecker get() {
    HideChannelChecker instance = newHideChannelChecker(contextProvider.get());
    // Runs after construction, so the constructor cannot use appPrefs.
    HideChannelCheckerInjector.injectAppPrefs(instance, appPrefsProvider.get());
    return instance;
  }

  public static HideChannelCheckerFactory create(Provider<Context> contextProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new HideChannelCheckerFactory(contextProvider, appPrefsProvider);
  }

  /**
   * Builds the checker without AppPrefs; callers must inject it before using isEligibleToHide.
   */
  public static HideChannelChecker newHideChannelChecker(Context context) {
    return new HideChannelChecker(context);
  }
}
