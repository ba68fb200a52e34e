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
    public final Provider<SettingsPrefs> calloutProvider;
    public final Provider<ApiLocator> relayProvider;
    public final Provider<BlockChecker> sourceProvider;

    public EpgChannelAdapterFactory(Provider<SettingsPrefs> calloutProvider, Provider<ApiLocator> relayProvider, Provider<BlockChecker> sourceProvider) {
        this.calloutProvider = calloutProvider;
        this.relayProvider = relayProvider;
        this.sourceProvider = sourceProvider;
    }

    public static EpgChannelAdapterFactory create(Provider<SettingsPrefs> calloutProvider, Provider<ApiLocator> relayProvider, Provider<BlockChecker> sourceProvider) {
        return new EpgChannelAdapterFactory(calloutProvider, relayProvider, sourceProvider);
    }

    public static EpgChannelAdapter newInstance() {
        return new EpgChannelAdapter();
    }

    @Override
    public EpgChannelAdapter get() {
        EpgChannelAdapter instance = newInstance();
        // Dependencies are set only after construction, so the adapter's constructor must not rely
        // on them.
        EpgChannelAdapterMembersInjector.injectTracker(instance, this.calloutProvider.get());
        EpgChannelAdapterMembersInjector.injectDispatcher(instance, this.relayProvider.get());
        EpgChannelAdapterMembersInjector.injectPresenter(instance, this.sourceProvider.get());
        return instance;
    }
}
