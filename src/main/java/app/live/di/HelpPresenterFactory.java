package app.live.di;

import com.lansatec.app.ui.live.presenter.HelpPresenter;

import app.advert.ChannelRepository;

/**
 * Returns one new HelpPresenter per get().
 */
public final class HelpPresenterFactory implements u2c9u1d4e.u2bb_2
{
    public final u2c9u1d4e.u2bb_2 settingsProvider;

    public HelpPresenterFactory(u2c9u1d4e.u2bb_2 settingsProvider)
    {
        this.settingsProvider = settingsProvider;
    }

    public static HelpPresenterFactory create(u2c9u1d4e.u2bb_2 settingsProvider)
    {
        return new HelpPresenterFactory(settingsProvider);
    }

    public static HelpPresenter newPresenter()
    {
        return new HelpPresenter();
    }

    @Override
    public HelpPresenter get()
    {
        HelpPresenter instance = newPresenter();
        // Despite its name, settingsProvider must yield a ChannelRepository; another type throws
        // ClassCastException here.
        HelpPresenter_MembersInjector.injectDialog(instance, (ChannelRepository) settingsProvider.get());
        return instance;
    }
}
