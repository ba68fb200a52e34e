package app.storage;

import android.content.Context;

import javax.inject.Provider;

public final class PluginPrefsFactory implements Provider<PluginPrefs> {

  public final Provider<Context> provider;

  public PluginPrefsFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public PluginPrefs get() {
    // Each get() builds a new PluginPrefs from the current context, so no instance is shared.
    return newInstance(provider.get());
  }

  public static PluginPrefsFactory create(Provider<Context> provider) {
    return new PluginPrefsFactory(provider);
  }

  public static PluginPrefs newInstance(Context context) {
    return new PluginPrefs(context);
  }
}
