/*
 * Builds ChannelControlPresenter instances on demand from four providers it keeps. Each get() call
 * constructs a bare presenter, then pulls one value from every provider and hands it to the
 * matching ChannelControlMembers setter. The presenter's constructor therefore runs before any of
 * these fields are filled.
 */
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
     * Each provider supplies the type in its name; get()
     * sets apiLocator and blockChecker from them.
     */
    public final Provider<ApiLocator> apiLocatorProvider;
    public final Provider<BlockChecker> blockCheckerProvider;
    public final Provider<SettingsPrefs> settingsPrefsProvider;
    public final Provider<AdvertRepository> advertRepositoryProvider;

    /**
     * Stores the providers without calling them; nothing is fetched until get().
     */
    public ChannelControlPresenterFactory(Provider<ApiLocator> apiLocatorProvider, Provider<BlockChecker> blockCheckerProvider, Provider<SettingsPrefs> settingsPrefsProvider, Provider<AdvertRepository> advertRepositoryProvider) {
        this.apiLocatorProvider = apiLocatorProvider;
        this.blockCheckerProvider = blockCheckerProvider;
        this.settingsPrefsProvider = settingsPrefsProvider;
        this.advertRepositoryProvider = advertRepositoryProvider;
    }

    public static ChannelControlPresenterFactory create(Provider<ApiLocator> apiLocatorProvider, Provider<BlockChecker> blockCheckerProvider, Provider<SettingsPrefs> settingsPrefsProvider, Provider<AdvertRepository> advertRepositoryProvider) {
        return new ChannelControlPresenterFactory(apiLocatorProvider, blockCheckerProvider, settingsPrefsProvider, advertRepositoryProvider);
    }

    /**
     * Returns a presenter with none of the four fields set by this class, so a caller using it
     * directly must fill them through ChannelControlMembers.
     */
    public static ChannelControlPresenter newChannelControlPresenter() {
        return new ChannelControlPresenter();
    }

    @Override
    public ChannelControlPresenter get() {
        // All four fields are set, in the order apiLocator, blockChecker, settingsPrefs,
        // advertRepository. Each provider is asked once per call, so whether two presenters share
        // a value depends on that provider. If any provider's get() throws, the half-filled
        // presenter is dropped and the exception propagates.
        ChannelControlPresenter instance = newChannelControlPresenter();
        ChannelControlMembers.injectApiLocator(instance, apiLocatorProvider.get());
        ChannelControlMembers.injectBlockChecker(instance, blockCheckerProvider.get());
        ChannelControlMembers.injectSettingsPrefs(instance, settingsPrefsProvider.get());
        ChannelControlMembers.injectAdvertRepository(instance, advertRepositoryProvider.get());
        return instance;
    }
}
