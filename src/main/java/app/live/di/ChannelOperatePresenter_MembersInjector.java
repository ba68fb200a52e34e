package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelOperatePresenter;

import app.storage.SettingsPrefs;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;
import app.advert.DiySourceRepository;

import app.runtime.BlockChecker;

import app.locator.ApiLocator;

/**
 * Writes each value directly into a public ChannelOperatePresenter field with no null check, so
 * calling a setter twice keeps only the last value.
 */
public abstract class ChannelOperatePresenter_MembersInjector
{
    public static void injectSource(ChannelOperatePresenter instance, ApiLocator source)
    {
        instance.apiLocator = source;
    }

    /**
     * Despite its name, injectChannel stores a SettingsPrefs, not a channel.
     */
    public static void injectChannel(ChannelOperatePresenter instance, SettingsPrefs channel)
    {
        instance.settingsPrefs = channel;
    }

    public static void injectRepository(ChannelOperatePresenter instance, ChannelRepository repository)
    {
        instance.channelRepository = repository;
    }

    public static void injectData(ChannelOperatePresenter instance, DiySourceRepository data)
    {
        instance.diySourceRepository = data;
    }

    public static void injectRouter(ChannelOperatePresenter instance, UpdateConfigRepository router)
    {
        instance.updateConfigRepository = router;
    }

    public static void injectSettings(ChannelOperatePresenter instance, BlockChecker settings)
    {
        instance.blockChecker = settings;
    }
}
