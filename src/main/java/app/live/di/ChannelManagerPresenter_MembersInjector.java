package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelManagerPresenter;

import app.report.PlayerReporter;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;

import app.locator.ApiLocator;

/**
 * Assigns injected values straight to public ChannelManagerPresenter fields; null values are
 * stored unchecked.
 */
public abstract class ChannelManagerPresenter_MembersInjector
{
    public static void injectData(ChannelManagerPresenter instance, ChannelRepository data)
    {
        instance.channelRepository = data;
    }

    public static void injectRepository(ChannelManagerPresenter instance, UpdateConfigRepository repository)
    {
        instance.updateConfigRepository = repository;
    }

    public static void injectSource(ChannelManagerPresenter instance, ApiLocator source)
    {
        instance.apiLocator = source;
    }

    /**
     * Despite the method name, this sets playerReporter.
     */
    public static void injectDialog(ChannelManagerPresenter instance, PlayerReporter dialog)
    {
        instance.playerReporter = dialog;
    }
}
