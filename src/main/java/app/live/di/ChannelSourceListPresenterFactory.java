/*
 * Creates ChannelSourceListPresenter instances and injects an ApiLocator and SettingsPrefs, each
 * fetched from its raw Provider on every get() call and passed through
 * ChannelSourceListPresenter_MembersInjector. Providers are stored without a null check.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.ChannelSourceListPresenter;

import app.storage.SettingsPrefs;

import app.locator.ApiLocator;

public final class ChannelSourceListPresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider apiLocatorProvider;
    public final javax.inject.Provider settingsPrefsProvider;

    /**
     * Argument order must match the casts in get(); both parameters are raw Provider, so a swap
     * compiles and fails only at run time.
     */
    public ChannelSourceListPresenterFactory(javax.inject.Provider apiLocatorProvider, javax.inject.Provider settingsPrefsProvider)
    {
        this.apiLocatorProvider = apiLocatorProvider;
        this.settingsPrefsProvider = settingsPrefsProvider;
    }

    public static ChannelSourceListPresenterFactory create(javax.inject.Provider apiLocatorProvider, javax.inject.Provider settingsPrefsProvider)
    {
        return new ChannelSourceListPresenterFactory(apiLocatorProvider, settingsPrefsProvider);
    }

    public static ChannelSourceListPresenter newPresenter()
    {
        return new ChannelSourceListPresenter();
    }

    @Override
    public ChannelSourceListPresenter get()
    {
        ChannelSourceListPresenter instance = newPresenter();
        // Each provider must yield the type in its name; a mismatch
        // throws ClassCastException here.
        ChannelSourceListPresenter_MembersInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
        // Not reached if the ApiLocator step threw, so either both fields are set or the presenter
        // is not returned.
        ChannelSourceListPresenter_MembersInjector.injectSettingsPrefs(instance, (SettingsPrefs) settingsPrefsProvider.get());
        return instance;
    }
}
