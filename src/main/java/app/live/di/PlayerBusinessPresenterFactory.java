/*
 * Builds PlayerBusinessPresenter instances from nine providers held since construction. Each get()
 * constructs a bare presenter, draws one value from every provider in declaration order and passes
 * it to the matching PlayerBusinessMembers setter, then returns the filled presenter. Two of those
 * setters store values under different names: configManager for the UpdateConfigRepository and
 * serviceLocator for the ApiLocator.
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

import javax.inject.Provider;

// Creates a PlayerBusinessPresenter and fills its injected fields from the given providers.
public final class PlayerBusinessPresenterFactory implements Provider<PlayerBusinessPresenter> {
    /**
     * Public and final, so the providers are fixed once the constructor runs but can still be read
     * by other code.
     */
    public final Provider<UpdateConfigRepository> updateConfigRepositoryProvider;
    public final Provider<AppPrefs> appPrefsProvider;
    public final Provider<SettingsPrefs> settingsPrefsProvider;
    public final Provider<ApiLocator> apiLocatorProvider;
    public final Provider<ChannelRepository> channelRepositoryProvider;
    public final Provider<ShopBottomPhotoCache> shopBottomPhotoCacheProvider;
    public final Provider<FileUtils> fileUtilsProvider;
    public final Provider<AppLaunchReportHook> appLaunchReportHookProvider;
    public final Provider<PlayerReporter> playerReporterProvider;

    /**
     * Assigns each provider to the field of the same name and calls none of them; a null provider
     * is only noticed when get() calls it and throws a NullPointerException.
     */
    public PlayerBusinessPresenterFactory(Provider<UpdateConfigRepository> updateConfigRepositoryProvider, Provider<AppPrefs> appPrefsProvider, Provider<SettingsPrefs> settingsPrefsProvider, Provider<ApiLocator> apiLocatorProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<ShopBottomPhotoCache> shopBottomPhotoCacheProvider, Provider<FileUtils> fileUtilsProvider,
                                          Provider<AppLaunchReportHook> appLaunchReportHookProvider, Provider<PlayerReporter> playerReporterProvider) {
        this.updateConfigRepositoryProvider = updateConfigRepositoryProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.settingsPrefsProvider = settingsPrefsProvider;
        this.apiLocatorProvider = apiLocatorProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.shopBottomPhotoCacheProvider = shopBottomPhotoCacheProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.appLaunchReportHookProvider = appLaunchReportHookProvider;
        this.playerReporterProvider = playerReporterProvider;
    }

    /**
     * Passes the same nine arguments, in the same order, straight to the constructor.
     */
    public static PlayerBusinessPresenterFactory create(Provider<UpdateConfigRepository> updateConfigRepositoryProvider, Provider<AppPrefs> appPrefsProvider, Provider<SettingsPrefs> settingsPrefsProvider, Provider<ApiLocator> apiLocatorProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<ShopBottomPhotoCache> shopBottomPhotoCacheProvider, Provider<FileUtils> fileUtilsProvider,
            Provider<AppLaunchReportHook> appLaunchReportHookProvider, Provider<PlayerReporter> playerReporterProvider) {
        return new PlayerBusinessPresenterFactory(updateConfigRepositoryProvider, appPrefsProvider, settingsPrefsProvider, apiLocatorProvider, channelRepositoryProvider, shopBottomPhotoCacheProvider, fileUtilsProvider, appLaunchReportHookProvider, playerReporterProvider);
    }

    /**
     * The returned presenter has none of the nine fields set by this class, so direct callers fill
     * them via PlayerBusinessMembers.
     */
    public static PlayerBusinessPresenter newPlayerBusinessPresenter() {
        return new PlayerBusinessPresenter();
    }

    @Override
    public PlayerBusinessPresenter get() {
        // Construction comes first, so the presenter's constructor runs before any dependency is
        // assigned here.
        PlayerBusinessPresenter instance = newPlayerBusinessPresenter();
        // Each of the nine providers is called once per get(), and whether results are shared
        // across presenters is up to the provider. If one throws, the presenter built so far is
        // discarded and the exception propagates.
        PlayerBusinessMembers.injectUpdateConfigRepository(instance, updateConfigRepositoryProvider.get());
        PlayerBusinessMembers.injectAppPrefs(instance, appPrefsProvider.get());
        PlayerBusinessMembers.injectSettingsPrefs(instance, settingsPrefsProvider.get());
        PlayerBusinessMembers.injectApiLocator(instance, apiLocatorProvider.get());
        PlayerBusinessMembers.injectChannelRepository(instance, channelRepositoryProvider.get());
        PlayerBusinessMembers.injectShopBottomPhotoCache(instance, shopBottomPhotoCacheProvider.get());
        PlayerBusinessMembers.injectFileUtils(instance, fileUtilsProvider.get());
        PlayerBusinessMembers.injectAppLaunchReportHook(instance, appLaunchReportHookProvider.get());
        PlayerBusinessMembers.injectPlayerReporter(instance, playerReporterProvider.get());
        // Callers get a new presenter on every call, and this factory keeps no reference to it.
        return instance;
    }
}
