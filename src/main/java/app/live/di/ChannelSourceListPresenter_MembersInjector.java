/*
 * Static setters that assign an ApiLocator, SettingsPrefs or ChannelRepository directly to
 * ChannelSourceListPresenter fields, which must be public for this to compile.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelSourceListPresenter;

import app.storage.SettingsPrefs;

import app.locator.ApiLocator;

import app.advert.ChannelRepository;

public abstract class ChannelSourceListPresenter_MembersInjector
{
    /**
     * Each setter stores its argument as given, null included, overwriting any earlier value.
     */
    public static void injectApiLocator(ChannelSourceListPresenter instance, ApiLocator apiLocator)
    {
        instance.apiLocator = apiLocator;
    }

    public static void injectSettingsPrefs(ChannelSourceListPresenter instance, SettingsPrefs settingsPrefs)
    {
        instance.settingsPrefs = settingsPrefs;
    }

    /**
     * The source list loads its channel by id; the factory leaves this field to the component.
     */
    public static void injectChannelRepository(ChannelSourceListPresenter instance, ChannelRepository channelRepository)
    {
        instance.channelRepository = channelRepository;
    }
}
