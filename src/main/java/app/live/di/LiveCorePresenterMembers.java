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
     * the field: injectAppPrefs fills userSettings.
     */
    public static void injectAppPrefs(LiveCorePresenter instance, AppPrefs appPrefs) {
        instance.userSettings = appPrefs;
    }
    
    public static void injectUpdateConfigRepository(LiveCorePresenter instance, UpdateConfigRepository updateConfigRepository) {
        instance.configRepository = updateConfigRepository;
    }
    
    public static void injectMemberRepository(LiveCorePresenter instance, MemberRepository memberRepository) {
        instance.userRepository = memberRepository;
    }
    
    public static void injectSettingsPrefs(LiveCorePresenter instance, SettingsPrefs settingsPrefs) {
        instance.appSettings = settingsPrefs;
    }
    
    /**
     * The setters are independent assignments, so the order in which the factory calls them does
     * not matter.
     */
    public static void injectFileUtils(LiveCorePresenter instance, FileUtils fileUtils) {
        instance.storageManager = fileUtils;
    }
}
