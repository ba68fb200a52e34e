package app.runtime;

import android.content.Context;
import app.storage.AppPrefs;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class HideChannelCheckerFactory implements Provider<HideChannelChecker> {
  public final Provider<Context> contextProvider;

  public final Provider<AppPrefs> clockProvider;

  public HideChannelCheckerFactory(Provider<Context> contextProvider,
      Provider<AppPrefs> clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public HideChannelChecker get() {
    HideChannelChecker instance = newHideChannelChecker(contextProvider.get());
    HideChannelCheckerInjector.injectClock(instance, clockProvider.get());
    return instance;
  }

  public static HideChannelCheckerFactory create(Provider<Context> contextProvider,
      Provider<AppPrefs> clockProvider) {
    return new HideChannelCheckerFactory(contextProvider, clockProvider);
  }

  public static HideChannelChecker newHideChannelChecker(Context context) {
    return new HideChannelChecker(context);
  }
}
