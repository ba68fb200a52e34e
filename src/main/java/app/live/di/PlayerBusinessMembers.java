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

// Field setters used by PlayerBusinessPresenterFactory.
public abstract class PlayerBusinessMembers {
    
    /**
     * The presenter lives in another package, so every field set here must stay public. A null
     * argument is stored as null.
     */
    public static void injectPlayerModel(PlayerBusinessPresenter instance, UpdateConfigRepository playerModel) {
        instance.configManager = playerModel;
    }
    
    public static void injectEventModel(PlayerBusinessPresenter instance, AppPrefs eventModel) {
        instance.blockRuleStore = eventModel;
    }
    
    public static void injectUserModel(PlayerBusinessPresenter instance, SettingsPrefs userModel) {
        instance.appInfo = userModel;
    }
    
    public static void injectConfigModel(PlayerBusinessPresenter instance, ApiLocator configModel) {
        instance.serviceLocator = configModel;
    }
    
    /**
     * Setter names do not follow the fields. injectPlayerView fills statisticsRepo with a
     * ChannelRepository, and injectStatsView fills shieldManager with a PlayerReporter.
     */
    public static void injectPlayerView(PlayerBusinessPresenter instance, ChannelRepository playerView) {
        instance.statisticsRepo = playerView;
    }
    
    public static void injectNetworkModel(PlayerBusinessPresenter instance, ShopBottomPhotoCache networkModel) {
        instance.dataStore = networkModel;
    }
    
    public static void injectMessageView(PlayerBusinessPresenter instance, FileUtils messageView) {
        instance.lifecycleTracker = messageView;
    }
    
    public static void injectPlayerBusinessModel(PlayerBusinessPresenter instance, AppLaunchReportHook playerBusinessModel) {
        instance.restartManager = playerBusinessModel;
    }
    
    public static void injectStatsView(PlayerBusinessPresenter instance, PlayerReporter statsView) {
        instance.shieldManager = statsView;
    }
}
