package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelSourceListPresenter;

import app.storage.SettingsPrefs;

import app.locator.ApiLocator;

/**
 * Builds a new ChannelSourceListPresenter per get() and sets its two fields after construction.
 */
public final class ChannelSourceListPresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider sourceProvider;
    public final javax.inject.Provider routerProvider;

    public ChannelSourceListPresenterFactory(javax.inject.Provider sourceProvider, javax.inject.Provider routerProvider)
    {
        this.sourceProvider = sourceProvider;
        this.routerProvider = routerProvider;
    }

    public static ChannelSourceListPresenterFactory create(javax.inject.Provider sourceProvider, javax.inject.Provider routerProvider)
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
