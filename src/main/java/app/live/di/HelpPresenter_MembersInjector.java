package app.live.di;

import com.lansatec.app.ui.live.presenter.HelpPresenter;

import app.advert.ChannelRepository;

public abstract class HelpPresenter_MembersInjector
{
    /**
     * The dialog argument is a ChannelRepository, stored in channelRepository.
     */
    public static void injectDialog(HelpPresenter instance, ChannelRepository dialog)
    {
        instance.channelRepository = dialog;
    }
}
