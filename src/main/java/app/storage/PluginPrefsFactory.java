/*
 * Provider that makes a new PluginPrefs from the injected Context on each get() call; unlike
 * AppPrefsFactory, it sets nothing after construction.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;

public final class PluginPrefsFactory implements Provider<PluginPrefs> {

  public final Provider<Context> contextProvider;

  public PluginPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PluginPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static PluginPrefsFactory create(Provider<Context> contextProvider) {
    return new PluginPrefsFactory(contextProvider);
  }

  public static PluginPrefs newInstance(Context context) {
    return new PluginPrefs(context);
  }
}
