/*
 * Provides nine static setters, one per dependency of LiveVideoPlayPresenter, which
 * LiveVideoPlayPresenterFactory.get() calls right after construction. Each assigns its argument
 * straight to a presenter field with no null check or validation, so a null from a provider is
 * stored as is.
 */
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

// Field setters used by LiveVideoPlayPresenterFactory.
public abstract class LiveVideoPlayMembers {
    
    /**
     * The order declared here differs from the order get() calls these setters; each writes a
     * different field, so neither order matters.
     */
    public static void injectBlockChecker(LiveVideoPlayPresenter instance, BlockChecker blockChecker) {
        instance.blockChecker = blockChecker;
    }
    
    public static void injectDiySourceRepository(LiveVideoPlayPresenter instance, DiySourceRepository diySourceRepository) {
        instance.diySourceRepository = diySourceRepository;
    }
    
    /**
     * The UpdateConfigRepository goes into configRepository.
     */
    public static void injectUpdateConfigRepository(LiveVideoPlayPresenter instance, UpdateConfigRepository updateConfigRepository) {
        instance.configRepository = updateConfigRepository;
    }
    
    /**
     * Except for the configRepository setter, every field name in this class matches the type of
     * its argument.
     */
    public static void injectApiLocator(LiveVideoPlayPresenter instance, ApiLocator apiLocator) {
        instance.apiLocator = apiLocator;
    }
    
    public static void injectJsonCompat(LiveVideoPlayPresenter instance, JsonCompat jsonCompat) {
        instance.jsonCompat = jsonCompat;
    }
    
    public static void injectSettingsPrefs(LiveVideoPlayPresenter instance, SettingsPrefs settingsPrefs) {
        instance.settingsPrefs = settingsPrefs;
    }
    
    public static void injectAppPrefs(LiveVideoPlayPresenter instance, AppPrefs appPrefs) {
        instance.appPrefs = appPrefs;
    }
    
    public static void injectPlayerReporter(LiveVideoPlayPresenter instance, PlayerReporter playerReporter) {
        instance.playerReporter = playerReporter;
    }
    
    /**
     * The channelRepository field is the first one get() fills, though its setter is declared
     * last.
     */
    public static void injectChannelRepository(LiveVideoPlayPresenter instance, ChannelRepository channelRepository) {
        instance.channelRepository = channelRepository;
    }
}
