package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelSourceListPresenter;

import app.storage.SettingsPrefs;

import app.locator.ApiLocator;

import app.advert.ChannelRepository;

public abstract class ChannelSourceListPresenter_MembersInjector
{
    public static void injectSource(ChannelSourceListPresenter instance, ApiLocator source)
    {
        instance.apiLocator = source;
    }

    /**
     * Despite its name, the router argument is a SettingsPrefs, stored in settingsPrefs.
     */
    public static void injectRouter(ChannelSourceListPresenter instance, SettingsPrefs router)
    {
        instance.settingsPrefs = router;
    }

    /**
     * The source list loads its channel by id; the factory leaves this field to the component.
     */
    public static void injectChannelRepository(ChannelSourceListPresenter instance, ChannelRepository channelRepository)
    {
        instance.channelRepository = channelRepository;
    }
}
