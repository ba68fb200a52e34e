/*
 * Creates ChannelManagerPresenter instances and fills four fields through
 * ChannelManagerPresenter_MembersInjector, drawing each from its own raw Provider in get().
 * create() and the constructor only store the providers. Nothing is fetched until get(), which
 * asks every provider again for each presenter.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelManagerPresenter;

import app.report.PlayerReporter;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;

import app.locator.ApiLocator;

public final class ChannelManagerPresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider channelRepositoryProvider;
    public final javax.inject.Provider updateConfigRepositoryProvider;
    public final javax.inject.Provider apiLocatorProvider;
    /**
     * All four fields share the raw Provider type, so a swapped constructor argument compiles and
     * fails only when get() casts it.
     */
    public final javax.inject.Provider playerReporterProvider;

    /**
     * Supplier order must match the casts in get(). In order, they
     * yield ChannelRepository, UpdateConfigRepository, ApiLocator and PlayerReporter.
     */
    public ChannelManagerPresenterFactory(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider updateConfigRepositoryProvider, javax.inject.Provider apiLocatorProvider, javax.inject.Provider playerReporterProvider)
    {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.updateConfigRepositoryProvider = updateConfigRepositoryProvider;
        this.apiLocatorProvider = apiLocatorProvider;
        this.playerReporterProvider = playerReporterProvider;
    }

    /**
     * Forwards its arguments unchanged; the same order rule as the constructor applies.
     */
    public static ChannelManagerPresenterFactory create(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider updateConfigRepositoryProvider, javax.inject.Provider apiLocatorProvider, javax.inject.Provider playerReporterProvider)
    {
        return new ChannelManagerPresenterFactory(channelRepositoryProvider, updateConfigRepositoryProvider, apiLocatorProvider, playerReporterProvider);
    }

    public static ChannelManagerPresenter newPresenter()
    {
        return new ChannelManagerPresenter();
    }

    @Override
    public ChannelManagerPresenter get()
    {
        // Built with the no-argument constructor before any provider is called, so a provider
        // failure means this instance is never returned.
        ChannelManagerPresenter instance = newPresenter();
        ChannelManagerPresenter_MembersInjector.injectChannelRepository(instance, (ChannelRepository) channelRepositoryProvider.get());
        ChannelManagerPresenter_MembersInjector.injectUpdateConfigRepository(instance, (UpdateConfigRepository) updateConfigRepositoryProvider.get());
        ChannelManagerPresenter_MembersInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
        // Example: a provider returning null here leaves playerReporter null while the other three
        // fields are set, and the presenter is still returned.
        ChannelManagerPresenter_MembersInjector.injectPlayerReporter(instance, (PlayerReporter) playerReporterProvider.get());
        return instance;
    }
}
