/*
 * Builds a HelpPresenter per get() call and injects a ChannelRepository fetched anew from the
 * stored raw Provider through HelpPresenter_MembersInjector.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.HelpPresenter;

import app.advert.ChannelRepository;

public final class HelpPresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider channelRepositoryProvider;

    /**
     * The provider is stored without a null check; a null one fails with NullPointerException on
     * get().
     */
    public HelpPresenterFactory(javax.inject.Provider channelRepositoryProvider)
    {
        this.channelRepositoryProvider = channelRepositoryProvider;
    }

    public static HelpPresenterFactory create(javax.inject.Provider channelRepositoryProvider)
    {
        return new HelpPresenterFactory(channelRepositoryProvider);
    }

    public static HelpPresenter newPresenter()
    {
        return new HelpPresenter();
    }

    @Override
    public HelpPresenter get()
    {
        HelpPresenter instance = newPresenter();
        // channelRepositoryProvider must yield a ChannelRepository; another type throws
        // ClassCastException here.
        HelpPresenter_MembersInjector.injectChannelRepository(instance, (ChannelRepository) channelRepositoryProvider.get());
        // Returned with channelRepository set to whatever the provider yielded, null included.
        return instance;
    }
}
