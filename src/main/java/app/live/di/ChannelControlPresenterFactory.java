package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelControlPresenter;

import app.advert.AdvertRepository;
import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.storage.SettingsPrefs;

import javax.inject.Provider;

// Creates a ChannelControlPresenter and fills its injected fields from the given providers.
public final class ChannelControlPresenterFactory implements Provider<ChannelControlPresenter> {
    /**
     * viewProvider supplies ApiLocator and modelProvider supplies BlockChecker. Go by type: get()
     * sets apiLocator and blockChecker from them.
     */
    public final Provider<ApiLocator> viewProvider;
    public final Provider<BlockChecker> modelProvider;
    public final Provider<SettingsPrefs> configProvider;
    public final Provider<AdvertRepository> channelProvider;

    /**
     * The four types are distinct, so swapped arguments fail to compile. Providers are stored
     * without null checks.
     */
    public ChannelControlPresenterFactory(Provider<ApiLocator> viewProvider, Provider<BlockChecker> modelProvider, Provider<SettingsPrefs> configProvider, Provider<AdvertRepository> channelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.configProvider = configProvider;
        this.channelProvider = channelProvider;
    }

    public static ChannelControlPresenterFactory create(Provider<ApiLocator> viewProvider, Provider<BlockChecker> modelProvider, Provider<SettingsPrefs> configProvider, Provider<AdvertRepository> channelProvider) {
        return new ChannelControlPresenterFactory(viewProvider, modelProvider, configProvider, channelProvider);
    }

    public static ChannelControlPresenter newChannelControlPresenter() {
        return new ChannelControlPresenter();
    }

    @Override
    public ChannelControlPresenter get() {
        // A new presenter is built on each call, and each provider is asked once. If a provider
        // throws, no instance is returned.
        ChannelControlPresenter instance = newChannelControlPresenter();
        ChannelControlMembers.injectConfigModel(instance, viewProvider.get());
        ChannelControlMembers.injectChannelModel(instance, modelProvider.get());
        ChannelControlMembers.injectUserModel(instance, configProvider.get());
        ChannelControlMembers.injectControlModel(instance, channelProvider.get());
        return instance;
    }
}
