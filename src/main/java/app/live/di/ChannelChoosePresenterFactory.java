package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelChoosePresenter;

import app.advert.ChannelRepository;

/**
 * Each get() returns a new ChannelChoosePresenter. Only channelRepository is set, from one get()
 * call on channelProvider per presenter.
 */
public final class ChannelChoosePresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider channelProvider;

    public ChannelChoosePresenterFactory(javax.inject.Provider channelProvider)
    {
        this.channelProvider = channelProvider;
    }

    public static ChannelChoosePresenterFactory create(javax.inject.Provider channelProvider)
    {
        return new ChannelChoosePresenterFactory(channelProvider);
    }

    public static ChannelChoosePresenter newPresenter()
    {
        return new ChannelChoosePresenter();
    }

    @Override
    public ChannelChoosePresenter get()
    {
        ChannelChoosePresenter instance = newPresenter();
        // Throws ClassCastException if channelProvider yields anything but a ChannelRepository.
        ChannelChoosePresenter_MembersInjector.injectChannelRepository(instance, (ChannelRepository) channelProvider.get());
        return instance;
    }
}
