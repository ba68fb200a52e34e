package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

import app.storage.AppPrefs;
import app.storage.FileUtils;

import app.advert.AdvertRepository;
import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;
import app.advert.DiySourceRepository;

import app.runtime.JsonCompat;
import app.runtime.BlockChecker;

import app.locator.ApiLocator;

import app.report.ClickEventReportHook;

/**
 * Builds a fresh ChannelListPresenter on every get() and fills its ten fields from the ten
 * suppliers given at construction.
 */
public final class ChannelListPresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider dataSourceProvider;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider routerProvider;
    public final javax.inject.Provider playerProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider channelProvider;
    public final javax.inject.Provider sourceProvider;
    public final javax.inject.Provider advertProvider;
    public final javax.inject.Provider epgProvider;
    public final javax.inject.Provider dialogProvider;

    /**
     * The argument order must match create() and the casts in get(). Swapping two suppliers still
     * compiles, but get() throws ClassCastException when their types differ.
     */
    public ChannelListPresenterFactory(javax.inject.Provider dataSourceProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider routerProvider, javax.inject.Provider playerProvider, javax.inject.Provider settingsProvider, javax.inject.Provider channelProvider, javax.inject.Provider sourceProvider, javax.inject.Provider advertProvider, javax.inject.Provider epgProvider, javax.inject.Provider dialogProvider)
    {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
        this.playerProvider = playerProvider;
        this.settingsProvider = settingsProvider;
        this.channelProvider = channelProvider;
        this.sourceProvider = sourceProvider;
        this.advertProvider = advertProvider;
        this.epgProvider = epgProvider;
        this.dialogProvider = dialogProvider;
    }

    public static ChannelListPresenterFactory create(javax.inject.Provider dataSourceProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider routerProvider, javax.inject.Provider playerProvider, javax.inject.Provider settingsProvider, javax.inject.Provider channelProvider, javax.inject.Provider sourceProvider, javax.inject.Provider advertProvider, javax.inject.Provider epgProvider, javax.inject.Provider dialogProvider)
    {
        return new ChannelListPresenterFactory(dataSourceProvider, repositoryProvider, routerProvider, playerProvider, settingsProvider, channelProvider, sourceProvider, advertProvider, epgProvider, dialogProvider);
    }

    /**
     * Uses the no-argument constructor, so the presenter's fields are still unset while its
     * constructor runs.
     */
    public static ChannelListPresenter newPresenter()
    {
        return new ChannelListPresenter();
    }

    @Override
    public ChannelListPresenter get()
    {
        // Field names do not tell the supplied type: dataSourceProvider must yield a
        // ChannelRepository and channelProvider an ApiLocator, for example. Each supplier's get()
        // is called once per presenter, in this order. A null result is stored as is.
        ChannelListPresenter instance = newPresenter();
        ChannelListPresenter_MembersInjector.injectChannelRepository(instance, (ChannelRepository) dataSourceProvider.get());
        ChannelListPresenter_MembersInjector.injectData(instance, (UpdateConfigRepository) repositoryProvider.get());
        ChannelListPresenter_MembersInjector.injectRepository(instance, (DiySourceRepository) routerProvider.get());
        ChannelListPresenter_MembersInjector.injectPlayer(instance, (AdvertRepository) playerProvider.get());
        ChannelListPresenter_MembersInjector.injectSettings(instance, (BlockChecker) settingsProvider.get());
        ChannelListPresenter_MembersInjector.injectSource(instance, (ApiLocator) channelProvider.get());
        ChannelListPresenter_MembersInjector.injectDialog(instance, (FileUtils) sourceProvider.get());
        ChannelListPresenter_MembersInjector.injectAdvert(instance, (AppPrefs) advertProvider.get());
        ChannelListPresenter_MembersInjector.injectEpg(instance, (JsonCompat) epgProvider.get());
        ChannelListPresenter_MembersInjector.injectReportHook(instance, (ClickEventReportHook) dialogProvider.get());
        return instance;
    }
}
