package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelManagerPresenter;

import app.report.PlayerReporter;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;

import app.locator.ApiLocator;

/**
 * Creates a new ChannelManagerPresenter per get(), filling four fields after the no-argument
 * constructor returns.
 */
public final class ChannelManagerPresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider channelProvider;
    public final javax.inject.Provider dataProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider routerProvider;

    /**
     * Supplier order must match the casts in get(). In order, channel, data, settings and router
     * yield ChannelRepository, UpdateConfigRepository, ApiLocator and PlayerReporter.
     */
    public ChannelManagerPresenterFactory(javax.inject.Provider channelProvider, javax.inject.Provider dataProvider, javax.inject.Provider settingsProvider, javax.inject.Provider routerProvider)
    {
        this.channelProvider = channelProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.routerProvider = routerProvider;
    }

    public static ChannelManagerPresenterFactory create(javax.inject.Provider channelProvider, javax.inject.Provider dataProvider, javax.inject.Provider settingsProvider, javax.inject.Provider routerProvider)
    {
        return new ChannelManagerPresenterFactory(channelProvider, dataProvider, settingsProvider, routerProvider);
    }

    public static ChannelManagerPresenter newPresenter()
    {
        return new ChannelManagerPresenter();
    }

    @Override
    public ChannelManagerPresenter get()
    {
        // A supplier that yields another type throws ClassCastException here, after the presenter
        // is already built.
        ChannelManagerPresenter instance = newPresenter();
        ChannelManagerPresenter_MembersInjector.injectData(instance, (ChannelRepository) channelProvider.get());
        ChannelManagerPresenter_MembersInjector.injectRepository(instance, (UpdateConfigRepository) dataProvider.get());
        ChannelManagerPresenter_MembersInjector.injectSource(instance, (ApiLocator) settingsProvider.get());
        ChannelManagerPresenter_MembersInjector.injectDialog(instance, (PlayerReporter) routerProvider.get());
        return instance;
    }
}
