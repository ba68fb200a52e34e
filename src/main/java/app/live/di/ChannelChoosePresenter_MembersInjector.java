/*
 * Writes a ChannelRepository straight into a ChannelChoosePresenter field;
 * ChannelChoosePresenterFactory.get() calls it on each new presenter.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelChoosePresenter;

import app.advert.ChannelRepository;

public abstract class ChannelChoosePresenter_MembersInjector
{
    public static void injectChannelRepository(ChannelChoosePresenter instance, ChannelRepository channelRepository)
    {
        instance.channelRepository = channelRepository;
    }
}
