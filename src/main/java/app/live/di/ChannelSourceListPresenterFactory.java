package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelSourceListPresenter;

import app.storage.SettingsPrefs;

import app.api.ApiLocator;

/**
 * Builds a new ChannelSourceListPresenter per get() and sets its two fields after construction.
 */
public final class ChannelSourceListPresenterFactory implements u2c9u1d4e.u2bb_2
{
    public final u2c9u1d4e.u2bb_2 sourceProvider;
    public final u2c9u1d4e.u2bb_2 routerProvider;

    public ChannelSourceListPresenterFactory(u2c9u1d4e.u2bb_2 sourceProvider, u2c9u1d4e.u2bb_2 routerProvider)
    {
        this.sourceProvider = sourceProvider;
        this.routerProvider = routerProvider;
    }

    public static ChannelSourceListPresenterFactory create(u2c9u1d4e.u2bb_2 sourceProvider, u2c9u1d4e.u2bb_2 routerProvider)
    {
        return new ChannelSourceListPresenterFactory(sourceProvider, routerProvider);
    }

    public static ChannelSourceListPresenter newPresenter()
    {
        return new ChannelSourceListPresenter();
    }

    @Override
    public ChannelSourceListPresenter get()
    {
        ChannelSourceListPresenter instance = newPresenter();
        // sourceProvider must yield an ApiLocator and routerProvider a SettingsPrefs; a mismatch
        // throws ClassCastException here.
        ChannelSourceListPresenter_MembersInjector.injectSource(instance, (ApiLocator) sourceProvider.get());
        ChannelSourceListPresenter_MembersInjector.injectRouter(instance, (SettingsPrefs) routerProvider.get());
        return instance;
    }
}
