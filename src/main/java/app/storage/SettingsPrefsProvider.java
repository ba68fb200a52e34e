/*
 * Builds SettingsPrefs objects for injection. create runs the constructor with one context, and
 * get then sets the context and appPrefs fields through SettingsPrefsBinder. of only wraps three
 * providers in a new instance, and get keeps no instance of its own between calls.
 */
package app.storage;

import android.content.Context;
import javax.inject.Provider;

public final class SettingsPrefsProvider implements Provider<SettingsPrefs> {
    public final Provider<Context> contextProvider;
    /**
     * Its value is written to the context field after construction, so it is the context left in
     * that field, even if the constructor stored another.
     */
    public final Provider<Context> appContextProvider;
    public final Provider<AppPrefs> appPrefsProvider;

    public SettingsPrefsProvider(Provider<Context> contextProvider,
                                 Provider<Context> appContextProvider,
                                 Provider<AppPrefs> appPrefsProvider) {
        this.contextProvider = contextProvider;
        this.appContextProvider = appContextProvider;
        this.appPrefsProvider = appPrefsProvider;
    }

    public static SettingsPrefsProvider of(Provider<Context> contextProvider,
                                           Provider<Context> appContextProvider,
                                           Provider<AppPrefs> appPrefsProvider) {
        return new SettingsPrefsProvider(contextProvider, appContextProvider, appPrefsProvider);
    }

    public static SettingsPrefs create(Context context) {
        return new SettingsPrefs(context);
    }

    @Override
    public SettingsPrefs get() {
        // The constructor receives contextProvider's value. The fields set afterwards then take
        // appContextProvider's context and the options, and a new SettingsPrefs is built on every
        // get().
        SettingsPrefs instance = create(contextProvider.get());
        SettingsPrefsBinder.setContext(instance, appContextProvider.get());
        SettingsPrefsBinder.setAppPrefs(instance, appPrefsProvider.get());
        return instance;
    }
}
