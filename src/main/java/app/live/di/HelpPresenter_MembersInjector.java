/*
 * Assigns a ChannelRepository directly to a HelpPresenter field, overwriting it;
 * HelpPresenterFactory.get() calls this on each new presenter.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.HelpPresenter;

import app.advert.ChannelRepository;

public abstract class HelpPresenter_MembersInjector
{
    public static void injectChannelRepository(HelpPresenter instance, ChannelRepository channelRepository)
    {
        instance.channelRepository = channelRepository;
    }
}
