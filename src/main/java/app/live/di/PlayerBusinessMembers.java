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
        instance.appPrefs = eventModel;
    }
    
    public static void injectUserModel(PlayerBusinessPresenter instance, SettingsPrefs userModel) {
        instance.settingsPrefs = userModel;
    }
    
    public static void injectConfigModel(PlayerBusinessPresenter instance, ApiLocator configModel) {
        instance.serviceLocator = configModel;
    }
    
    /**
     * Setter names do not follow the fields. injectPlayerView fills channelRepository with a
     * ChannelRepository, and injectStatsView fills playerReporter with a PlayerReporter.
     */
    public static void injectPlayerView(PlayerBusinessPresenter instance, ChannelRepository playerView) {
        instance.channelRepository = playerView;
    }
    
    public static void injectNetworkModel(PlayerBusinessPresenter instance, ShopBottomPhotoCache networkModel) {
        instance.shopBottomPhotoCache = networkModel;
    }
    
    public static void injectMessageView(PlayerBusinessPresenter instance, FileUtils messageView) {
        instance.fileUtils = messageView;
    }
    
    public static void injectPlayerBusinessModel(PlayerBusinessPresenter instance, AppLaunchReportHook playerBusinessModel) {
        instance.appLaunchReportHook = playerBusinessModel;
    }
    
    public static void injectStatsView(PlayerBusinessPresenter instance, PlayerReporter statsView) {
        instance.playerReporter = statsView;
    }
}
