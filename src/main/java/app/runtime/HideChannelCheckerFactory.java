package app.runtime;

import android.content.Context;
import app.storage.AppPrefs;
import u2c9u1d4e.u2bb_2;

@SuppressWarnings("all")
public final class HideChannelCheckerFactory implements u2bb_2<HideChannelChecker> {
  public final u2bb_2<Context> contextProvider;

  public final u2bb_2<AppPrefs> clockProvider;

  public HideChannelCheckerFactory(u2bb_2<Context> contextProvider,
      u2bb_2<AppPrefs> clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public HideChannelChecker get() {
    HideChannelChecker instance = newHideChannelChecker(contextProvider.get());
    HideChannelCheckerInjector.injectClock(instance, clockProvider.get());
    return instance;
  }

  public static HideChannelCheckerFactory create(u2bb_2<Context> contextProvider,
      u2bb_2<AppPrefs> clockProvider) {
    return new HideChannelCheckerFactory(contextProvider, clockProvider);
  }

  public static HideChannelChecker newHideChannelChecker(Context context) {
    return new HideChannelChecker(context);
  }
}
