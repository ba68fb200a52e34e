/*
 * Supplies VerticalChannelAdapter instances for dependency injection. get() builds a fresh adapter
 * through newInstance and then fills its settings, API locator and block checker fields through
 * VerticalChannelAdapterMembersInjector, asking each Provider for its value at that moment. create
 * is a static shortcut for the constructor, and newInstance builds an adapter without any of the
 * three values.
 */
package app.channel.ui;

import javax.inject.Provider;

import app.runtime.BlockChecker;

import app.locator.ApiLocator;

import app.storage.SettingsPrefs;

public final class VerticalChannelAdapterFactory implements Provider {
    public final Provider settingsProvider;
    public final Provider apiLocatorProvider;
    public final Provider blockCheckerProvider;
    /**
     * Only stores the providers. None of them is asked for a value until get() runs, so each
     * adapter gets whatever the providers return at that later time.
     */
    public VerticalChannelAdapterFactory(Provider settingsProvider, Provider apiLocatorProvider, Provider blockCheckerProvider) {
        this.settingsProvider = settingsProvider;
        this.apiLocatorProvider = apiLocatorProvider;
        this.blockCheckerProvider = blockCheckerProvider;
    }
    /**
     * Builds a new VerticalChannelAdapter on every call and injects the three values in this order. Each
     * value is cast, so a provider of the wrong type throws ClassCastException here.
     */
    @Override
    public VerticalChannelAdapter get() {
        VerticalChannelAdapter instance = newInstance();
        VerticalChannelAdapterMembersInjector.injectSettings(instance, (SettingsPrefs) settingsProvider.get());
        VerticalChannelAdapterMembersInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
        VerticalChannelAdapterMembersInjector.injectBlockChecker(instance, (BlockChecker) blockCheckerProvider.get());
        return instance;
    }

    public static VerticalChannelAdapterFactory create(Provider settingsProvider, Provider apiLocatorProvider, Provider blockCheckerProvider) {
        return new VerticalChannelAdapterFactory(settingsProvider, apiLocatorProvider, blockCheckerProvider);
    }

    /**
     * Performs none of the injection that get() does, so an adapter made here has none of the
     * three values get() supplies.
     */
    public static VerticalChannelAdapter newInstance() {
        return new VerticalChannelAdapter();
    }
}
