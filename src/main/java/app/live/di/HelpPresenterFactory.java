package app.live.di;

import com.lansatec.app.ui.live.presenter.HelpPresenter;

import app.advert.ChannelRepository;

/**
 * Returns one new HelpPresenter per get().
 */
public final class HelpPresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider settingsProvider;

    public HelpPresenterFactory(javax.inject.Provider settingsProvider)
    {
        this.settingsProvider = settingsProvider;
    }

    public static HelpPresenterFactory create(javax.inject.Provider settingsProvider)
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
