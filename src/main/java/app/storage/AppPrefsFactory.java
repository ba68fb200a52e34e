package app.storage;

import android.content.Context;

import javax.inject.Provider;

import app.runtime.JsonCompat;

public final class AppPrefsFactory implements Provider<AppPrefs> {

  public final Provider<Context> contextProvider;
  public final Provider<JsonCompat> helperProvider;

  public AppPrefsFactory(Provider<Context> contextProvider,
      Provider<JsonCompat> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AppPrefs get() {
    // The converter is injected after construction. Until then it is null, and the hidden-channel
    // methods of AppPrefs would throw NullPointerException.
    AppPrefs instance = newInstance(contextProvider.get());
    AppPrefsInjector.injectConverter(instance, helperProvider.get());
    return instance;
  }

  public static AppPrefsFactory create(
      Provider<Context> contextProvider, Provider<JsonCompat> helperProvider) {
    return new AppPrefsFactory(contextProvider, helperProvider);
  }

  public static AppPrefs newInstance(Context context) {
    return new AppPrefs(context);
  }
}
