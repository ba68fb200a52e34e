/*
 * Builds AppPrefs objects from injected providers: get() constructs one with the supplied Context
 * and then sets its JSON converter through AppPrefsInjector.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;

import app.runtime.JsonCompat;

public final class AppPrefsFactory implements Provider<AppPrefs> {

  public final Provider<Context> contextProvider;
  public final Provider<JsonCompat> converterProvider;

  public AppPrefsFactory(Provider<Context> contextProvider,
      Provider<JsonCompat> converterProvider) {
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public AppPrefs get() {
    // Each call makes a fresh AppPrefs; instances share the stored values but not the first-use
    // cache.
    AppPrefs instance = newInstance(contextProvider.get());
    AppPrefsInjector.injectConverter(instance, converterProvider.get());
    return instance;
  }

  public static AppPrefsFactory create(
      Provider<Context> contextProvider, Provider<JsonCompat> converterProvider) {
    return new AppPrefsFactory(contextProvider, converterProvider);
  }

  /**
   * Returns an instance whose converter is still unset.
   */
  public static AppPrefs newInstance(Context context) {
    return new AppPrefs(context);
  }
}
