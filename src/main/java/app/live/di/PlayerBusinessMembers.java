/*
 * Holds nine static setters that PlayerBusinessPresenterFactory.get() uses to fill a
 * PlayerBusinessPresenter after construction. Each copies its argument into one presenter field
 * with no null check, so whatever the provider returns, null included, is what the presenter sees.
 */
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
     * The UpdateConfigRepository is stored in configManager, a field name that differs from the
     * setter's.
     */
    public static void injectUpdateConfigRepository(PlayerBusinessPresenter instance, UpdateConfigRepository updateConfigRepository) {
        instance.configManager = updateConfigRepository;
    }
    
    public static void injectAppPrefs(PlayerBusinessPresenter instance, AppPrefs appPrefs) {
        instance.appPrefs = appPrefs;
    }
    
    public static void injectSettingsPrefs(PlayerBusinessPresenter instance, SettingsPrefs settingsPrefs) {
        instance.settingsPrefs = settingsPrefs;
    }
    
    /**
     * The ApiLocator is stored in serviceLocator, not in a field named apiLocator as in
     * ChannelControlMembers and LiveVideoPlayMembers.
     */
    public static void injectApiLocator(PlayerBusinessPresenter instance, ApiLocator apiLocator) {
        instance.serviceLocator = apiLocator;
    }
    
    public static void injectChannelRepository(PlayerBusinessPresenter instance, ChannelRepository channelRepository) {
        instance.channelRepository = channelRepository;
    }
    
    /**
     * From here to the end, each setter writes to a field named after its argument's type.
     */
    public static void injectShopBottomPhotoCache(PlayerBusinessPresenter instance, ShopBottomPhotoCache shopBottomPhotoCache) {
        instance.shopBottomPhotoCache = shopBottomPhotoCache;
    }
    
    public static void injectFileUtils(PlayerBusinessPresenter instance, FileUtils fileUtils) {
        instance.fileUtils = fileUtils;
    }
    
    public static void injectAppLaunchReportHook(PlayerBusinessPresenter instance, AppLaunchReportHook appLaunchReportHook) {
        instance.appLaunchReportHook = appLaunchReportHook;
    }
    
    public static void injectPlayerReporter(PlayerBusinessPresenter instance, PlayerReporter playerReporter) {
        instance.playerReporter = playerReporter;
    }
}
