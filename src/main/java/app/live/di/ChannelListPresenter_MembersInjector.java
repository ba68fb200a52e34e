/*
 * Holds ten static setters, one per dependency of ChannelListPresenter, each assigning its
 * argument directly to the matching presenter field. ChannelListPresenterFactory.get() calls them
 * in the same order they appear here. The assignments compile only while those presenter fields
 * are public, since the presenter lives in another package.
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

/**
 * Only static members; the abstract modifier keeps it from being instantiated directly.
 */
public abstract class ChannelListPresenter_MembersInjector
{
    /**
     * Each setter overwrites whatever the field held, and a null argument is stored as null;
     * calling one again replaces the earlier dependency.
     */
    public static void injectChannelRepository(ChannelListPresenter instance, ChannelRepository channelRepository)
    {
        instance.channelRepository = channelRepository;
    }

    public static void injectUpdateConfigRepository(ChannelListPresenter instance, UpdateConfigRepository updateConfigRepository)
    {
        instance.updateConfigRepository = updateConfigRepository;
    }

    public static void injectDiySourceRepository(ChannelListPresenter instance, DiySourceRepository diySourceRepository)
    {
        instance.diySourceRepository = diySourceRepository;
    }

    public static void injectAdvertRepository(ChannelListPresenter instance, AdvertRepository advertRepository)
    {
        instance.advertRepository = advertRepository;
    }

    public static void injectBlockChecker(ChannelListPresenter instance, BlockChecker blockChecker)
    {
        instance.blockChecker = blockChecker;
    }

    public static void injectApiLocator(ChannelListPresenter instance, ApiLocator apiLocator)
    {
        instance.apiLocator = apiLocator;
    }

    public static void injectFileUtils(ChannelListPresenter instance, FileUtils fileUtils)
    {
        instance.fileUtils = fileUtils;
    }

    public static void injectAppPrefs(ChannelListPresenter instance, AppPrefs appPrefs)
    {
        instance.appPrefs = appPrefs;
    }

    public static void injectJsonCompat(ChannelListPresenter instance, JsonCompat jsonCompat)
    {
        instance.jsonCompat = jsonCompat;
    }

    public static void injectClickEventReportHook(ChannelListPresenter instance, ClickEventReportHook clickEventReportHook)
    {
        // Last of the setters that get() applies; after it the presenter has all ten fields set.
        instance.clickEventReportHook = clickEventReportHook;
    }
}
