package app.storage;

import android.content.Context;
import javax.inject.Provider;

public final class ChannelManagerProvider implements Provider<SettingsPrefs> {
    public final Provider<Context> contextProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<AppPrefs> optionsProvider;

    public ChannelManagerProvider(Provider<Context> contextProvider,
                                  Provider<Context> appContextProvider,
                                  Provider<AppPrefs> optionsProvider) {
        this.contextProvider = contextProvider;
        this.appContextProvider = appContextProvider;
        this.optionsProvider = optionsProvider;
    }

    public static ChannelManagerProvider of(Provider<Context> contextProvider,
                                            Provider<Context> appContextProvider,
                                            Provider<AppPrefs> optionsProvider) {
        return new ChannelManagerProvider(contextProvider, appContextProvider, optionsProvider);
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
        ChannelManagerBinder.setContext(instance, appContextProvider.get());
        ChannelManagerBinder.setOptions(instance, optionsProvider.get());
        return instance;
    }
}
