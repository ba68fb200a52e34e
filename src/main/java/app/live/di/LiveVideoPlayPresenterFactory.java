package app.live.di;

import com.lansatec.app.ui.live.presenter.LiveVideoPlayPresenter;

import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.report.PlayerReporter;
import app.runtime.BlockChecker;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import javax.inject.Provider;

// Creates a LiveVideoPlayPresenter and fills its injected fields from the given providers.
public final class LiveVideoPlayPresenterFactory implements Provider<LiveVideoPlayPresenter> {
    /**
     * Provider names do not follow their types. statsProvider supplies BlockChecker,
     * channelProvider JsonCompat, and eventProvider AppPrefs. Each type appears once, so a
     * misplaced argument fails to compile.
     */
    public final Provider<ChannelRepository> playerProvider;
    public final Provider<DiySourceRepository> viewProvider;
    public final Provider<UpdateConfigRepository> modelProvider;
    public final Provider<ApiLocator> configProvider;
    public final Provider<BlockChecker> statsProvider;
    public final Provider<SettingsPrefs> userProvider;
    public final Provider<JsonCompat> channelProvider;
    public final Provider<PlayerReporter> messageProvider;
    public final Provider<AppPrefs> eventProvider;

    /**
     * Parameter order is shared with create(). Providers are stored without null checks, so a null
     * one surfaces as a NullPointerException in get().
     */
    public LiveVideoPlayPresenterFactory(Provider<ChannelRepository> playerProvider, Provider<DiySourceRepository> viewProvider, Provider<UpdateConfigRepository> modelProvider, Provider<ApiLocator> configProvider, Provider<BlockChecker> statsProvider, Provider<SettingsPrefs> userProvider, Provider<JsonCompat> channelProvider,
                                         Provider<PlayerReporter> messageProvider, Provider<AppPrefs> eventProvider) {
        this.playerProvider = playerProvider;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.configProvider = configProvider;
        this.statsProvider = statsProvider;
        this.userProvider = userProvider;
        this.channelProvider = channelProvider;
        this.messageProvider = messageProvider;
        this.eventProvider = eventProvider;
    }

    public static LiveVideoPlayPresenterFactory create(Provider<ChannelRepository> playerProvider, Provider<DiySourceRepository> viewProvider, Provider<UpdateConfigRepository> modelProvider, Provider<ApiLocator> configProvider, Provider<BlockChecker> statsProvider, Provider<SettingsPrefs> userProvider, Provider<JsonCompat> channelProvider,
            Provider<PlayerReporter> messageProvider, Provider<AppPrefs> eventProvider) {
        return new LiveVideoPlayPresenterFactory(playerProvider, viewProvider, modelProvider, configProvider, statsProvider, userProvider, channelProvider, messageProvider, eventProvider);
    }

    public static LiveVideoPlayPresenter newLiveVideoPlayPresenter() {
        return new LiveVideoPlayPresenter();
    }

    @Override
    public LiveVideoPlayPresenter get() {
        // A new presenter is built on each call. Injection follows the factory's field order, not
        // the order of setters in LiveVideoPlayMembers.
        LiveVideoPlayPresenter instance = newLiveVideoPlayPresenter();
        LiveVideoPlayMembers.injectPlayerView(instance, playerProvider.get());
        LiveVideoPlayMembers.injectVideoModel(instance, viewProvider.get());
        LiveVideoPlayMembers.injectChannelModel(instance, modelProvider.get());
        LiveVideoPlayMembers.injectConfigModel(instance, configProvider.get());
        // injectPlayerModel receives the BlockChecker and sets blockChecker.
        LiveVideoPlayMembers.injectPlayerModel(instance, statsProvider.get());
        LiveVideoPlayMembers.injectUserModel(instance, userProvider.get());
        LiveVideoPlayMembers.injectStatsModel(instance, channelProvider.get());
        LiveVideoPlayMembers.injectMessageView(instance, messageProvider.get());
        LiveVideoPlayMembers.injectLiveView(instance, eventProvider.get());
        return instance;
    }
}
