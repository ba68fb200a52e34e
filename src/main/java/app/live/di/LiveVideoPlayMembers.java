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
     * Each setter is a plain write to a public field of a presenter in another package, so those
     * fields must remain public. A null argument is stored as null.
     */
    public static void injectPlayerModel(LiveVideoPlayPresenter instance, BlockChecker playerModel) {
        instance.blockChecker = playerModel;
    }
    
    public static void injectVideoModel(LiveVideoPlayPresenter instance, DiySourceRepository videoModel) {
        instance.diySourceRepository = videoModel;
    }
    
    /**
     * The UpdateConfigRepository goes into configRepository, even though the setter is named for a
     * channel model.
     */
    public static void injectChannelModel(LiveVideoPlayPresenter instance, UpdateConfigRepository channelModel) {
        instance.configRepository = channelModel;
    }
    
    public static void injectConfigModel(LiveVideoPlayPresenter instance, ApiLocator configModel) {
        instance.apiLocator = configModel;
    }
    
    public static void injectStatsModel(LiveVideoPlayPresenter instance, JsonCompat statsModel) {
        instance.jsonCompat = statsModel;
    }
    
    public static void injectUserModel(LiveVideoPlayPresenter instance, SettingsPrefs userModel) {
        instance.settingsPrefs = userModel;
    }
    
    public static void injectLiveView(LiveVideoPlayPresenter instance, AppPrefs liveView) {
        instance.appPrefs = liveView;
    }
    
    public static void injectMessageView(LiveVideoPlayPresenter instance, PlayerReporter messageView) {
        instance.playerReporter = messageView;
    }
    
    public static void injectPlayerView(LiveVideoPlayPresenter instance, ChannelRepository playerView) {
        instance.channelRepository = playerView;
    }
}
