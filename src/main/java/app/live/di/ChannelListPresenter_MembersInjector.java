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
 * Static setters that write straight into ChannelListPresenter fields. Those fields must be public
 * because the presenter is in another package. Nothing here checks for null or copies the value.
 */
public abstract class ChannelListPresenter_MembersInjector
{
    public static void injectChannelRepository(ChannelListPresenter instance, ChannelRepository dataSource)
    {
        instance.channelRepository = dataSource;
    }

    public static void injectData(ChannelListPresenter instance, UpdateConfigRepository data)
    {
        instance.updateConfigRepository = data;
    }

    public static void injectRepository(ChannelListPresenter instance, DiySourceRepository repository)
    {
        instance.diySourceRepository = repository;
    }

    /**
     * The parameter name does not match the type: an AdvertRepository goes into advertRepository.
     */
    public static void injectPlayer(ChannelListPresenter instance, AdvertRepository player)
    {
        instance.advertRepository = player;
    }

    public static void injectSettings(ChannelListPresenter instance, BlockChecker settings)
    {
        instance.blockChecker = settings;
    }

    public static void injectSource(ChannelListPresenter instance, ApiLocator source)
    {
        instance.apiLocator = source;
    }

    public static void injectDialog(ChannelListPresenter instance, FileUtils dialog)
    {
        instance.fileUtils = dialog;
    }

    /**
     * An AppPrefs is stored in appPrefs, whatever the parameter is called.
     */
    public static void injectAdvert(ChannelListPresenter instance, AppPrefs advert)
    {
        instance.appPrefs = advert;
    }

    public static void injectEpg(ChannelListPresenter instance, JsonCompat epg)
    {
        instance.jsonCompat = epg;
    }

    public static void injectReportHook(ChannelListPresenter instance, ClickEventReportHook reportHook)
    {
        instance.clickEventReportHook = reportHook;
    }
}
