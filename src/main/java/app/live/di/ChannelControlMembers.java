package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelControlPresenter;

import app.advert.AdvertRepository;
import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.storage.SettingsPrefs;

// Field setters used by ChannelControlPresenterFactory.
public abstract class ChannelControlMembers {
    
    /**
     * Each setter writes directly to a public field of a presenter in another package.
     * injectConfigModel stores the ApiLocator and injectUserModel the SettingsPrefs.
     */
    public static void injectConfigModel(ChannelControlPresenter instance, ApiLocator configModel) {
        instance.apiLocator = configModel;
    }
    
    public static void injectChannelModel(ChannelControlPresenter instance, BlockChecker channelModel) {
        instance.blockChecker = channelModel;
    }
    
    public static void injectUserModel(ChannelControlPresenter instance, SettingsPrefs userModel) {
        instance.settingsPrefs = userModel;
    }
    
    public static void injectControlModel(ChannelControlPresenter instance, AdvertRepository controlModel) {
        instance.advertRepository = controlModel;
    }
}
