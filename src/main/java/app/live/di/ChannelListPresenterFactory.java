/*
 * Builds ChannelListPresenter instances by field injection from ten raw javax.inject.Provider
 * suppliers held in public final fields. create() and the constructor store the suppliers without
 * checks. get() makes a bare presenter through newPresenter(), then hands one freshly fetched and
 * cast dependency per field to ChannelListPresenter_MembersInjector. Every supplier has the raw
 * Provider type, so the compiler accepts any argument order, and a swapped supplier only surfaces
 * as a ClassCastException when get() runs.
 */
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

public final class ChannelListPresenterFactory implements javax.inject.Provider
{
    /**
     * Suppliers are queried anew on every get(), so whether presenters share one repository or
     * other dependency depends on what each supplier returns, not on this factory.
     */
    public final javax.inject.Provider channelRepositoryProvider;
    public final javax.inject.Provider updateConfigRepositoryProvider;
    public final javax.inject.Provider diySourceRepositoryProvider;
    public final javax.inject.Provider advertRepositoryProvider;
    public final javax.inject.Provider blockCheckerProvider;
    public final javax.inject.Provider apiLocatorProvider;
    public final javax.inject.Provider fileUtilsProvider;
    public final javax.inject.Provider appPrefsProvider;
    public final javax.inject.Provider jsonCompatProvider;
    public final javax.inject.Provider clickEventReportHookProvider;

    /**
     * A null supplier is accepted here and only fails with NullPointerException when get() calls
     * it.
     */
    public ChannelListPresenterFactory(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider updateConfigRepositoryProvider, javax.inject.Provider diySourceRepositoryProvider, javax.inject.Provider advertRepositoryProvider, javax.inject.Provider blockCheckerProvider, javax.inject.Provider apiLocatorProvider, javax.inject.Provider fileUtilsProvider, javax.inject.Provider appPrefsProvider, javax.inject.Provider jsonCompatProvider, javax.inject.Provider clickEventReportHookProvider)
    {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.updateConfigRepositoryProvider = updateConfigRepositoryProvider;
        this.diySourceRepositoryProvider = diySourceRepositoryProvider;
        this.advertRepositoryProvider = advertRepositoryProvider;
        this.blockCheckerProvider = blockCheckerProvider;
        this.apiLocatorProvider = apiLocatorProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.jsonCompatProvider = jsonCompatProvider;
        this.clickEventReportHookProvider = clickEventReportHookProvider;
    }

    /**
     * Static shorthand for the constructor; its parameters go through in the same order, which
     * must match the casts in get().
     */
    public static ChannelListPresenterFactory create(javax.inject.Provider channelRepositoryProvider, javax.inject.Provider updateConfigRepositoryProvider, javax.inject.Provider diySourceRepositoryProvider, javax.inject.Provider advertRepositoryProvider, javax.inject.Provider blockCheckerProvider, javax.inject.Provider apiLocatorProvider, javax.inject.Provider fileUtilsProvider, javax.inject.Provider appPrefsProvider, javax.inject.Provider jsonCompatProvider, javax.inject.Provider clickEventReportHookProvider)
    {
        return new ChannelListPresenterFactory(channelRepositoryProvider, updateConfigRepositoryProvider, diySourceRepositoryProvider, advertRepositoryProvider, blockCheckerProvider, apiLocatorProvider, fileUtilsProvider, appPrefsProvider, jsonCompatProvider, clickEventReportHookProvider);
    }

    /**
     * The presenter returned here has had none of the injector methods applied; get() applies
     * them.
     */
    public static ChannelListPresenter newPresenter()
    {
        return new ChannelListPresenter();
    }

    @Override
    public ChannelListPresenter get()
    {
        // Each supplier must yield the type in its name. Each supplier's get()
        // is called once per presenter, in this order. A null result is stored as is.
        ChannelListPresenter instance = newPresenter();
        // Example: if apiLocatorProvider returned a FileUtils, the cast on the ApiLocator line
        // throws ClassCastException after the first five fields are set, and the half-filled
        // presenter is never returned.
        ChannelListPresenter_MembersInjector.injectChannelRepository(instance, (ChannelRepository) channelRepositoryProvider.get());
        ChannelListPresenter_MembersInjector.injectUpdateConfigRepository(instance, (UpdateConfigRepository) updateConfigRepositoryProvider.get());
        ChannelListPresenter_MembersInjector.injectDiySourceRepository(instance, (DiySourceRepository) diySourceRepositoryProvider.get());
        ChannelListPresenter_MembersInjector.injectAdvertRepository(instance, (AdvertRepository) advertRepositoryProvider.get());
        ChannelListPresenter_MembersInjector.injectBlockChecker(instance, (BlockChecker) blockCheckerProvider.get());
        ChannelListPresenter_MembersInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
        ChannelListPresenter_MembersInjector.injectFileUtils(instance, (FileUtils) fileUtilsProvider.get());
        ChannelListPresenter_MembersInjector.injectAppPrefs(instance, (AppPrefs) appPrefsProvider.get());
        ChannelListPresenter_MembersInjector.injectJsonCompat(instance, (JsonCompat) jsonCompatProvider.get());
        // The presenter is returned only after all ten fields are set; an exception from any
        // supplier or cast aborts the whole call.
        ChannelListPresenter_MembersInjector.injectClickEventReportHook(instance, (ClickEventReportHook) clickEventReportHookProvider.get());
        return instance;
    }
}
