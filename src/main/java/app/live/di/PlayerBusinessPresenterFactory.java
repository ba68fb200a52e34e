package app.live.di;

import com.lansatec.app.ui.live.presenter.PlayerBusinessPresenter;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.report.AppLaunchReportHook;
import app.report.PlayerReporter;
import app.runtime.ShopBottomPhotoCache;
import app.storage.AppPrefs;
import app.storage.FileUtils;
import app.storage.SettingsPrefs;

import javax.inject.Provider;

// Creates a PlayerBusinessPresenter and fills its injected fields from the given providers.
public final class PlayerBusinessPresenterFactory implements Provider<PlayerBusinessPresenter> {
    /**
     * Provider names do not follow their types. statsProvider supplies ApiLocator and
     * networkProvider supplies PlayerReporter, so match providers by type when editing.
     */
    public final Provider<UpdateConfigRepository> playerProvider;
    public final Provider<AppPrefs> viewProvider;
    public final Provider<SettingsPrefs> modelProvider;
    public final Provider<ApiLocator> statsProvider;
    public final Provider<ChannelRepository> configProvider;
    public final Provider<ShopBottomPhotoCache> eventProvider;
    public final Provider<FileUtils> messageProvider;
    public final Provider<AppLaunchReportHook> userProvider;
    public final Provider<PlayerReporter> networkProvider;

    /**
     * Parameter order is shared with create(). All nine types differ, so a swapped argument fails
     * to compile. No null checks are made here.
     */
    public PlayerBusinessPresenterFactory(Provider<UpdateConfigRepository> playerProvider, Provider<AppPrefs> viewProvider, Provider<SettingsPrefs> modelProvider, Provider<ApiLocator> statsProvider, Provider<ChannelRepository> configProvider, Provider<ShopBottomPhotoCache> eventProvider, Provider<FileUtils> messageProvider,
                                          Provider<AppLaunchReportHook> userProvider, Provider<PlayerReporter> networkProvider) {
        this.playerProvider = playerProvider;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.statsProvider = statsProvider;
        this.configProvider = configProvider;
        this.eventProvider = eventProvider;
        this.messageProvider = messageProvider;
        this.userProvider = userProvider;
        this.networkProvider = networkProvider;
    }

    public static PlayerBusinessPresenterFactory create(Provider<UpdateConfigRepository> playerProvider, Provider<AppPrefs> viewProvider, Provider<SettingsPrefs> modelProvider, Provider<ApiLocator> statsProvider, Provider<ChannelRepository> configProvider, Provider<ShopBottomPhotoCache> eventProvider, Provider<FileUtils> messageProvider,
            Provider<AppLaunchReportHook> userProvider, Provider<PlayerReporter> networkProvider) {
        return new PlayerBusinessPresenterFactory(playerProvider, viewProvider, modelProvider, statsProvider, configProvider, eventProvider, messageProvider, userProvider, networkProvider);
    }

    public static PlayerBusinessPresenter newPlayerBusinessPresenter() {
        return new PlayerBusinessPresenter();
    }

    @Override
    public PlayerBusinessPresenter get() {
        // A new presenter is built on each call, and each provider is asked once. If a provider
        // throws, the partly filled instance is never returned.
        PlayerBusinessPresenter instance = newPlayerBusinessPresenter();
        PlayerBusinessMembers.injectPlayerModel(instance, playerProvider.get());
        // viewProvider's AppPrefs goes into appPrefs through injectEventModel.
        PlayerBusinessMembers.injectEventModel(instance, viewProvider.get());
        PlayerBusinessMembers.injectUserModel(instance, modelProvider.get());
        PlayerBusinessMembers.injectConfigModel(instance, statsProvider.get());
        PlayerBusinessMembers.injectPlayerView(instance, configProvider.get());
        PlayerBusinessMembers.injectNetworkModel(instance, eventProvider.get());
        PlayerBusinessMembers.injectMessageView(instance, messageProvider.get());
        PlayerBusinessMembers.injectPlayerBusinessModel(instance, userProvider.get());
        PlayerBusinessMembers.injectStatsView(instance, networkProvider.get());
        return instance;
    }
}
