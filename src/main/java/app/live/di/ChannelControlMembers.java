/*
 * Holds one static setter per dependency of ChannelControlPresenter, and
 * ChannelControlPresenterFactory.get() calls them right after constructing the presenter. The
 * class is abstract and has only static members, so it is used without an instance.
 */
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
     */
    public static void injectApiLocator(ChannelControlPresenter instance, ApiLocator apiLocator) {
        // Stores the argument as is, with no null check, so a null from the provider leaves the
        // field null.
        instance.apiLocator = apiLocator;
    }
    
    public static void injectBlockChecker(ChannelControlPresenter instance, BlockChecker blockChecker) {
        instance.blockChecker = blockChecker;
    }
    
    public static void injectSettingsPrefs(ChannelControlPresenter instance, SettingsPrefs settingsPrefs) {
        instance.settingsPrefs = settingsPrefs;
    }
    
    public static void injectAdvertRepository(ChannelControlPresenter instance, AdvertRepository advertRepository) {
        instance.advertRepository = advertRepository;
    }
}
