package app.channel.ui;

import javax.inject.Provider;

import app.runtime.BlockChecker;

import app.locator.ApiLocator;

import app.storage.SettingsPrefs;

public final class VerticalChannelAdapterFactory implements Provider {
    public final Provider settingsProvider;
    public final Provider relayProvider;
    public final Provider presenterProvider;
    public VerticalChannelAdapterFactory(Provider settingsProvider, Provider relayProvider, Provider presenterProvider) {
        this.settingsProvider = settingsProvider;
        this.relayProvider = relayProvider;
        this.presenterProvider = presenterProvider;
    }
    /**
     * Builds a new VerticalChannelAdapter on every call and injects the three values in this order. Each
     * value is cast, so a provider of the wrong type throws ClassCastException here.
     */
    @Override
    public VerticalChannelAdapter get() {
        VerticalChannelAdapter instance = newInstance();
        VerticalChannelAdapterMembersInjector.injectCallback(instance, (SettingsPrefs) settingsProvider.get());
        VerticalChannelAdapterMembersInjector.injectRelay(instance, (ApiLocator) relayProvider.get());
        VerticalChannelAdapterMembersInjector.injectSource(instance, (BlockChecker) presenterProvider.get());
        return instance;
    }

    public static VerticalChannelAdapterFactory create(Provider settingsProvider, Provider relayProvider, Provider presenterProvider) {
        return new VerticalChannelAdapterFactory(settingsProvider, relayProvider, presenterProvider);
    }

    public static VerticalChannelAdapter newInstance() {
        return new VerticalChannelAdapter();
    }
}
