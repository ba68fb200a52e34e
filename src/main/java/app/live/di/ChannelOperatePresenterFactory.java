/*
 * Produces ChannelOperatePresenter instances wired with six dependencies. The providers arrive
 * through create() or the constructor and sit in public final fields. get() builds a bare
 * presenter, then fetches, casts and injects one value per provider through
 * ChannelOperatePresenter_MembersInjector, starting with the ApiLocator. Each get() call queries
 * every provider afresh, so sharing between presenters is decided by the providers.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelOperatePresenter;

import app.storage.SettingsPrefs;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;
import app.advert.DiySourceRepository;

import app.runtime.BlockChecker;

import app.locator.ApiLocator;

public final class ChannelOperatePresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider apiLocatorProvider;
    public final javax.inject.Provider settingsPrefsProvider;
    public final javax.inject.Provider channelRepositoryProvider;
    public final javax.inject.Provider diySourceRepositoryProvider;
    public final javax.inject.Provider updateConfigRepositoryProvider;
    /**
     * The six fields are raw Provider types, so the compiler cannot tell them apart; only the
     * casts in get() tie each to its dependency type.
     */
    public final javax.inject.Provider blockCheckerProvider;

    /**
     * Keep the argument order in step with create() and get().
     */
    public ChannelOperatePresenterFactory(javax.inject.Provider apiLocatorProvider, javax.inject.Provider settingsPrefsProvider, javax.inject.Provider channelRepositoryProvider, javax.inject.Provider diySourceRepositoryProvider, javax.inject.Provider updateConfigRepositoryProvider, javax.inject.Provider blockCheckerProvider)
    {
        // A null provider is stored without complaint and surfaces as a NullPointerException at
        // its get() call.
        this.apiLocatorProvider = apiLocatorProvider;
        this.settingsPrefsProvider = settingsPrefsProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.diySourceRepositoryProvider = diySourceRepositoryProvider;
        this.updateConfigRepositoryProvider = updateConfigRepositoryProvider;
        this.blockCheckerProvider = blockCheckerProvider;
    }

    /**
     * Same parameter order as the constructor; swapping two arguments still compiles.
     */
    public static ChannelOperatePresenterFactory create(javax.inject.Provider apiLocatorProvider, javax.inject.Provider settingsPrefsProvider, javax.inject.Provider channelRepositoryProvider, javax.inject.Provider diySourceRepositoryProvider, javax.inject.Provider updateConfigRepositoryProvider, javax.inject.Provider blockCheckerProvider)
    {
        return new ChannelOperatePresenterFactory(apiLocatorProvider, settingsPrefsProvider, channelRepositoryProvider, diySourceRepositoryProvider, updateConfigRepositoryProvider, blockCheckerProvider);
    }

    public static ChannelOperatePresenter newPresenter()
    {
        return new ChannelOperatePresenter();
    }

    @Override
    public ChannelOperatePresenter get()
    {
        ChannelOperatePresenter instance = newPresenter();
        // Each provider must yield the type in its name. Any other type
        // throws ClassCastException before the presenter is returned.
        ChannelOperatePresenter_MembersInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
        // Example: if settingsPrefsProvider yielded an ApiLocator, this cast throws after
        // apiLocator is already set, and the caller never sees the presenter.
        ChannelOperatePresenter_MembersInjector.injectSettingsPrefs(instance, (SettingsPrefs) settingsPrefsProvider.get());
        ChannelOperatePresenter_MembersInjector.injectChannelRepository(instance, (ChannelRepository) channelRepositoryProvider.get());
        ChannelOperatePresenter_MembersInjector.injectDiySourceRepository(instance, (DiySourceRepository) diySourceRepositoryProvider.get());
        ChannelOperatePresenter_MembersInjector.injectUpdateConfigRepository(instance, (UpdateConfigRepository) updateConfigRepositoryProvider.get());
        ChannelOperatePresenter_MembersInjector.injectBlockChecker(instance, (BlockChecker) blockCheckerProvider.get());
        // Reached only when all six providers returned a value of the right type or null; null
        // values are stored unchanged.
        return instance;
    }
}
