/*
 * Supplies six static setters, each assigning one dependency directly to the same-named
 * ChannelOperatePresenter field. ChannelOperatePresenterFactory.get() calls them all, in
 * declaration order, on each new presenter. Direct assignment from this package requires those
 * presenter fields to be public.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelOperatePresenter;

import app.storage.SettingsPrefs;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;
import app.advert.DiySourceRepository;

import app.runtime.BlockChecker;

import app.locator.ApiLocator;

/**
 * All members are static and the class is abstract, so it cannot be instantiated directly.
 */
public abstract class ChannelOperatePresenter_MembersInjector
{
    /**
     * No checks are made: a null argument is stored as null and a second call replaces the first
     * value.
     */
    public static void injectApiLocator(ChannelOperatePresenter instance, ApiLocator apiLocator)
    {
        instance.apiLocator = apiLocator;
    }

    public static void injectSettingsPrefs(ChannelOperatePresenter instance, SettingsPrefs settingsPrefs)
    {
        instance.settingsPrefs = settingsPrefs;
    }

    public static void injectChannelRepository(ChannelOperatePresenter instance, ChannelRepository channelRepository)
    {
        instance.channelRepository = channelRepository;
    }

    public static void injectDiySourceRepository(ChannelOperatePresenter instance, DiySourceRepository diySourceRepository)
    {
        instance.diySourceRepository = diySourceRepository;
    }

    public static void injectUpdateConfigRepository(ChannelOperatePresenter instance, UpdateConfigRepository updateConfigRepository)
    {
        instance.updateConfigRepository = updateConfigRepository;
    }

    public static void injectBlockChecker(ChannelOperatePresenter instance, BlockChecker blockChecker)
    {
        instance.blockChecker = blockChecker;
    }
}
