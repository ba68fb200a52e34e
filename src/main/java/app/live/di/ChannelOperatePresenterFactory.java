package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelOperatePresenter;

import app.storage.SettingsPrefs;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;
import app.advert.DiySourceRepository;

import app.runtime.BlockChecker;

import app.locator.ApiLocator;

/**
 * Builds a new ChannelOperatePresenter per get(), setting six fields once its no-argument
 * constructor has run.
 */
public final class ChannelOperatePresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider routerProvider;
    public final javax.inject.Provider dataProvider;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider dialogProvider;
    public final javax.inject.Provider sourceProvider;
    public final javax.inject.Provider settingsProvider;

    /**
     * Keep the argument order in step with create() and get(). The names do not match the supplied
     * types, so only the casts show what each position holds.
     */
    public ChannelOperatePresenterFactory(javax.inject.Provider routerProvider, javax.inject.Provider dataProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider dialogProvider, javax.inject.Provider sourceProvider, javax.inject.Provider settingsProvider)
    {
        this.routerProvider = routerProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.dialogProvider = dialogProvider;
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ChannelOperatePresenterFactory create(javax.inject.Provider routerProvider, javax.inject.Provider dataProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider dialogProvider, javax.inject.Provider sourceProvider, javax.inject.Provider settingsProvider)
    {
        return new ChannelOperatePresenterFactory(routerProvider, dataProvider, repositoryProvider, dialogProvider, sourceProvider, settingsProvider);
    }

    public static ChannelOperatePresenter newPresenter()
    {
        return new ChannelOperatePresenter();
    }

    @Override
    public ChannelOperatePresenter get()
    {
        ChannelOperatePresenter instance = newPresenter();
        // routerProvider yields the ApiLocator and dataProvider the SettingsPrefs. Any other type
        // throws ClassCastException before the presenter is returned.
        ChannelOperatePresenter_MembersInjector.injectSource(instance, (ApiLocator) routerProvider.get());
        ChannelOperatePresenter_MembersInjector.injectChannel(instance, (SettingsPrefs) dataProvider.get());
        ChannelOperatePresenter_MembersInjector.injectRepository(instance, (ChannelRepository) repositoryProvider.get());
        ChannelOperatePresenter_MembersInjector.injectData(instance, (DiySourceRepository) dialogProvider.get());
        ChannelOperatePresenter_MembersInjector.injectRouter(instance, (UpdateConfigRepository) sourceProvider.get());
        ChannelOperatePresenter_MembersInjector.injectSettings(instance, (BlockChecker) settingsProvider.get());
        return instance;
    }
}
