package app.live.di;

import com.lansatec.app.ui.live.presenter.LiveCorePresenter;

import app.advert.MemberRepository;
import app.advert.UpdateConfigRepository;
import app.storage.AppPrefs;
import app.storage.FileUtils;
import app.storage.SettingsPrefs;

// Field setters used by LiveCorePresenterFactory.
public abstract class LiveCorePresenterMembers {
    
    /**
     * Each setter writes one field directly, with no null check. Setter names do not always match
     * the field: injectLiveView fills userSettings.
     */
    public static void injectLiveView(LiveCorePresenter instance, AppPrefs liveView) {
        instance.userSettings = liveView;
    }
    
    public static void injectPlayerModel(LiveCorePresenter instance, UpdateConfigRepository playerModel) {
        instance.configRepository = playerModel;
    }
    
    public static void injectChannelModel(LiveCorePresenter instance, MemberRepository channelModel) {
        instance.userRepository = channelModel;
    }
    
    public static void injectAdvertModel(LiveCorePresenter instance, SettingsPrefs advertModel) {
        instance.appSettings = advertModel;
    }
    
    /**
     * The setters are independent assignments, so the order in which the factory calls them does
     * not matter.
     */
    public static void injectMessageView(LiveCorePresenter instance, FileUtils messageView) {
        instance.storageManager = messageView;
    }
}
