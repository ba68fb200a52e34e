/*
 * Provides four static setters that write a ChannelRepository, UpdateConfigRepository, ApiLocator
 * and PlayerReporter straight into ChannelManagerPresenter fields, which therefore must be public.
 * ChannelManagerPresenterFactory.get() calls each once per new presenter.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelManagerPresenter;

import app.report.PlayerReporter;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;

import app.locator.ApiLocator;

public abstract class ChannelManagerPresenter_MembersInjector
{
    /**
     * No null or repeat check: each call overwrites the field with its argument.
     */
    public static void injectChannelRepository(ChannelManagerPresenter instance, ChannelRepository channelRepository)
    {
        instance.channelRepository = channelRepository;
    }

    public static void injectUpdateConfigRepository(ChannelManagerPresenter instance, UpdateConfigRepository updateConfigRepository)
    {
        instance.updateConfigRepository = updateConfigRepository;
    }

    public static void injectApiLocator(ChannelManagerPresenter instance, ApiLocator apiLocator)
    {
        instance.apiLocator = apiLocator;
    }

    public static void injectPlayerReporter(ChannelManagerPresenter instance, PlayerReporter playerReporter)
    {
        instance.playerReporter = playerReporter;
    }
}
