package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelChoosePresenter;

import app.advert.ChannelRepository;

/**
 * Each get() returns a new ChannelChoosePresenter. Only channelRepository is set, from one get()
 * call on channelRepositoryProvider per presenter.
 */
public final class ChannelChoosePresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider channelRepositoryProvider;

    public ChannelChoosePresenterFactory(javax.inject.Provider channelRepositoryProvider)
    {
        this.channelRepositoryProvider = channelRepositoryProvider;
    }

    public static ChannelChoosePresenterFactory create(javax.inject.Provider channelRepositoryProvider)
    {
        return new ChannelChoosePresenterFactory(channelRepositoryProvider);
    }

    public static ChannelChoosePresenter newPresenter()
    {
        return new ChannelChoosePresenter();
    }

    @Override
    public ChannelChoosePresenter get()
    {
        ChannelChoosePresenter instance = newPresenter();
        // Throws ClassCastException if channelRepositoryProvider yields anything but a ChannelRepository.
        ChannelChoosePresenter_MembersInjector.injectChannelRepository(instance, (ChannelRepository) channelRepositoryProvider.get());
        return instance;
    }
}
