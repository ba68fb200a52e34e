/*
 * Builds ChannelAdapter objects in two steps. The ApiLocator goes into the constructor, then
 * SettingsPrefs is set through ChannelAdapterMembersInjector. Both providers are untyped, so their
 * values are cast, and a wrong type throws ClassCastException in get().
 */
package app.channel.ui;

import app.storage.SettingsPrefs;
import app.locator.ApiLocator;
import javax.inject.Provider;

public final class ChannelAdapterProvider implements Provider {
    public final Provider apiLocatorProvider;
    public final Provider settingsProvider;

    public ChannelAdapterProvider(Provider apiLocatorProvider, Provider settingsProvider) {
        this.apiLocatorProvider = apiLocatorProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ChannelAdapterProvider of(Provider apiLocatorProvider, Provider settingsProvider) {
        return new ChannelAdapterProvider(apiLocatorProvider, settingsProvider);
    }

    public static ChannelAdapter create(ApiLocator apiLocator){
        return new ChannelAdapter(apiLocator);
    }

    @Override
    public ChannelAdapter get() {
        // The locator is fetched and used first, so settings is still unset while the adapter's
        // constructor runs.
        ChannelAdapter instance = create((ApiLocator) apiLocatorProvider.get());
        ChannelAdapterMembersInjector.injectSettings(instance, (SettingsPrefs) settingsProvider.get());
        return instance;
    }
}
