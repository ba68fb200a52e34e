/*
 * Supplies EpgChannelAdapter objects. newInstance() calls the no-argument constructor, then get()
 * passes SettingsPrefs, ApiLocator and BlockChecker values to EpgChannelAdapterMembersInjector in
 * that order. The providers are typed, so no casts are needed, and passing a provider in the wrong
 * slot of create() or the constructor fails to compile.
 */
package app.channel.ui;

import app.locator.ApiLocator;
import javax.inject.Provider;
import app.runtime.BlockChecker;
import app.storage.SettingsPrefs;

/**
 * Builds an EpgChannelAdapter and fills it from three providers. Each get() returns a new adapter
 * and calls every provider exactly once.
 */
public final class EpgChannelAdapterFactory implements Provider<EpgChannelAdapter> {
    public final Provider<SettingsPrefs> settingsProvider;
    public final Provider<ApiLocator> apiLocatorProvider;
    public final Provider<BlockChecker> blockCheckerProvider;

    public EpgChannelAdapterFactory(Provider<SettingsPrefs> settingsProvider, Provider<ApiLocator> apiLocatorProvider, Provider<BlockChecker> blockCheckerProvider) {
        this.settingsProvider = settingsProvider;
        this.apiLocatorProvider = apiLocatorProvider;
        this.blockCheckerProvider = blockCheckerProvider;
    }

    /**
     * Only wraps the constructor; none of the three providers is called until get().
     */
    public static EpgChannelAdapterFactory create(Provider<SettingsPrefs> settingsProvider, Provider<ApiLocator> apiLocatorProvider, Provider<BlockChecker> blockCheckerProvider) {
        return new EpgChannelAdapterFactory(settingsProvider, apiLocatorProvider, blockCheckerProvider);
    }

    /**
     * Called directly, this returns an adapter whose three injected fields are still unset.
     */
    public static EpgChannelAdapter newInstance() {
        return new EpgChannelAdapter();
    }

    @Override
    public EpgChannelAdapter get() {
        EpgChannelAdapter instance = newInstance();
        // Dependencies are set only after construction, so the adapter's constructor must not rely
        // on them.
        EpgChannelAdapterMembersInjector.injectSettings(instance, this.settingsProvider.get());
        EpgChannelAdapterMembersInjector.injectApiLocator(instance, this.apiLocatorProvider.get());
        EpgChannelAdapterMembersInjector.injectBlockChecker(instance, this.blockCheckerProvider.get());
        return instance;
    }
}
